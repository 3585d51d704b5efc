/*
 * Base RecyclerView adapter that holds a list and binds each row through a holder carrying a typed
 * ViewBinding. Subclasses create holders and fill in one item.
 */
package com.example.businessvideotwo.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonRvAdapter<E, V : ViewBinding> : RecyclerView.Adapter<CommonRvHolder<V>>() {

    /**
     * Assigning a new list redraws every row. Changing the list's contents in place sends no
     * notification.
     */
    var data: List<E> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CommonRvHolder<V>, position: Int) {
        // Uses the holder's bindingAdapterPosition to pick the item, not the position argument.
        onBindViewHolder(holder, holder.bindingAdapterPosition, holder.binding, data[holder.bindingAdapterPosition])
    }

    abstract fun onBindViewHolder(holder: CommonRvHolder<V>, position: Int, binding: V, item: E)

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<V>

}

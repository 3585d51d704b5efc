package com.dralero.common_base.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter with one row layout for a list of items; subclasses give the view type and
 * bind each row in fillItem. The list is kept by reference, so changes to it show after a notify.
 */
abstract class RBaseAdapter<T>(
    private val context: Context,
    private val layoutId: Int,
    private val data: List<T>?
) : RecyclerView.Adapter<RViewHolder>() {

    protected abstract fun getViewType(item: T, position: Int): Int

    protected abstract fun fillItem(holder: RViewHolder, item: T, position: Int)

    /**
     * RecyclerView asks only for positions below getItemCount, which is 0 when data is null, so
     * the !! only ever sees a list.
     */
    override fun getItemViewType(position: Int): Int = getViewType(data!![position], position)

    /**
     * Inflated with the adapter's context, not the parent's. Every view type gets the same
     * layoutId.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RViewHolder =
        RViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: RViewHolder, position: Int) {
        fillItem(holder, data!![position], position)
    }

    override fun getItemCount(): Int = data?.size ?: 0
}

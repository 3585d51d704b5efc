package com.dralero.common_base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Single-layout RecyclerView adapter: inflates [layoutResId] for every row and binds it in
 * convert. It reports row clicks and asks for more data when the list is scrolled to its end.
 */
abstract class BaseQuickAdapter<T>(private val layoutResId: Int) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private val items = ArrayList<T>()
    private var onItemClickListener: OnItemClickListener? = null
    private var loadMoreListener: RequestLoadMoreListener? = null
    private var loadMoreView: RecyclerView? = null
    private var loadingMore = false
    private var noMoreData = false

    /**
     * A single instance, so it can be removed from an earlier RecyclerView when another one is
     * given.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scrolled down and the list can go no further: the last row is on screen.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                requestLoadMore()
            }
        }
    }

    /** Binds [item] to its row. */
    protected abstract fun convert(helper: BaseViewHolder, item: T)

    /** Replaces the rows with [data] and allows loading more again. */
    fun setNewData(data: List<T>) {
        items.clear()
        items.addAll(data)
        // A new first page clears both flags, so the end of the new rows may ask for more again.
        loadingMore = false
        noMoreData = false
        notifyDataSetChanged()
    }

    /** Appends [data] after the current rows. */
    fun addData(data: List<T>) {
        val start = items.size
        items.addAll(data)
        // Only the new range is announced, so rows already shown are not rebound. An empty list
        // announces a range of 0.
        notifyItemRangeInserted(start, data.size)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /** [listener] is asked for more rows when [recyclerView] reaches its end; it replaces any earlier one. */
    fun setOnLoadMoreListener(listener: RequestLoadMoreListener, recyclerView: RecyclerView) {
        loadMoreListener = listener
        // For the same view only the listener changes, so the scroll listener is never added
        // twice.
        if (loadMoreView !== recyclerView) {
            loadMoreView?.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
            loadMoreView = recyclerView
        }
    }

    /** The requested rows have arrived (or failed): the end of the list may ask again. */
    fun loadMoreComplete() {
        loadingMore = false
    }

    /** There is nothing more to load until the rows are replaced. */
    fun loadMoreEnd() {
        loadingMore = false
        noMoreData = true
    }

    private fun requestLoadMore() {
        val listener = loadMoreListener ?: return
        // Only one request at a time. None after loadMoreEnd, and none while there are no rows.
        if (loadingMore || noMoreData || items.isEmpty()) return
        loadingMore = true
        listener.onLoadMoreRequested()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(this, view, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convert(holder, items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Null rather than an exception for a position outside the rows.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*>, view: View, position: Int)
    }

    interface RequestLoadMoreListener {
        fun onLoadMoreRequested()
    }
}

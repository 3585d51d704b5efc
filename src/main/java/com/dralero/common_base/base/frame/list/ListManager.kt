package com.dralero.common_base.base.frame.list

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dralero.common_base.R
import com.dralero.common_base.adapter.BaseQuickAdapter
import com.dralero.common_base.adapter.BaseViewHolder
import com.dralero.common_base.view.widgets.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Drives a paged list: the SmartRefreshLayout (R.id.smartRefresh), RecyclerView (R.id.recyclerView)
 * and MultipleStatusView (R.id.multipleStatusView) under a root view. Pull-to-refresh requests the
 * first page again, reaching the end of the list requests the next one; [listAdapter] makes the
 * requests and binds the rows. Pages start at 1.
 */
class ListManager<T>(private val listAdapter: IListAdapter<T>) {
    /**
     * The page of the latest request. setData uses it to choose between replacing and appending.
     */
    private var page = FIRST_PAGE
    private var smartRefresh: SmartRefreshLayout? = null
    private var statusView: MultipleStatusView? = null

    lateinit var adapter: BaseQuickAdapter<T>
        private set

    /** Finds the list's views under [root] and wires the adapter, refresh and load-more. */
    fun init(root: View) {
        // The RecyclerView is required and throws if absent. The refresh layout and status view
        // may be missing, and their calls are then skipped.
        val recyclerView = ViewCompat.requireViewById<RecyclerView>(root, R.id.recyclerView)
        smartRefresh = root.findViewById(R.id.smartRefresh)
        statusView = root.findViewById(R.id.multipleStatusView)

        recyclerView.layoutManager = listAdapter.getLayoutManager()
        adapter = object : BaseQuickAdapter<T>(listAdapter.getItemLayoutId()) {
            override fun convert(helper: BaseViewHolder, item: T) {
                listAdapter.fillView(helper, item)
            }
        }
        recyclerView.adapter = adapter

        smartRefresh?.setOnRefreshListener {
            // Reset before the request so that its response replaces the list.
            resetPage()
            listAdapter.request(page)
        }
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page number moves on before the response arrives. The adapter asks again
                // only after loadMoreComplete or a new first page.
                listAdapter.request(nextPage())
            }
        }, recyclerView)

        val activity = activityOf(root.context)
        if (activity != null) {
            // A root already in the window gets no attach callback, so the attach is reported
            // here.
            if (root.isAttachedToWindow) listAdapter.attachActivity(activity)
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = listAdapter.attachActivity(activity)
                override fun onViewDetachedFromWindow(v: View) = listAdapter.dettachActivity()
            })
        }
    }

    /** Back to the first page: the next setData replaces the list. */
    fun resetPage() {
        page = FIRST_PAGE
    }

    /** Moves on to the next page and returns its number. */
    fun nextPage(): Int = ++page

    /** Ends the refresh and load-more states; called after every response, good or bad. */
    fun releaseRefresh() {
        smartRefresh?.finishRefresh()
        // releaseRefresh may run before init has built the adapter.
        if (this::adapter.isInitialized) adapter.loadMoreComplete()
    }

    /**
     * Rows of the current page: the first page replaces the list (and shows the empty view when it
     * has none), later pages are appended; an empty later page ends loading more.
     */
    fun setData(data: List<T>?) {
        val rows = data ?: emptyList()
        if (page == FIRST_PAGE) {
            adapter.setNewData(rows)
            if (rows.isEmpty()) statusView?.showEmpty() else statusView?.showContent()
        } else if (rows.isEmpty()) {
            adapter.loadMoreEnd()
        } else {
            adapter.addData(rows)
        }
    }

    private fun activityOf(context: Context): AppCompatActivity? {
        var c: Context? = context
        // Unwraps ContextWrapper layers down to the activity. The result is null if the view
        // belongs to no AppCompatActivity.
        while (c is ContextWrapper) {
            if (c is AppCompatActivity) return c
            c = c.baseContext
        }
        return null
    }

    private companion object {
        const val FIRST_PAGE = 1
    }
}

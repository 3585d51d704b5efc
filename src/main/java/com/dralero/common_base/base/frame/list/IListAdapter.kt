package com.dralero.common_base.base.frame.list

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dralero.common_base.adapter.BaseViewHolder

/**
 * What a screen gives ListManager: the list's layout manager and row layout, the request for a
 * page, and the binding of a row.
 */
interface IListAdapter<T> {
    /** Called when the list's view is attached to the window of this activity. */
    fun attachActivity(activity: AppCompatActivity)

    /** Called when the list's view leaves the window. */
    fun dettachActivity()

    /**
     * ListManager.init sets the returned manager on the RecyclerView.
     */
    fun getLayoutManager(): RecyclerView.LayoutManager

    /** Fetches page [page] (pages start at 1) and hands the result to ListManager.setData. */
    fun request(page: Int)

    /** True for a list with several row types ("mute" rows); ListManager lists have one. */
    fun isMuteAdapter(): Boolean

    /** Row layout of the single-type list. */
    fun getItemLayoutId(): Int

    /** Binds one row of the single-type list. */
    fun fillView(helper: BaseViewHolder, item: T)

    fun getMuteLayouts(): IntArray

    fun getMuteTypes(): IntArray

    /**
     * ListManager binds its rows through fillView, not through this method.
     */
    fun fillMuteView(helper: BaseViewHolder, item: T)
}

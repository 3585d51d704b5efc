/*
 * Shows three ranked video lists under tabs and loads them page by page. The fragment is
 * ListManager's IListAdapter: it supplies request(page), the row layout, fillView and the layout
 * manager. After each load it tells ListManager that the load ended (releaseRefresh), that page 1
 * starts over (resetPage) and which rows arrived (setData). The selected tab is kept in status as
 * 1 to 3 and sent with every request. Selecting a tab scrolls to the top and asks for page 1.
 */
package com.example.businessvideotwo.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.FragmentRankingBinding
import com.example.businessvideotwo.databinding.ItemRankingFragmentBinding
import com.example.businessvideotwo.date.bean.VideoLikeData
import com.example.businessvideotwo.net.postIndexRank
import com.example.businessvideotwo.ui.activity.LoginActivity
import com.example.businessvideotwo.ui.activity.VideoDetailActivity
import com.example.businessvideotwo.utils.SPUtils
import com.google.android.material.tabs.TabLayout
import com.dralero.common_base.adapter.BaseViewHolder
import com.dralero.common_base.base.BaseFragment
import com.dralero.common_base.base.frame.list.IListAdapter
import com.dralero.common_base.base.frame.list.ListManager
import com.dralero.common_base.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 排行榜: one tab per ranking; api/index/paiHang takes the tab's status ("1", "2", "3") and a page.
 * ListManager asks for the next page when the list reaches its end.
 */
class FragmentRanking : BaseFragment(), IListAdapter<VideoLikeData> {
    private lateinit var binding: FragmentRankingBinding
    private lateinit var manager: ListManager<VideoLikeData>
    private lateinit var recyclerView: RecyclerView
    private val scope = MainScope()
    /**
     * Order matters: position + 1 becomes status, so reordering this list changes which ranking
     * each title loads.
     */
    private val titles = listOf("热播榜", "热评榜", "想做榜")
    /**
     * Starts at 1 to match the first tab, which is the one shown first.
     */
    private var status = 1

    companion object {
        private const val TAG = "TAG"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ranking
    }

    override fun doWork(view: View) {
        binding = FragmentRankingBinding.bind(view)
        recyclerView = view.findViewById(R.id.recyclerView)
        // ListManager is created and initialised before the first request, since every reply calls
        // into it.
        manager = ListManager(this)
        manager.init(view)
        for (title in titles) {
            binding.tabsPending.addTab(binding.tabsPending.newTab().setText(title))
        }
        binding.tabsPending.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position maps to status, e.g. "热评榜" at position 1 sends "2".
                status = tab.position + 1
                recyclerView.scrollToPosition(0)
                // Reselecting the current tab does nothing, because onTabReselected is empty.
                request(1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Tabs are added before the listener is attached, so selecting the first tab fires no
        // callback; the first page is requested here instead.
        request(1)
    }

    override fun request(page: Int) {
        val ctx = context ?: return
        val token = SPUtils.get(ctx, "token", "").toString()
        // The tab is captured at call time and compared with status after the reply, so a quick
        // tab switch cannot show another ranking's rows.
        val requested = status
        scope.launch {
            try {
                val response = postIndexRank(token, "$requested", "$page")
                // Released before the stale check, so the refresh indicator stops even when the
                // reply is dropped.
                manager.releaseRefresh()
                // A reply for a tab that is no longer selected is dropped.
                if (requested != status) {
                    return@launch
                }
                when (response.code) {
                    200 -> {
                        val pageData = response.list
                        // A null data field is treated as an empty page.
                        val rows = pageData.data ?: emptyList()
                        // On page 1, paging is reset before the rows are passed on, so a new tab
                        // starts its count again.
                        if (page == 1) {
                            manager.resetPage()
                        }
                        manager.setData(rows)
                    }
                    -1 -> {
                        //账号在其他设备登录，清除token并跳转登录
                        SPUtils.put(ctx, "token", "")
                        val intent = Intent(ctx, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        ToastUtils.shortToast(ctx, "账号在其他设备登录")
                    }
                    else -> ToastUtils.shortToast(ctx, "" + response.msg)
                }
            } catch (e: Exception) {
                Log.e(TAG, "排行榜Exception~~~~~~~~    " + e.message)
                // Failures release the refresh too, so the list does not stay in its loading
                // state.
                manager.releaseRefresh()
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_ranking_fragment
    }

    override fun fillView(helper: BaseViewHolder, item: VideoLikeData) {
        val row = ItemRankingFragmentBinding.bind(helper.itemView)
        // Rank comes from the row's adapter position: position 0 shows "1". Ranks 1 to 3 are
        // orange, all later ranks grey.
        val rank = helper.layoutPosition + 1
        row.checkbox.text = "$rank"
        row.checkbox.setTextColor(Color.parseColor(if (rank <= 3) "#FF5722" else "#999999"))
        // Prefers the cover feng_image and falls back to image when it is null or empty.
        Glide.with(this).load(if (item.feng_image.isNullOrEmpty()) item.image else item.feng_image).into(row.img)
        row.title.text = item.title
        row.content.text = item.jieshao
        row.createTime.text = item.create_time
        row.boNumber.text = "${item.bo_number}次播放"
        row.pingNumber.text = "${item.ping_number}评论"
        row.xNumber.text = "想做" + item.x_number
        helper.itemView.setOnClickListener { VideoDetailActivity.start("" + item.id) }
    }

    override fun getMuteLayouts(): IntArray {
        // Only one row type exists, so the multi-type hooks return empty arrays and false.
        return IntArray(0)
    }

    override fun getMuteTypes(): IntArray {
        return IntArray(0)
    }

    override fun isMuteAdapter(): Boolean {
        return false
    }

    override fun fillMuteView(helper: BaseViewHolder, item: VideoLikeData) {
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // A vertical list; a new LinearLayoutManager is returned on each call.
        return LinearLayoutManager(context)
    }

    override fun attachActivity(activity: AppCompatActivity) {
    }

    override fun dettachActivity() {
    }

    override fun onDestroy() {
        // Stops pending page requests so their replies never reach ListManager after destruction.
        scope.cancel()
        super.onDestroy()
    }
}

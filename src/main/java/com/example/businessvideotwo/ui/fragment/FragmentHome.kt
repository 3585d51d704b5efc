/*
 * Builds the home page from four kinds of request: banner, hot list and special topic through
 * loadHeader, and the paged course list through request. ListManager draws the list through this
 * fragment's IListAdapter methods, chiefly getItemLayoutId and fillView. request(1) runs at start
 * and also triggers loadHeader. Later pages come from the scroll view's listener, guarded by
 * loading and lastPage. Every request is a coroutine in scope, and onDestroy cancels them.
 */
package com.example.businessvideotwo.ui.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.FragmentHomeBinding
import com.example.businessvideotwo.databinding.HomeImageItemBinding
import com.example.businessvideotwo.databinding.ItemFlipperBinding
import com.example.businessvideotwo.databinding.ItemHomeFragmentBinding
import com.example.businessvideotwo.date.bean.VideoLikeData
import com.example.businessvideotwo.net.ApiService
import com.example.businessvideotwo.net.postIndexBanner
import com.example.businessvideotwo.net.postIndexHot
import com.example.businessvideotwo.net.postIndexInfo
import com.example.businessvideotwo.net.postIndexSpecial
import com.example.businessvideotwo.ui.activity.LoginActivity
import com.example.businessvideotwo.ui.activity.MessageActivity
import com.example.businessvideotwo.ui.activity.VideoDetailActivity
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.adapter.BaseViewHolder
import com.dralero.common_base.base.BaseFragment
import com.dralero.common_base.base.frame.list.IListAdapter
import com.dralero.common_base.base.frame.list.ListManager
import com.dralero.common_base.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 首页: banner, hot videos, special topic and the paged course list. Pull to refresh reloads all
 * of them through request(1); the next page loads when the scroll view reaches its bottom.
 */
class FragmentHome : BaseFragment(), IListAdapter<VideoLikeData> {
    private lateinit var binding: FragmentHomeBinding
    private lateinit var manager: ListManager<VideoLikeData>
    private lateinit var flipper: ViewFlipper
    /**
     * MainScope runs on the main dispatcher, so the coroutines update views directly. It lives
     * until onDestroy.
     */
    private val scope = MainScope()
    /**
     * True while a list page is in flight. It stops the scroll listener from asking for another
     * page in the meantime.
     */
    private var loading = false
    /**
     * Recomputed from each successful answer. Once it is set, the scroll listener stops asking for
     * more pages.
     */
    private var lastPage = false

    companion object {
        private const val TAG = "TAG"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun doWork(view: View) {
        binding = FragmentHomeBinding.bind(view)
        flipper = view.findViewById(R.id.view_flipper)
        // The manager takes this fragment as its IListAdapter and sets itself up on the inflated
        // view.
        manager = ListManager(this)
        manager.init(view)
        binding.imgMessage.setOnClickListener { MessageActivity.start() }
        binding.banner.setAdapter(BGABanner.Adapter<LinearLayout, VideoLikeData> { _, itemView, model, _ ->
            Glide.with(this).load(model.image).into(HomeImageItemBinding.bind(itemView).imgRoundInfo)
        })
        binding.banner.setDelegate(BGABanner.Delegate<LinearLayout, VideoLikeData> { _, _, model, _ ->
            openVideo(model)
        })
        // The list lies inside the scroll view and never scrolls itself, so paging follows the
        // scroll view reaching its end.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val content = v.getChildAt(0) ?: return@OnScrollChangeListener
            // Being within 10 px of the bottom counts as reaching the end. For example, with
            // content 2000 and view height 800, scrollY 1190 gives 1990, which loads the next
            // page.
            if (!loading && !lastPage && scrollY + v.height >= content.height - 10) {
                request(manager.nextPage())
            }
        })
        // First load; page 1 also fetches the header sections.
        request(1)
    }

    override fun request(page: Int) {
        // Does nothing once the fragment has no context.
        val ctx = context ?: return
        val token = SPUtils.get(ctx, "token", "").toString()
        // Set before the launch, so a scroll event in between cannot start a second request. It is
        // cleared at the end of the coroutine, whatever the answer or exception.
        loading = true
        if (page == 1) {
            loadHeader(token)
        }
        scope.launch {
            try {
                val response = postIndexInfo(token, "$page")
                // releaseRefresh runs as soon as an answer arrives and again in the catch, so it
                // is called after a good code, a bad code or an exception.
                manager.releaseRefresh()
                when (response.code) {
                    200 -> {
                        val pageData = response.list
                        val rows = pageData.data ?: emptyList()
                        if (page == 1) {
                            // Page 1 resets the manager's paging before its rows are handed over.
                            manager.resetPage()
                        }
                        // For example, current_page 3 of last_page 3, or a page with no rows,
                        // marks the end.
                        lastPage = rows.isEmpty() || pageData.current_page >= pageData.last_page
                        binding.textNumber.text = "共${pageData.total}门课程"
                        manager.setData(rows)
                    }
                    -1 -> {
                        //账号在其他设备登录，清除token并跳转登录
                        SPUtils.put(ctx, "token", "")
                        // -1 blanks the token and starts login in a fresh task that clears the
                        // current one.
                        val intent = Intent(ctx, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        ToastUtils.shortToast(ctx, "账号在其他设备登录")
                    }
                    else -> ToastUtils.shortToast(ctx, "" + response.msg)
                }
            } catch (e: Exception) {
                Log.e(TAG, "首页列表Exception~~~~~~~~    " + e.message)
                manager.releaseRefresh()
            }
            loading = false
        }
    }

    /**
     * Banner, hot list and special topic, each on its own so that one failing leaves the others.
     */
    private fun loadHeader(token: String) {
        load("首页banner", { postIndexBanner(token) }) { showBanner(it) }
        load("首页热门", { postIndexHot(token) }) { showHot(it) }
        load("首页专题", { postIndexSpecial(token) }) { showSpecial(it) }
    }

    /**
     * Each call gets its own coroutine and try block, so the three header requests succeed or fail
     * independently. show only receives list from a 200 answer, and that list may be null.
     */
    private fun <T> load(name: String, call: suspend () -> ApiService.OldPostResponse<T>, show: (T) -> Unit) {
        scope.launch {
            try {
                val response = call()
                if (response.code == 200) {
                    show(response.list)
                } else {
                    Log.e(TAG, name + "~~~~~~~~    " + response.msg)
                }
            } catch (e: Exception) {
                Log.e(TAG, name + "Exception~~~~~~~~    " + e.message)
            }
        }
    }

    private fun showBanner(list: List<VideoLikeData>?) {
        if (list.isNullOrEmpty()) {
            binding.banner.visibility = View.GONE
            return
        }
        binding.banner.visibility = View.VISIBLE
        binding.banner.setData(R.layout.home_image_item, list, null)
    }

    private fun showHot(list: List<VideoLikeData>?) {
        val hot = list ?: emptyList()
        // The first two hot videos fill the two fixed slots, and a missing video hides its slot.
        showHotItem(hot.getOrNull(0), binding.hotARiv, binding.viewFlipperNotice)
        showHotItem(hot.getOrNull(1), binding.hotBRiv, binding.viewFlipperNotice1)
        // Notice bar: every hot title in turn
        flipper.stopFlipping()
        // Old rows are removed first, so reloading page 1 does not add the titles twice.
        flipper.removeAllViews()
        for (item in hot) {
            val row = ItemFlipperBinding.inflate(layoutInflater, flipper, false)
            row.tvItemFlipper.text = item.title
            row.root.setOnClickListener { openVideo(item) }
            flipper.addView(row.root)
        }
        // A single title is added but not rotated.
        if (hot.size > 1) {
            flipper.startFlipping()
        }
    }

    private fun showHotItem(item: VideoLikeData?, image: ImageView, title: TextView) {
        if (item == null) {
            image.visibility = View.GONE
            title.visibility = View.GONE
            return
        }
        image.visibility = View.VISIBLE
        title.visibility = View.VISIBLE
        Glide.with(this).load(cover(item)).into(image)
        title.text = item.title
        image.setOnClickListener { openVideo(item) }
        title.setOnClickListener { openVideo(item) }
    }

    private fun showSpecial(list: List<VideoLikeData>?) {
        // Only the first special item is shown.
        val item = list?.firstOrNull()
        if (item == null) {
            binding.img.visibility = View.GONE
            binding.textTitle1.visibility = View.GONE
            return
        }
        binding.img.visibility = View.VISIBLE
        binding.textTitle1.visibility = View.VISIBLE
        Glide.with(this).load(cover(item)).into(binding.img)
        binding.textTitle1.text = item.title
        binding.img.setOnClickListener { openVideo(item) }
    }

    private fun cover(item: VideoLikeData): String? {
        // An empty feng_image falls back to image, the same as a null one.
        return if (item.feng_image.isNullOrEmpty()) item.image else item.feng_image
    }

    private fun openVideo(item: VideoLikeData) {
        VideoDetailActivity.start("" + item.id)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_home_fragment
    }

    override fun fillView(helper: BaseViewHolder, item: VideoLikeData) {
        val row = ItemHomeFragmentBinding.bind(helper.itemView)
        Glide.with(this).load(cover(item)).into(row.img)
        row.title.text = item.title
        row.jieshao.text = item.jieshao
        row.vedioFen.text = item.vedio_fen
        row.boNumber.text = "${item.bo_number}次播放"
        row.pingNumber.text = "${item.ping_number}评论"
        row.xNumber.text = "想做" + item.x_number
        helper.itemView.setOnClickListener { openVideo(item) }
    }

    override fun getMuteLayouts(): IntArray {
        // The list uses one row type: there are no mute layouts or types, and fillMuteView does
        // nothing.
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
        return LinearLayoutManager(context)
    }

    override fun attachActivity(activity: AppCompatActivity) {
    }

    override fun dettachActivity() {
    }

    override fun onDestroy() {
        // Cancels the coroutines started on scope before the fragment goes away.
        scope.cancel()
        super.onDestroy()
    }
}

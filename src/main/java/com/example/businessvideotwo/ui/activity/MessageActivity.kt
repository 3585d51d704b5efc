/*
 * Shows the user's messages in two tabs, comments and likes, each a fragment held in `fragments`
 * and swapped in `fl_layout` by hiding the current one and adding or showing the next. `onCreate`
 * clears restored fragments, builds the list, shows tab 0 and posts a page-view stat. `initView`
 * builds the tab titles, links selection to `switchFragment` and wires the back button to
 * `finish`. `tabs_type` and `tempFragment` hold the selected index and the visible fragment
 * between calls.
 */
package com.example.businessvideotwo.ui.activity

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.R
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityMessageBinding
import com.example.businessvideotwo.ui.fragment.FragmentComment
import com.example.businessvideotwo.ui.fragment.FragmentFabulous
import com.example.businessvideotwo.utils.AppVersion
import com.example.businessvideotwo.utils.EmptyUtils
import com.example.businessvideotwo.utils.SPUtils
import com.google.android.material.tabs.TabLayout
import com.dralero.common_base.base.BaseFragment
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

class MessageActivity : BaseKtActivity<ActivityMessageBinding>(ActivityMessageBinding::inflate) {
    /**
     * Index into `fragments`; it must match the add order in `onCreate` and the title order in
     * `initTabDate`.
     */
    private var tabs_type = 0 //0评论 1赞
    private var tempFragment: Fragment? = null
    /**
     * Titles are appended on each call of `initTabDate`, so calling it twice would duplicate the
     * tabs.
     */
    private val mTitles_pending: MutableList<String> = ArrayList()
    private val fragments: ArrayList<BaseFragment> = ArrayList()

    companion object{
        @JvmStatic
        fun start() {
            ARouter.getInstance().build(ARouterPath.messageActivity).navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*重建时先移除系统恢复的旧fragment，避免与新添加的重叠*/
        supportFragmentManager.beginTransaction().apply {
            // `commitNow` removes restored fragments synchronously, before the new ones are added.
            supportFragmentManager.fragments.filter { it.id == R.id.fl_layout }.forEach { remove(it) }
        }.commitNow()
        fragments.add(FragmentComment())
        fragments.add(FragmentFabulous())
        // `tabs_type` starts at 0, so the comment fragment is shown first.
        val fragment = getFragment(tabs_type)
        switchFragment(tempFragment, fragment)
        initPV()
    }

    override fun initView() {
        initTabDate()
        binding.back.setOnClickListener {
            finish()
        }
    }


    private fun initTabDate() {
        // Title order must follow fragment order, because `tab.position` is used directly as the
        // fragment index.
        mTitles_pending.add("评论")
        mTitles_pending.add("赞")
        for (title in mTitles_pending) {
            binding.tabsPending.addTab(binding.tabsPending.newTab().setText(title))
        }
        binding.tabsPending.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (EmptyUtils.isNotEmpty(position)) {
                    // Only positions 0 and 1 switch fragments; any other position is ignored.
                    when (position) {
                        0 -> {
                            tabs_type = 0
                            val fragment = getFragment(tabs_type)
                            switchFragment(tempFragment, fragment)
                        }

                        1 -> {
                            tabs_type = 1
                            val fragment = getFragment(tabs_type)
                            switchFragment(tempFragment, fragment)
                        }
                        else -> {
                        }
                    }
                }
            }

            // Reselecting or leaving a tab needs no work; the switch happens in `onTabSelected`.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun initPV() {
        val ipAddress = AppVersion.getIPAddress(this)
        // A missing token is sent as an empty string; the IP address is passed as returned.
        val token = SPUtils.get(this, "token", "").toString()
        OkHttpUtils.post()
            .url("https://video-api.example/api/tongji/tongJiPv")
            .addParams("token", token)
            .addParams("ip", ipAddress)
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG", "用户pv数据统计Exception~~~~~~~~    " + e.message)
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("TAG", "用户pv数据统计onResponse~~~~~~~~    $response")
                }
            })
    }

    private fun getFragment(position: Int): BaseFragment? {
        // Returns null only when the list is empty; otherwise `position` must be 0 or 1.
        return if (fragments.size > 0) {
            fragments[position]
        } else {
            null
        }
    }

    private fun switchFragment(fragment: Fragment?, nextFragment: BaseFragment?) {
        // Identity check, so selecting the tab already shown does nothing.
        if (tempFragment !== nextFragment) {
            tempFragment = nextFragment
            if (nextFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                // The first visit adds the fragment; later visits only show it, so a hidden tab
                // keeps its state.
                if (!nextFragment.isAdded) { // 隐藏当前的fragment，add下一个到Activity中
                    if (fragment != null) {
                        transaction.hide(fragment)
                    }
                    transaction.add(R.id.fl_layout, nextFragment).commit()
                } else { // 隐藏当前的fragment，显示下一个
                    if (fragment != null) {
                        transaction.hide(fragment)
                    }
                    transaction.show(nextFragment).commit()
                }
            }
        }
    }
}

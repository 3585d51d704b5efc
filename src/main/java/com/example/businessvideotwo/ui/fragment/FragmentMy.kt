/*
 * Shows the signed-in user's profile and membership on this tab and opens the account screens from
 * it. doWork binds the layout and wires the click listeners. onResume and onHiddenChanged both
 * call loadUserInfo, but only while the fragment is visible. loadUserInfo posts the stored token
 * in a main-thread coroutine and then does one of three things: fills the views through showUser,
 * clears the token and restarts at login on code -1, or toasts the server message. The coroutine
 * scope lasts until onDestroy cancels it.
 */
package com.example.businessvideotwo.ui.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.example.businessvideotwo.R
import com.example.businessvideotwo.databinding.FragmentMyBinding
import com.example.businessvideotwo.date.bean.UserInfo
import com.example.businessvideotwo.net.NetService
import com.example.businessvideotwo.ui.activity.ConsulteActivity
import com.example.businessvideotwo.ui.activity.FootPrintActivity
import com.example.businessvideotwo.ui.activity.LoginActivity
import com.example.businessvideotwo.ui.activity.MessageActivity
import com.example.businessvideotwo.ui.activity.SetUpActivity
import com.example.businessvideotwo.ui.activity.UserInformationActivity
import com.example.businessvideotwo.ui.activity.VipActivity
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.base.BaseFragment
import com.dralero.common_base.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 我的: profile and membership from api/user/userIndex, reloaded whenever the tab shows again so
 * that edits made on the screens it opens appear on return.
 */
class FragmentMy : BaseFragment() {
    /**
     * Null until doWork binds the view; loadUserInfo and showUser return early while it is null.
     */
    private var binding: FragmentMyBinding? = null
    /**
     * MainScope runs its coroutines on the main thread, so showUser can set views directly after
     * the network call resumes.
     */
    private val scope = MainScope()

    companion object {
        private const val TAG = "TAG"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun doWork(view: View) {
        val binding = FragmentMyBinding.bind(view)
        this.binding = binding
        binding.imgSrc.setOnClickListener { UserInformationActivity.start() }
        binding.myName.setOnClickListener { UserInformationActivity.start() }
        binding.imgSetup.setOnClickListener { SetUpActivity.start() }
        binding.lineHy.setOnClickListener { VipActivity.start() }
        binding.open.setOnClickListener { VipActivity.start() }
        binding.line2.setOnClickListener { FootPrintActivity.start() }
        binding.line4.setOnClickListener { MessageActivity.start() }
        binding.line5.setOnClickListener { ConsulteActivity.start() }
        binding.share.setOnClickListener { share() }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs for a fragment kept hidden behind another tab; this check stops a
        // load then, and onHiddenChanged covers the moment it is shown.
        if (!isHidden) {
            loadUserInfo()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to shown reloads; hiding does nothing.
        if (!hidden) {
            loadUserInfo()
        }
    }

    private fun loadUserInfo() {
        // Without a context (fragment detached) no request is made.
        val ctx = context ?: return
        if (binding == null) {
            return
        }
        // An absent token is sent as the default "".
        val token = SPUtils.get(ctx, "token", "").toString()
        scope.launch {
            try {
                val response = NetService.postUserInfo(token)
                // 200 means success, -1 means the account signed in elsewhere, and any other code
                // only shows the server's msg.
                when (response.code) {
                    200 -> showUser(response.list)
                    -1 -> {
                        //账号在其他设备登录，清除token并跳转登录
                        SPUtils.put(ctx, "token", "")
                        // NEW_TASK with CLEAR_TASK empties the task, so Back from the login screen
                        // cannot return to this fragment.
                        val intent = Intent(ctx, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        ToastUtils.shortToast(ctx, "账号在其他设备登录")
                    }
                    else -> ToastUtils.shortToast(ctx, "" + response.msg)
                }
            } catch (e: Exception) {
                // Network or parsing failures are only logged; the views keep whatever they last
                // showed.
                Log.e(TAG, "用户信息Exception~~~~~~~~    " + e.message)
            }
        }
    }

    private fun showUser(user: UserInfo) {
        val binding = binding ?: return
        Glide.with(this).load(user.image).into(binding.imgSrc)
        binding.myName.text = user.nickName
        // A null create_time leaves only the label, e.g. "加入时间：".
        binding.alreadyJoinTv.text = "加入时间：" + (user.create_time ?: "")
        // Only the exact text "会员" counts as a member; any other type, null included, gets the
        // join offer.
        if (user.type == "会员") {
            binding.vipTime.text = "会员有效期至：" + (user.user_time ?: "")
            binding.open.text = "立即续费"
        } else {
            binding.vipTime.text = "开通会员，畅学全部课程"
            binding.open.text = "立即开通"
        }
        // SetUpActivity shows auto-renew as on unless this is "0"
        SPUtils.put(requireContext(), "agreement_no", user.agreement_no ?: "0")
    }

    private fun share() {
        // Plain text share; createChooser asks for the target app every time instead of using a
        // default.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "推荐你使用「" + getString(R.string.app_name) + "」，商业课程随时学")
        startActivity(Intent.createChooser(intent, "分享给好友"))
    }

    override fun onDestroy() {
        // Cancelling stops a request still in flight, so its reply never reaches this fragment
        // after destruction.
        scope.cancel()
        super.onDestroy()
    }
}

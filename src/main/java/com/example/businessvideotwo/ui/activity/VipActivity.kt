/*
 * Shows the membership plans from the pay index endpoint and lets the user pay for one. initView
 * wires the views and calls loadPlans, whose callback gives the parsed list to PlanAdapter. The
 * open button calls pay, which asks the adapter for its selected plan and opens a PayDialog with
 * this activity as its PayStateListener. The dialog answers through onSuccess, onFail or onCancel.
 * A -1 code from the server blanks the stored token and restarts at LoginActivity in a fresh task.
 */
package com.example.businessvideotwo.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityVipBinding
import com.example.businessvideotwo.databinding.ItemOpenmemberBinding
import com.example.businessvideotwo.date.bean.VipPlanData
import com.example.businessvideotwo.net.Api
import com.example.businessvideotwo.net.ApiService
import com.example.businessvideotwo.ui.dialog.PayDialog
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.utils.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * 开通会员: the plans from api/pay/payIndex; the chosen plan is paid through PayDialog.
 */
class VipActivity : BaseKtActivity<ActivityVipBinding>(ActivityVipBinding::inflate), PayDialog.PayStateListener {
    /**
     * Created with the activity, so the plan list and the selection live as long as it does;
     * setPlans replaces both.
     */
    private val adapter = PlanAdapter()

    companion object {
        private const val TAG = "TAG"

        @JvmStatic
        fun start() {
            // Opens the screen by route path through ARouter, so no Context argument is needed.
            ARouter.getInstance().build(ARouterPath.openMemberActivity).navigation()
        }
    }

    override fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.btnOpen.setOnClickListener { pay() }
        // Plans load each time the view is set up. Until the answer arrives the list is empty, and
        // pay() only shows the choose-a-plan toast.
        loadPlans()
    }

    private fun loadPlans() {
        // An absent token is read as an empty string and is still sent.
        val token = SPUtils.get(this, "token", "").toString()
        OkHttpUtils.post()
            .url(Api.POST_PAY_PAYINDEX)
            .addParams("token", token)
            .tag(this)
            .build()
            .execute(object : StringCallback() {
                // Network failures are only logged, and the list stays as it was.
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e(TAG, "会员套餐Exception~~~~~~~~    " + e.message)
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e(TAG, "会员套餐onResponse~~~~~~~~    $response")
                    val bean: ApiService.OldPostResponse<List<VipPlanData>?>
                    // A body that does not parse into this shape is logged and dropped, which
                    // leaves the current plans in place.
                    try {
                        bean = Gson().fromJson(response, object : TypeToken<ApiService.OldPostResponse<List<VipPlanData>?>>() {}.type)
                    } catch (e: Exception) {
                        Log.e(TAG, "会员套餐Exception~~~~~~~~    " + e.message)
                        return
                    }
                    when (bean.code) {
                        // A null list becomes empty, which also makes selectedPlan() return null.
                        200 -> adapter.setPlans(bean.list ?: emptyList())
                        -1 -> {
                            // Code -1 means the session is gone. The stored token is blanked, and
                            // login opens with NEW_TASK and CLEAR_TASK, which clears the existing
                            // task including this activity.
                            SPUtils.put(this@VipActivity, "token", "")
                            val intent = Intent(this@VipActivity, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                            ToastUtils.shortToast(this@VipActivity, "账号在其他设备登录")
                        }
                        else -> ToastUtils.shortToast(this@VipActivity, "" + bean.msg)
                    }
                }
            })
    }

    private fun pay() {
        val plan = adapter.selectedPlan()
        if (plan == null) {
            ToastUtils.shortToast(this, "请选择会员套餐")
            return
        }
        // The dialog gets this activity as both its Context and its listener. The chosen plan's id
        // goes into the dialog's videoId field.
        val dialog = PayDialog(this, this)
        dialog.videoId = plan.id
        dialog.listener = this
        dialog.show()
    }

    override fun onSuccess(videoId: Int) {
        ToastUtils.shortToast(this, "开通成功")
        // Only a successful payment closes the screen. Fail and cancel just show a toast, so the
        // user can try again.
        finish()
    }

    override fun onFail(code: Int) {
        ToastUtils.shortToast(this, "支付失败！")
    }

    override fun onCancel() {
        ToastUtils.shortToast(this, "支付取消")
    }

    /**
     * One row per plan; a tap selects it.
     */
    private class PlanAdapter : RecyclerView.Adapter<PlanAdapter.Holder>() {
        private var plans: List<VipPlanData> = emptyList()
        /**
         * Index into plans, starting at the first row. It is not checked against the list size,
         * which is why selectedPlan uses getOrNull.
         */
        private var selected = 0

        class Holder(val binding: ItemOpenmemberBinding) : RecyclerView.ViewHolder(binding.root)

        fun setPlans(list: List<VipPlanData>) {
            plans = list
            /**
             * Each new list preselects its first plan.
             */
            selected = 0
            notifyDataSetChanged()
        }

        /**
         * Returns null when the list is empty or the index is out of range, e.g. -1.
         */
        fun selectedPlan(): VipPlanData? = plans.getOrNull(selected)

        override fun getItemCount(): Int = plans.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemOpenmemberBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val plan = plans[position]
            val binding = holder.binding
            binding.flags.text = plan.label
            binding.flags.visibility = if (plan.label.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.text1.text = plan.title
            binding.text2.text = "¥" + (plan.price ?: "")
            // With an original price, the third line shows that price. For example, price 98 and
            // original_price 198 give ¥98 and a struck-through ¥198. Without an original price,
            // the line shows content in plain text.
            binding.text3.text = if (plan.original_price.isNullOrEmpty()) plan.content else "¥" + plan.original_price
            // The strike flag is cleared as well as set because holders are reused for other
            // plans.
            binding.text3.paintFlags = if (plan.original_price.isNullOrEmpty())
                binding.text3.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            else
                binding.text3.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val chosen = position == selected
            // Each bind builds a new rounded background, and the chosen row gets its own fill and
            // stroke colours.
            binding.line1.background = GradientDrawable().apply {
                cornerRadius = 16f
                setColor(Color.parseColor(if (chosen) "#FFF4E8" else "#FFFFFF"))
                setStroke(3, Color.parseColor(if (chosen) "#FF7A00" else "#E5E5E5"))
            }
            binding.line1.setOnClickListener {
                val old = selected
                // The position is read when the row is tapped rather than when it was bound, so it
                // follows later changes to the list.
                selected = holder.bindingAdapterPosition
                // Both the previous row and the new row are rebound, so only one row shows as
                // chosen.
                notifyItemChanged(old)
                notifyItemChanged(selected)
            }
        }
    }
}

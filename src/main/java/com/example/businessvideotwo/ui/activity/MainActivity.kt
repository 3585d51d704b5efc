/*
 * Runs the app's main screen: three bottom tabs (home, ranking, my), each backed by one fragment
 * in `fragments` and swapped inside `fl_layout`. `onCreate` clears fragments the system restored,
 * builds the list and shows the one at `position`. After that, the tab click handlers set
 * `position` and call `showDateRb`, which checks the right button and calls `switchFragment`.
 * `tempFragment` remembers the visible fragment so the next switch can hide it. On start it also
 * opens an intro screen on the first run, posts a page-view stat and loads user info; that
 * response decides between storing the member type, forcing a new login or showing the server
 * message.
 */
package com.example.businessvideotwo.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.R
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.bean.MyBean
import com.example.businessvideotwo.comm.BaseKtActivity
import com.example.businessvideotwo.databinding.ActivityMainBinding
import com.example.businessvideotwo.ui.fragment.FragmentHome
import com.example.businessvideotwo.ui.fragment.FragmentMy
import com.example.businessvideotwo.ui.fragment.FragmentRanking
import com.example.businessvideotwo.utils.AppVersion
import com.example.businessvideotwo.utils.SPUtils
import com.dralero.common_base.base.BaseFragment
import com.dralero.common_base.utils.JsonUtils
import com.dralero.common_base.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

class MainActivity : BaseKtActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * Time of the last back press in ms. It starts at 0, so the first press is always far more
     * than 2000 ms later and only shows the toast.
     */
    private var firstTime: Long = 0
    /**
     * The fragment now visible; null until the first switch, so the first switch hides nothing.
     */
    private var tempFragment: Fragment? = null
    /**
     * Index into `fragments`: 0 home, 1 ranking, 2 my, matching the add order in `onCreate`.
     */
    private var position = 0 //fragment的位置索引
    private val fragments: ArrayList<BaseFragment> = ArrayList()

    companion object{
        private const val TAG = "TAG"

        @JvmStatic
        fun start() {
            ARouter.getInstance().build(ARouterPath.mainActivity).navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        /*首次使用应用，跳转至开始页面*/
        if (!(SPUtils.get(this, "oldUser", false) as Boolean)) {
            FrenchWindowVActivity.start()
            SPUtils.put(this, "oldUser", true)
        }

        /*重建时先移除系统恢复的旧fragment，避免与新添加的重叠*/
        supportFragmentManager.beginTransaction().apply {
            // `commitNow` runs the removal synchronously, before the adds below, so copies
            // restored into `fl_layout` do not stay under the new instances.
            supportFragmentManager.fragments.filter { it.id == R.id.fl_layout }.forEach { remove(it) }
        }.commitNow()
        // The add order fixes the index mapping used by `position` and the click handlers.
        fragments.add(FragmentHome())
        fragments.add(FragmentRanking())
        fragments.add(FragmentMy())
        val fragment = getFragment(position)

        // `position` is still 0, so home is shown; `showDateRb` already switches to it, which
        // makes the call below a no-op because `tempFragment` is now that same fragment.
        showDateRb(home = true, rank = false, isMy = false)
        switchFragment(tempFragment, fragment)

        initMyMessage()
        initPV()
        juliang()
    }

    override fun initView() {
        // Each handler sets `position` before `showDateRb`, because `showDateRb` reads `position`
        // to pick the fragment.
        binding.rbHome.setOnClickListener {
            initJuLiang()
            position = 0
            showDateRb(home = true, rank = false, isMy = false)
        }

        binding.rbRanking.setOnClickListener {
            initJuLiang()
            position = 1
            showDateRb(home = false, rank = true, isMy = false)
        }

        binding.rbMy.setOnClickListener {
            initJuLiang()
            position = 2
            showDateRb(home = false, rank = false, isMy = true)
        }

    }



    private fun getFragment(position: Int): BaseFragment? {
        // Returns null only when the list is empty; otherwise `position` must lie in 0 until
        // `fragments.size`.
        return if (fragments != null && fragments.size > 0) {
            fragments[position]
        } else {
            null
        }
    }

    private fun switchFragment(fragment: Fragment?, nextFragment: BaseFragment?) {
        // Identity comparison, so picking the tab that is already shown does nothing and the
        // fragment is never added twice.
        if (tempFragment !== nextFragment) {
            tempFragment = nextFragment
            if (nextFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                // The first visit adds the fragment to the container; later visits only show it,
                // so hidden tabs keep their views and state.
                if (!nextFragment.isAdded) {    // 隐藏当前的fragment，添加下一个到Activity中
                    if (fragment != null) {
                        transaction.hide(fragment)
                    }
                    transaction.add(R.id.fl_layout, nextFragment).commit()
                } else { //  隐藏当前的fragment，显示下一个
                    if (fragment != null) {
                        transaction.hide(fragment)
                    }
                    transaction.show(nextFragment).commit()
                }
            }
        }
    }


    /**
     * On API 23 and above, `hasPower` ends true only when both write and read storage are granted;
     * otherwise it requests both plus network-state access under request code 102.
     */
    fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var hasPower = false
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hasPower = true
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                hasPower = false
            }
            if (!hasPower) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE), 102)
            }
        }
    }

    /**
     * All three checked states are set explicitly so exactly the requested tab appears selected,
     * then the fragment at `position` is shown.
     */
    private fun showDateRb(home: Boolean, rank: Boolean, isMy: Boolean) {
        binding.rbHome.isChecked = home
        binding.rbRanking.isChecked = rank
        binding.rbMy.isChecked = isMy
        val fragment = getFragment(position)
        switchFragment(tempFragment, fragment)
    }

    private fun initPV() {
        val ipAddress = AppVersion.getIPAddress(this)
        // No stat is posted when no IP address is available.
        if (ipAddress.isNullOrEmpty()) {
            return
        }
        val token = SPUtils.get(this, "token", "").toString()
        // The request is tagged with this activity; both outcomes are only logged.
        OkHttpUtils.post()
                .url("https://video-api.example/api/tongji/tongJiPv")
                .addParams("token", token)
                .addParams("ip", ipAddress)
                .tag(this)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        Log.e(TAG, "用户pv数据统计Exception~~~~~~~~    " + e.message)
                    }

                    override fun onResponse(response: String, id: Int) {
                        Log.e(TAG, "用户pv数据统计onResponse~~~~~~~~    $response")
                    }
                })
    }


    /**
     * Example: `firstTime` = 10000 and a press at 11500 gives 1500 < 2000, so the process exits; a
     * press at 13000 gives 3000, so it toasts and resets `firstTime`. Returning true consumes the
     * back key, so the default handling never finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val secondTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                System.exit(0)
            } else {
                Toast.makeText(applicationContext, "再按一次返回键退出", Toast.LENGTH_SHORT).show()
                firstTime = System.currentTimeMillis()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initMyMessage() {
        // A missing token reads as an empty string and is still sent; the log records only whether
        // it is set.
        val token = SPUtils.get(this, "token", "").toString()
        Log.d("wsr", "the main token is set: ${token.isNotEmpty()}")
        OkHttpUtils.post()
                .url("https://video-api.example/api/user/userIndex")
                .addParams("token", token)
                .tag(this)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        Log.e(TAG, "用户信息Exception~~~~~~~~    " + e.message)
                    }

                    override fun onResponse(response: String, id: Int) {
                        Log.e(TAG, "用户信息onResponse~~~~~~~~    $response")
                        val bean = JsonUtils.parseObject(response, MyBean::class.java)
                        // Code 200 stores `list.type` as a string under `type_hy`. Code -1 clears
                        // the token and opens `LoginActivity` with NEW_TASK|CLEAR_TASK, which
                        // empties the back stack. Any other code toasts the server's `msg`.
                        if (bean.code == 200) {
                            SPUtils.put(this@MainActivity, "type_hy", "" + bean.list.type)
                        } else if (bean.code == -1) {
                            SPUtils.put(this@MainActivity, "token", "")
                            val intent = Intent(this@MainActivity, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                            ToastUtils.shortToast(this@MainActivity, "账号在其他设备登录")
                        } else {
                            ToastUtils.shortToast(this@MainActivity, "" + bean.msg)
                        }
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        initJuLiang()
    }

    private fun initJuLiang() {
    }

    /**
     * Reads a channel string from the application's manifest meta-data. It returns null when the
     * value is empty or when the lookup throws, for example a missing meta-data bundle, which the
     * catch absorbs.
     */
    fun getChannel(): String? {
        try {
            val appInfo = this.packageManager
                .getApplicationInfo(this.packageName,
                    PackageManager.GET_META_DATA)
            val channel = appInfo.metaData.getString("UMENG_CHANNEL")
            if (!TextUtils.isEmpty(channel)) {
                return channel
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun juliang(){
    }
}

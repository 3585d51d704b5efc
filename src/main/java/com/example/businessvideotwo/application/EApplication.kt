package com.example.businessvideotwo.application

import android.content.pm.PackageManager
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.date.DateRepository
import com.example.businessvideotwo.utils.SPUtils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.umeng.commonsdk.UMConfigure
import com.dralero.common_base.base.BaseApplication
import com.dralero.common_base.umeng.UMengUtil

class EApplication  : BaseApplication(){

    /**
     * Built during construction, before onCreate, so it only gets the application object itself
     * and not any context set up later.
     */
    val userRepository = DateRepository(this)

    /** Callers also read it as getUserRepository(); another JVM name keeps it apart from the property's getter. */
    @JvmName("userRepositoryOf")
    fun getUserRepository() = userRepository


    companion object {
        /**
         * EApplication对象, 静态声明, get()唯一获取
         */
        lateinit var instance: EApplication

        /** Callers also read it as getInstance(); another JVM name keeps it apart from the property's getter. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so code run from the initialisers below can already read
        // instance.
        instance = this

        ARouter.init(this)// 初始化阿里路由

        initUM()//友盟初始化

    }

    //友盟初始化
    fun initUM() {
        UMConfigure.setLogEnabled(false)//设置日志是否输出
        //友盟初始化
        UMConfigure.preInit(this, "UMENG_APPKEY_PLACEHOLDER", getChannel());
        //权限隐私标识 是否显示过，true显示过了，false未显示
        val privacy = SPUtils.get(this, "privacy", false) as Boolean
        // SPUtils.get is cast to Boolean, so the stored "privacy" value must be a Boolean or this
        // throws.
        if (privacy) {
            UMengUtil.init(applicationContext, "UMENG_APPKEY_PLACEHOLDER",getChannel());
            UMengUtil.enableMobclickAgent("")
            UMConfigure.setLogEnabled(false)//设置日志是否输出
            DeviceIdentifier.register(this)//移动智能设备标识

        }
    }

    /**
     * 读取清单中的渠道名
     */
    fun getChannel(): String? {
        // Returns null when the meta-data key is missing or empty; a missing meta-data bundle
        // throws inside the try and also yields null.
        try {
            val applicationInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            val channel = applicationInfo.metaData.getString("UMENG_CHANNEL")
            if (!TextUtils.isEmpty(channel)) {
                return channel
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}

/*
 * Copies a WebviewActivity's launch extras into its fields when ARouter injects it. The title_name
 * and url fields are read only when an extras bundle exists, and each keeps its current value if
 * its key is missing.
 */
package com.example.businessvideotwo.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public open class `WebviewActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a WebviewActivity.
        val substitute = target as WebviewActivity
        substitute.title_name = (if (substitute.intent.extras == null) substitute.title_name else substitute.intent.extras!!.getString("title_name", substitute.title_name))
        substitute.url = (if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString("url", substitute.url))
        // Read straight from the intent, so a missing extra leaves the current value as the
        // default.
        substitute.enableJsBridge = substitute.intent.getBooleanExtra("enableJsBridge", substitute.enableJsBridge)
    }
}

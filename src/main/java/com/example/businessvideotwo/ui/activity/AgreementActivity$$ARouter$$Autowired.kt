/*
 * Fills AgreementActivity's titleName and content from the launching intent's extras when ARouter
 * injects into it, and each field keeps its current value when the intent has no extras or the key
 * is missing.
 */
package com.example.businessvideotwo.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the routed extras into AgreementActivity; ARouter finds this class by its name
class `AgreementActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation<SerializationService>(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with any object other than an
        // AgreementActivity.
        val substitute = target as AgreementActivity
        substitute.titleName =
            if (substitute.intent.extras == null) substitute.titleName else substitute.intent.extras!!.getString(
                "titleName",
                substitute.titleName
            )
        substitute.content =
            if (substitute.intent.extras == null) substitute.content else substitute.intent.extras!!.getString(
                "content",
                substitute.content
            )
    }
}

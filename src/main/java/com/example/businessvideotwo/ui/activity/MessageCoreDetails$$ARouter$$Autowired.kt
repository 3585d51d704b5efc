/*
 * Copies route extras onto a MessageCoreDetails activity for ARouter: it first looks up a
 * SerializationService, then reads the "title_name" and "id" strings from the activity's intent.
 */
package com.example.businessvideotwo.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MessageCoreDetails$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
     var substitute = target as MessageCoreDetails
        // Without extras, or without the key, each field keeps the value it already had.
        substitute.title_name = if(target.intent.extras == null) substitute.title_name else target.intent.extras!!.getString("title_name",substitute.title_name)

        substitute.id = if(target.intent.extras == null) substitute.id else target.intent.extras!!.getString("id",substitute.id)
    }

}

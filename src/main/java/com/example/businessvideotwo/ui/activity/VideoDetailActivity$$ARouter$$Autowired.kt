package com.example.businessvideotwo.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills VideoDetailActivity's @Autowired ids from the "ids" extra that start() puts. */
class `VideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as VideoDetailActivity
        // Keeps the current ids when there are no extras or no "ids" extra.
        substitute.ids = substitute.intent.extras?.getString("ids", substitute.ids) ?: substitute.ids
    }
}

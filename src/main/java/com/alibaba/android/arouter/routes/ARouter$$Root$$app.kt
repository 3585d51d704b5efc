package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/** The route root that arouter-compiler would generate: every path of ARouterPath is in group "main". */
class `ARouter$$Root$$app` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        // This name must equal the group that every RouteMeta in ARouter$$Group$$main carries.
        routes["main"] = `ARouter$$Group$$main`::class.java
    }
}

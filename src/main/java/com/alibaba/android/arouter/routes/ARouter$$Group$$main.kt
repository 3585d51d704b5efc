/*
 * Registers the app's screens with ARouter: `ARouter$$Root$$app` maps the group name "main" to
 * this class, and loadInto here fills ARouter's path table with one activity route per ARouterPath
 * constant listed below.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.example.businessvideotwo.application.ARouterPath
import com.example.businessvideotwo.ui.activity.*

/** The route group that arouter-compiler would generate: each activity under its ARouterPath path. */
class `ARouter$$Group$$main` : IRouteGroup {
    // Puts one activity RouteMeta into atlas for each pair of the table below, all in group
    // "main"; a key already in atlas is overwritten.
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Path to activity class. mapOf keeps only the last pair when two keys are equal, so two
        // ARouterPath constants with the same value would leave only the later activity reachable.
        val routes = mapOf(
            ARouterPath.mainActivity to MainActivity::class.java,
            ARouterPath.splashActivity to SplashActivity::class.java,
            ARouterPath.setUpActivity to SetUpActivity::class.java,
            ARouterPath.aboutUsActivity to AboutUsActivity::class.java,
            ARouterPath.userInformationActivity to UserInformationActivity::class.java,
            ARouterPath.setPhoneActivity to SetPhoneActivity::class.java,
            ARouterPath.setNameActivity to SetNameActivity::class.java,
            ARouterPath.loginActivity to LoginActivity::class.java,
            ARouterPath.messageActivity to MessageActivity::class.java,
            ARouterPath.messageCoreDetails to MessageCoreDetails::class.java,
            ARouterPath.videoDetailsActivity to VideoDetailActivity::class.java,
            ARouterPath.videoDetailVerActivity to VideoDetailVerActivity::class.java,
            ARouterPath.consultingActivity to ConsulteActivity::class.java,
            ARouterPath.openMemberActivity to VipActivity::class.java,
            ARouterPath.footPrintActivity to FootPrintActivity::class.java,
            ARouterPath.frenchWindowActivity to FrenchWindowActivity::class.java,
            ARouterPath.frenchWindowVActivity to FrenchWindowVActivity::class.java,
            ARouterPath.joinSuccessActivity to JoinSuccessActivity::class.java,
            ARouterPath.agreementActivity to AgreementActivity::class.java,
            ARouterPath.webviewActivity to WebviewActivity::class.java
        )
        for ((path, activity) in routes) {
            // The atlas key is the path as written, while the RouteMeta gets a lowercased copy of
            // it; the null parameter types and the two numbers after the group are the same for
            // every route.
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, activity, path.lowercase(), "main", null, -1, Int.MIN_VALUE)
        }
    }
}

/*
 * Each property below is a route path string for an activity, read through a getter that returns a
 * fixed literal. Every path begins with the /main segment, which ARouter treats as the route group
 * for grouping and lookup.
 */
package com.example.businessvideotwo.application

object ARouterPath {
    val mainActivity: String
        get() = "/main/MainActivity"
    val splashActivity: String
        get() = "/main/SplashActivity"
    val setUpActivity: String
        get() = "/main/SetUpActivity"
    val aboutUsActivity: String
        get() = "/main/AboutUsActivity"
    val userInformationActivity: String
        get() = "/main/UserInformationActivity"
    val setPhoneActivity: String
        get() = "/main/SetPhoneActivity"
    val setNameActivity: String
        get() = "/main/SetNameActivity"
    val loginActivity: String
        get() = "/main/LoginActivity"
    val messageActivity: String
        get() = "/main/MessageActivity"
    @JvmStatic
    val messageCoreActivity: String
        get() = "/main/MessageCoreActivity"
    val messageCoreDetails: String
        get() = "/main/MessageCoreDetails"
    val videoDetailsActivity: String
        get() = "/main/VideoDetailsActivity"
    val videoDetailVerActivity: String
        get() = "/main/VideoDetailVerActivity"
    @JvmStatic
    val consultingActivity: String
        get() = "/main/ConsultingActivity"
    @JvmStatic
    val openMemberActivity: String
        get() = "/main/OpenMemberActivity"
    @JvmStatic
    val footPrintActivity: String
        get() = "/main/FootPrintActivity"
    @JvmStatic
    val collectionActivity: String
        get() = "/main/CollectionActivity"
    val frenchWindowActivity: String
        get() = "/main/FrenchWindowActivity"
    val frenchWindowVActivity: String
        get() = "/main/FrenchWindowVActivity"

    @JvmStatic
    val joinSuccessActivity: String
        get() = "/main/JoinSuccessActivity"

    val agreementActivity: String
        get() = "/main/AgreementActivity"

    @JvmStatic
    val registeredActivity: String
        get() = "/main/RegisteredActivity"

    val topicPageActivity: String
        get() = "/main/TopicPageActivity"
    /**
     * This getter returns a literal like the others, so every read yields an equal path string.
     */
    @JvmStatic
    val LoadActivity:String
        get() = "/main/LoadActivity"

    val webviewActivity:String
        get() = "/main/WebviewActivity"
}

/*
 * Holds the full HTTPS addresses of the backend's endpoints as string constants, grouped roughly
 * by the path segment after api: login, user, pay, index, tongji, common and yzx. Callers read
 * these constants directly. Nothing here builds, sends or parses a request, so how each address is
 * called is decided by the code that uses it.
 */
package com.example.businessvideotwo.net;

/**
 * Fields declared in an interface are implicitly public, static and final. Each URL is therefore a
 * compile-time constant reached as Api.NAME, and it may be inlined into calling classes, which
 * then need recompiling when a value changes here.
 */
public interface Api {

    /**
     * Every address repeats the same scheme and host, with no shared base constant. Moving to
     * another server means editing each string in this interface.
     */
    String POST_LOGIN_LONGINIMAGE = "https://video-api.example/api/login/loginImage";//登录界面轮播
    String POST_LOGIN_BENLOGIN = "https://video-api.example/api/login/benLogin";//登录逻辑
    String POST_IOGIN_CAPTCHA = "https://video-api.example/api/login/captcha";//获取验证码
    String POST_LOGIN_IMAGES = "https://video-api.example/api/login/images";//登录背景
    String POST_LOGIN_TUXINGCAPTCHA = "https://video-api.example/api/login/tuXingCaptcha";//获取图行验证码
    String POST_USERPXTEYI = "https://video-api.example/api/user/userXIeYi";//用户协议
    String POST_USERYINSIXIEYI = "https://video-api.example/api/user/yinSiXIeYi";//隐私协议
    String POST_USER_XUFEIXIEYI = "https://video-api.example/api/user/xuFeiXiYi";//续费协议
    String POST_LOGIN_ZHUXIAO = "https://video-api.example/api/login/zhuXiao";//注销

    String POST_COMMON_UPLOAD = "https://video-api.example/api/common/upload";//文件上传接口

    String POST_USERPHONEUPDATE = "https://video-api.example/api/user/userPhoneUpdate";//修改手机号
    String POST_BIRTHDAYUPDATE = "https://video-api.example/api/user/userShengUpdate";//修改生日
    String POST_USERIMAGEUPDATE = "https://video-api.example/api/user/userImageUpdate";//修改头像
    String POST_USERNAMEUPDATE = "https://video-api.example/api/user/userNameUpdate";//修改昵称
    /**
     * This path is user/captchaUser, while POST_IOGIN_CAPTCHA points to login/captcha. They are
     * two separate endpoints despite their similar names.
     */
    String POST_IOGIN_CAPTCHAUSER = "https://video-api.example/api/user/captchaUser";


    String POST_USER_USERINDEX = "https://video-api.example/api/user/userIndex";//个人中心首页
    String POST_USER_USERPAYXIEYI = "https://video-api.example/api/user/userPayXieYi";//购买协议（立即购买）
    String POST_PAY_PAYINDEX = "https://video-api.example/api/pay/payIndex";//支付页
    String POST_PAY_ALIPAYZI = "https://video-api.example/api/pay/alipayZi";//支付宝支付
    /**
     * POST_PAY_TYPE below points to a different order-creation path under yzx. Check which one a
     * caller uses before changing either.
     */
    String POST_PAY_ORDER = "https://video-api.example/api/pay/order";//创建订单


    String POST_USER_KEFU = "https://video-api.example/api/user/keFu";//客服
    String POST_TONGJI_KEFUTONGJI = "https://video-api.example/api/tongji/keFuTongJi";//客服统计
    String POST_INDEX_INDEX = "https://video-api.example/api/index/index";//首页

    String POST_INDEX_VEDIODETAIL = "https://video-api.example/api/index/vedioDetail";//视频详情
    String POST_INDEX_PINLUNXIAOXI = "https://video-api.example/api/index/pinLunXiaoXi";//评论消息
    String POST_INDEX_HUIFU = "https://video-api.example/api/index/huiFu";//回复消息
    String POST_INDEX_ZANLIST = "https://video-api.example/api/index/zanList";//赞列表
    String POST_INDEX_PAIHANG = "https://video-api.example/api/index/paiHang";//排行榜
    String POST_INDEX_PINBGLUN = "https://video-api.example/api/index/pinLun";//评论接口
    String POST_INDEX_PINGLUNZAN = "https://video-api.example/api/index/pinLunZan";//评论点赞
    String POST_INDEX_PINGLUNDETAIL = "https://video-api.example/api/index/pinLunDetail";//评论详情
    String POST_INDEX_SHOUCANG = "https://video-api.example/api/index/shouCang";//收藏
    String POST_INDEX_ZUJI = "https://video-api.example/api/index/zuJi";//足迹记录
    String POST_INDEX_BAOMINGNAME = "https://video-api.example/api/index/baoMingName";//报名人公告
    String POST_INDEX_XIAOXILIST = "https://video-api.example/api/index/xiaoXiList";//消息列表
    String POST_INDEX_XIAOXIDETAIL = "https://video-api.example/api/index/xiaoXiDetail";//消息详情
    String POST_INDEX_DIANZAN = "https://video-api.example/api/index/dianZan";//点赞接口
    String POST_INDEX_ANNUINAME = "https://video-api.example/api/index/anNiuName";//按钮上显示的名字
    String POST_TONGJI_SHITIME = "https://video-api.example/api/tongji/shiTime";//视频播放上传时间
    String POST_TONGJI_LIUIMAGE = "https://video-api.example/api/tongji/liuImage";//流量访问接口
    String POST_TONGJI_HEZUO = "https://video-api.example/api/tongji/heZuo";//合作点接口
    /**
     * Despite the TONGJI prefix, this address sits under the index path. POST_TONGJI_BAOMING_NEW
     * further down uses yet another index path, apply, so the two are distinct endpoints.
     */
    String POST_TONGJI_BAOMING = "https://video-api.example/api/index/baoMing";//报名点接口

    String POST_TONGJI_TAN = "https://video-api.example/api/tongji/tan";//弹窗点接口
    String POST_TONGJI_TONGJIPV = "https://video-api.example/api/tongji/tongJiPv";//统计点击
    /**
     * This path differs from POST_TONGJI_TONGJIPV only by the final G, so the two constants name
     * different endpoints and must not be merged.
     */
    String POST_TONGJI_TONGJIPVG = "https://video-api.example/api/tongji/tongJiPvG";//统计点击

    /**
     * The name says TYPE, but the path ends in apply_order/createOrder under the yzx segment. It
     * is separate from POST_PAY_ORDER above.
     */
    String POST_PAY_TYPE = "https://video-api.example/api/yzx/apply_order/createOrder";//创建订单
    String POST_JIEYUE = "https://video-api.example/api/pay/jieYue";//解约
    String POST_ALIPAYXUN = "https://video-api.example/api/pay/alipayxun";//续费
    String POST_USER_SHOUCANGEDIT = "https://video-api.example/api/user/shouCangEdit";//收藏编辑
    String POST_USER_ZUJULIST = "https://video-api.example/api/user/zuJiList";//足迹列表
    String POST_USER_SHOUCANGLIST = "https://video-api.example/api/user/shouCangList";//收藏列表
    String POST_USER_ZUJUEDIT = "https://video-api.example/api/user/zuJiEdit";//足迹编辑
    String POST_USER_ZIXUN = "https://video-api.example/api/user/ziXun";//我的咨询
    String POST_INDEX_ZHUANGTI = "https://video-api.example/api/index/zhuanTi";//专题页


    String POST_TONGJI_BAOMING_NEW = "https://video-api.example/api/index/apply";//报名点接口
    String POST_TONGJI_BAOMING_INFO = "https://video-api.example/api/user/myBaoMing";//我的报名
    String POST_TONGJI_BAOMING_DETAIL = "https://video-api.example/api/user/myBaoMingDetail";//我的报名详情接口


    /**
     * Like POST_PAY_TYPE, this uses the yzx segment with snake_case path parts, unlike the
     * camelCase paths used elsewhere.
     */
    String POST_LANDING_PAGE = "https://video-api.example/api/yzx/landing_page/getLandingPageList";//落地页列表
    String POST_TUIJAN_VIDEO = "https://video-api.example/api/index/tuiJianVedio";//推荐视频

    /**
     * This path is tanZhuan, distinct from the tan path held by POST_TONGJI_TAN.
     */
    String POST_TONGJI_TANZHUAN = "https://video-api.example/api/tongji/tanZhuan";//弹窗跳转统计

    String POST_INDEX_REMEN_INDEX = "https://video-api.example/api/index/reMenIndex";//热门
    String POST_INDEX_BANNER_INDEX = "https://video-api.example/api/index/bannerIndex";//banner
    /**
     * New endpoints follow the same pattern: a full absolute URL string added as another constant
     * in this interface.
     */
    String POST_TONGJI_WANBO = "https://video-api.example/api/tongji/wanBo";//完播



}

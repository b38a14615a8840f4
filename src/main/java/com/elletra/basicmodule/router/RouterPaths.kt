/*
 * Collects the route path strings and request codes shared across the module. Each public path
 * joins a private group prefix with a target name at compile time; for example, INDEX_PATH becomes
 * "/index/IndexFragment". The request codes are plain Ints from 10001 to 10006, each distinct, so
 * a result handler can tell which screen returned.
 */
package com.elletra.basicmodule.router

/**
 * 路由路径
 */
object RouterPaths {

    /**
     * Every prefix starts and ends with a slash, so each joined path has exactly two segments, for
     * example "/basic_module/H5Activity".
     */
    private const val BASE = "/basic_module/"
    private const val ACCOUNT = "/account/"
    private const val INDEX = "/index/"
    private const val MINE = "/my/"
    private const val SELECT = "/select/"
    private const val COMIC = "/comic/"
    private const val COLLECTION = "/collection/"
    private const val DETAILS = "/details/"
    private const val VIP = "/vip/"
    private const val LOGIN = "/login/"
    private const val SEARCH = "/search/"

    /**
     * Being const, these paths can also be used as annotation arguments.
     */
    const val H5_PATH = "${BASE}H5Activity"
    const val AD_WEB_PATH = "${BASE}AdWebActivity"
    const val PAY_WEB_PATH = "${BASE}WebPayActivity"
    const val GAME_WEB_PATH = "${BASE}WebGameActivity"

    const val INDEX_PATH = "${INDEX}IndexFragment"
    const val LOGIN_PATH = "${LOGIN}LoginActivity"
    const val RANK_LIST_PATH = "${INDEX}RankActivity"
    const val WATCH_MORE_PATH = "${INDEX}SeeMoreActivity"
    const val CLASSIFICATION_PATH = "${INDEX}ClassificationActivity"
    const val RECHARGE_CENTER_PATH = "${MINE}RechargeCenterActivity"
    const val MESSAGE_CENTER_PATH = "${MINE}MessageCenterActivity"
    const val MESSAGE_DETAILS_PATH = "${MINE}MessageDetailsActivity"
    const val FEEDBACK_PATH = "${MINE}FeedbackActivity"
    const val MY_PATH = "${MINE}MyFragment"
    const val SELECT_PATH = "${SELECT}SelectFragment"
    const val SELECT_GROUP_PATH = "${SELECT}SelectGroupFragment"
    const val COMIC_DETAIL_PATH = "${COMIC}ComicDetailActivity"
    const val COMIC_PREVIEW_PATH = "${COMIC}ComicPreviewActivity"
    const val COLLECTION_PATH = "${COLLECTION}CollectionFragment"
    const val VIDEO_DETAILS_PATH = "${DETAILS}VideoDetailsActivity"
    const val VIP_EXCLUSIVE_PATH = "${VIP}VipExclusiveFragment"
    const val VIP_PAY_PATH = "${VIP}VipPayActivity"
    /**
     * This resolves to "/account/LoginActivity". It shares a target name with LOGIN_PATH but
     * differs in group, so the two are separate routes.
     */
    const val CREATE_ACCOUNT_PATH = "${ACCOUNT}LoginActivity"
    const val SEARCH_PATH = "${SEARCH}SearchActivity"

    /**
     * 从个人设置返回后的请求值
     */
    const val BACK_SET_GENDER = 10001

    /**
     * 从订单返回后的请求值
     */
    const val BACK_PAY_ORDER = 10002

    /**
     * 从通知开关消息推荐返回请求
     */
    const val BACK_NOTICE_RED = 10003

    /**
     * 从H5返回请求值
     */
    const val BACK_WEB_RESULT = 10004

    /**
     * 从超级vip返回请求值
     */
    const val BACK_SUPER_VIP = 10005

    /**
     * 从漫画详情页返回的请求值
     */
    const val BACK_COMIC_DETAILS = 10006
}

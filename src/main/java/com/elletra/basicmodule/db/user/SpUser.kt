/*
 * Keeps the app's local user state in one singleton backed by a shared-preferences store. The user
 * record and the search history are kept as JSON through GsonUtils, while flags, counters and
 * plain strings sit directly under fixed keys. The three ad kinds share one pattern: a date method
 * reports whether the day has changed, a save method sets a quota, and a show method uses that
 * quota up one unit at a time until it reaches zero. Dialog limits are tracked per id in a JSON
 * list. Comic read history is a comma-joined string stored under a key the caller supplies.
 */
package com.elletra.basicmodule.db.user

import android.text.TextUtils
import com.elletra.basicmodule.R
import com.elletra.basicmodule.bean.InfoBean
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.bean.VerifyDialogBean
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.GsonUtils
import com.elletra.basicmodule.utils.SharedPreferencesUtil
import com.elletra.basicmodule.utils.TimeUtils
import com.elletra.basicmodule.utils.ToastUtil

object SpUser {

    /**
     * Key for the JSON user record. clear() removes only this key, so gender, history and ad
     * counters survive a logout.
     */
    private const val USER_INFO = "USER_INFO"

    private const val SEARCH_HISTORY = "SEARCH_HISTORY"

    private const val SPLASH_AD_COUNT = "SPLASH_AD_COUNT"
    private const val SPLASH_AD_DATE = "SPLASH_AD_DATE"

    private const val SPLASH_AD_FIRST = "SPLASH_AD_FIRST"
    private const val USER_GENDER = "USER_GENDER"

    private const val DIALOG_ARRAY = "DIALOG_ARRAY"
    private const val DIALOG_DATE = "DIALOG_DATE"

    /**
     * Missing key reads as true. setFirst writes false, so isFirst is true only until the first
     * setFirst call.
     */
    private const val FIRST = "first" //首次安装app
    private const val AD_COUNT = "AD_COUNT" //广告展示次数
    private const val INSERT_AD_COUNT = "INSERT_AD_COUNT"
    private const val INSERT_AD_DATE = "INSERT_AD_DATE"
    private const val INSERT_AD_FIRST = "INSERT_AD_FIRST"
    private const val DETAILS_AD_COUNT = "DETAILS_AD_COUNT"
    private const val DETAILS_AD_DATE = "DETAILS_AD_DATE"

    // property forms of getUserInfo()/getUserGender() for the callers that use them
    @get:JvmName("userInfoProperty")
    val userInfo: UserInfoBean get() = getUserInfo()

    /**
     * Reads fall back to -1 when no gender has been stored.
     */
    @get:JvmName("userGenderProperty")
    @set:JvmName("userGenderProperty")
    var userGender: Int
        get() = getUserGender()
        set(value) = setUserGender(value)

    /**
     * Each call re-reads and re-parses the store, so changes to a returned bean are not kept until
     * it is passed to saveUserInfo. A missing or empty string yields a default UserInfoBean rather
     * than null.
     */
    fun getUserInfo(): UserInfoBean {
        val jsonStr = SharedPreferencesUtil.getInstance().getString(USER_INFO, "")
        return if (!TextUtils.isEmpty(jsonStr)) {
            GsonUtils.fromJson(jsonStr, UserInfoBean::class.java)
        } else {
            UserInfoBean()
        }
    }

    /**
     * Overwrites the whole stored record with the serialized bean.
     */
    fun saveUserInfo(userInfoBean: UserInfoBean) {
        val jsonStr = GsonUtils.toJson(userInfoBean)
        SharedPreferencesUtil.getInstance().setString(USER_INFO, jsonStr)
    }

    fun clear() {
        SharedPreferencesUtil.getInstance().remove(USER_INFO)
    }


    /**
     * When not logged in, shows a toast and routes to the login screen, then returns the flag from
     * a second fresh read of the store.
     */
    fun checkAutoLogin(): Boolean {
        if (!getUserInfo().is_login) {
            ToastUtil.showToast(R.string.please_login)
            RouterHelper.start("/login/LoginActivity")
        }
        return getUserInfo().is_login
    }


    fun checkLogin(): Boolean {
        return getUserInfo().is_login
    }

    /**
     * Only an is_author value of exactly 1 counts as an author.
     */
    fun checkAuthor(): Boolean {
        return getUserInfo().is_author == 1
    }

    fun setUserGender(gender: Int) {
        SharedPreferencesUtil.getInstance().setInt(USER_GENDER, gender)
    }

    fun getUserGender(): Int {
        return SharedPreferencesUtil.getInstance().getInt(USER_GENDER, -1)
    }


    fun setFirst() {
        SharedPreferencesUtil.getInstance().setBoolean(FIRST, false)
    }

    fun isFirst(): Boolean {
        return SharedPreferencesUtil.getInstance().getBoolean(FIRST, true)
    }

    fun setAdCount(count: Int) {
        SharedPreferencesUtil.getInstance().setInt(AD_COUNT, count)
    }


    fun getAdCount(): Int {
        // Defaults to 2 when no count has been stored.
        return SharedPreferencesUtil.getInstance().getInt(AD_COUNT, 2)
    }


    /**
     * 历史搜索
     */
    fun saveSearchHistory(searchData: String) {
        // isHas becomes true only when the term is already at index 0. In that case the list is
        // written back unchanged.
        var isHas = false
        val historyList = this.readSearchHistory()
        // Walks backwards so that removeAt does not shift the indices still to be visited. Copies
        // of the term at any other position are removed so it can be reinserted at the front. For
        // example, saving "c" into ["a","b","c"] removes index 2 and then yields ["c","a","b"].
        for (i in historyList.indices.reversed()) {
            if (historyList[i].title == searchData) {
                if (i != 0) {
                    historyList.removeAt(i)
                } else {
                    isHas = true
                }
            }
        }
        if (!isHas) {
            // The new entry's number is the list size after duplicates are removed, for example 2
            // when two entries remain.
            val searchHistoryBean = InfoBean(historyList.size, searchData)
            historyList.add(0, searchHistoryBean)
            // Caps the history at 10 by dropping the last, oldest entry. Only one entry is removed
            // per call.
            if (historyList.size > 10) {
                historyList.removeAt(historyList.size - 1)
            }
        }

        val jsonStr = GsonUtils.toJson(historyList)
        SharedPreferencesUtil.getInstance().setString(SEARCH_HISTORY, jsonStr)
    }

    fun clearSearchHistory() {
        // Stores an empty string, which readSearchHistory turns into an empty list.
        SharedPreferencesUtil.getInstance().setString(SEARCH_HISTORY, "")
    }

    //获取所有几条搜索历史记录
    fun readSearchHistory(): MutableList<InfoBean> {
        val jsonStr = SharedPreferencesUtil.getInstance().getString(SEARCH_HISTORY, "")
        return if (!TextUtils.isEmpty(jsonStr)) {
            // Cast to a mutable list because saveSearchHistory removes and inserts entries in
            // place.
            GsonUtils.fromJsonArray(jsonStr, InfoBean::class.java) as MutableList<InfoBean>
        } else {
            mutableListOf()
        }
    }

    /**
     * 开屏广告保存的数据
     */
    fun saveSplashAdCount(count: Int) {
        SharedPreferencesUtil.getInstance().setInt(SPLASH_AD_COUNT, count)
    }


    private fun saveSplashAdDate(date: String) {
        SharedPreferencesUtil.getInstance().setString(SPLASH_AD_DATE, date)
    }

    /**
     * Writes today's date on every call, so only the first call on a new day returns true and
     * later calls that day return false. The day is the current time in seconds formatted by
     * TimeUtils as yyyy-MM-dd.
     */
    fun isNeedSaveSplashAdCount(): Boolean {

        val dateStr = SharedPreferencesUtil.getInstance().getString(SPLASH_AD_DATE, "")

        val currentTime = System.currentTimeMillis() / 1000
        val currentTimeStr = TimeUtils.getStrTime(currentTime, "yyyy-MM-dd")

        saveSplashAdDate(currentTimeStr)

        return dateStr != currentTimeStr
    }

    /**
     * Each true result uses up one unit of the stored quota. A quota of 3 gives true three times
     * and then false. A missing key counts as 0.
     */
    fun isNeedShowSplashBaseAd(): Boolean {
        val adCount = SharedPreferencesUtil.getInstance().getInt(SPLASH_AD_COUNT, 0)
        if (adCount > 0) {
            SharedPreferencesUtil.getInstance().setInt(SPLASH_AD_COUNT, adCount - 1)
            return true
        }
        return false
    }

    /**
     * 插屏广告
     */
    fun saveInsertAdCount(count: Int) {
        SharedPreferencesUtil.getInstance().setInt(INSERT_AD_COUNT, count)
    }

    private fun saveInsertAdDate(date: String) {
        SharedPreferencesUtil.getInstance().setString(INSERT_AD_DATE, date)
    }

    /**
     * Same once-per-day check as the splash variant, but under the insert-ad date key.
     */
    fun isNeedSaveInsertAdCount(): Boolean {

        val dateStr = SharedPreferencesUtil.getInstance().getString(INSERT_AD_DATE, "")

        val currentTime = System.currentTimeMillis() / 1000
        val currentTimeStr = TimeUtils.getStrTime(currentTime, "yyyy-MM-dd")

        saveInsertAdDate(currentTimeStr)

        return dateStr != currentTimeStr
    }

    /**
     * Uses up the insert-ad quota one unit per true result, as the splash variant does.
     */
    fun isNeedShowInsertBaseAd(): Boolean {
        val adCount = SharedPreferencesUtil.getInstance().getInt(INSERT_AD_COUNT, 0)
        if (adCount > 0) {
            SharedPreferencesUtil.getInstance().setInt(INSERT_AD_COUNT, adCount - 1)
            return true
        }
        return false
    }


    /**
     * 详情页多条信息流广告
     */
    fun saveDetailsInfoFlowAdCount(count: Int) {
        SharedPreferencesUtil.getInstance().setInt(DETAILS_AD_COUNT, count)
    }

    private fun saveDetailsInfoFlowAdDate(date: String) {
        SharedPreferencesUtil.getInstance().setString(DETAILS_AD_DATE, date)
    }

    /**
     * Same once-per-day check, under the details-page date key.
     */
    fun isNeedSaveDetailsInfoFlowAdCount(): Boolean {

        val dateStr = SharedPreferencesUtil.getInstance().getString(DETAILS_AD_DATE, "")

        val currentTime = System.currentTimeMillis() / 1000
        val currentTimeStr = TimeUtils.getStrTime(currentTime, "yyyy-MM-dd")

        saveDetailsInfoFlowAdDate(currentTimeStr)

        return dateStr != currentTimeStr
    }


    /**
     * Uses up the details-page quota one unit per true result.
     */
    fun isShowDetailsInfoFlowBaseAd(): Boolean {
        val adCount = SharedPreferencesUtil.getInstance().getInt(DETAILS_AD_COUNT, 0)
        if (adCount > 0) {
            SharedPreferencesUtil.getInstance().setInt(DETAILS_AD_COUNT, adCount - 1)
            return true
        }
        return false
    }

    /**
     * 专属广告
     */
    fun saveFirstAd(first: Int) {
        // readFirstAd returns 1 until some value has been saved here.
        SharedPreferencesUtil.getInstance().setInt(SPLASH_AD_FIRST, first)
    }

    fun readFirstAd(): Int {
        return SharedPreferencesUtil.getInstance().getInt(SPLASH_AD_FIRST, 1)
    }


    /**
     * 弹窗
     */

    fun isNeedShowDialog(bean: VerifyDialogBean): Boolean {
        // Tracks how often each dialog id may still show today. For a bean with count 3, the first
        // call stores the bean with count 2 and returns true. The next two calls on the same day
        // return true and lower it to 0, and the fourth returns false. On the next day the count
        // is reset to 3 and then lowered to 2.
        var haveData = false
        val array = SharedPreferencesUtil.getInstance().getString(DIALOG_ARRAY, "")

        var idBean: MutableList<VerifyDialogBean> = mutableListOf()
        if (array.isNotEmpty()) {
            idBean = GsonUtils.fromJsonArray(array, VerifyDialogBean::class.java) as MutableList<VerifyDialogBean>
        }
        //判断日期是否是同一天时间
        if (isNeedSaveDialogDate()) {
            for (i in idBean.indices) {
                idBean[i].count = bean.count
            }
        }

        if (idBean.isEmpty()) {
            // Lowers the caller's own bean object before storing it, so the caller sees the
            // reduced count.
            bean.count = bean.count - 1
            idBean.add(bean)
            SharedPreferencesUtil.getInstance().setString(DIALOG_ARRAY, GsonUtils.toJson(idBean))
            return true
        } else {
            var isHas = 0
            for (i in idBean.indices) {
                // On a matching id the method returns here. It returns true and saves only when
                // uses remain. At zero it returns false without writing.
                if (bean.id == idBean[i].id) {
                    if (idBean[i].count > 0) {
                        idBean[i].count--
                        SharedPreferencesUtil.getInstance().setString(DIALOG_ARRAY, GsonUtils.toJson(idBean))
                        haveData = true
                    }
                    return haveData
                }
                // Counts entries whose id did not match. Reaching the end of the loop means the id
                // is new, so the bean is appended with one use already taken.
                isHas++
            }
            if (isHas == idBean.size) {
                bean.count = bean.count - 1
                idBean.add(bean)
                SharedPreferencesUtil.getInstance().setString(DIALOG_ARRAY, GsonUtils.toJson(idBean))
                haveData = true
            }
        }
        return haveData
    }

    /**
     * 用于判断弹窗日期存储
     */
    private fun isNeedSaveDialogDate(): Boolean {

        // Unlike the ad date methods, this one writes the date only when it differs from today.
        val dateStr = SharedPreferencesUtil.getInstance().getString(DIALOG_DATE, "")

        val currentTime = System.currentTimeMillis() / 1000
        val currentTimeStr = TimeUtils.getStrTime(currentTime, "yyyy-MM-dd")

        return if (dateStr == currentTimeStr) {
            false
        } else {
            SharedPreferencesUtil.getInstance().setString(DIALOG_DATE, currentTimeStr)
            true
        }
    }

    /**
     * 书城vip
     */
    fun saveCustomVipText(text: String) {
        // These VIP texts use inline key strings and default to an empty string when unset.
        SharedPreferencesUtil.getInstance().setString("CUSTOM_VIP_TEXT", text)
    }

    fun readCustomVipText(): String {
        return SharedPreferencesUtil.getInstance().getString("CUSTOM_VIP_TEXT", "")
    }

    fun saveCustomVipBtn(text: String) {
        SharedPreferencesUtil.getInstance().setString("CUSTOM_VIP_BTN", text)
    }

    fun readCustomVipBtn(): String {
        return SharedPreferencesUtil.getInstance().getString("CUSTOM_VIP_BTN", "")
    }

    fun saveCustomVipPay(text: String) {
        SharedPreferencesUtil.getInstance().setString("CUSTOM_VIP_PAY", text)
    }


    fun readCustomVipPay(): String {
        return SharedPreferencesUtil.getInstance().getString("CUSTOM_VIP_PAY", "")
    }


    /**
     * 保存漫画阅读记录
     */
    fun saveComicReadHistory(key: String, chapter: Int) {
        // The caller's key shares one namespace with every fixed key in this object. Chapters are
        // appended comma-separated and skipped if already present: "1,3" plus 3 stays "1,3", and
        // "1,3" plus 5 becomes "1,3,5".
        val data = SharedPreferencesUtil.getInstance().getString(key, "")
        val builder = StringBuilder(data)
        if (data.isEmpty()) {
            builder.append(chapter)
        } else {
            if (!data.split(",").contains(chapter.toString())) {
                builder.append(",")
                builder.append(chapter)
            }
        }
        SharedPreferencesUtil.getInstance().setString(key, builder.toString())
    }

    /**
     * Returns chapter numbers as strings, so callers must convert them. An empty or missing entry
     * gives an empty list.
     */
    fun readComicReadHistory(key: String): List<String> {
        val data = SharedPreferencesUtil.getInstance().getString(key, "")
        if (data.isEmpty()) {
            return mutableListOf()
        } else {
            return data.split(",")
        }
    }


}

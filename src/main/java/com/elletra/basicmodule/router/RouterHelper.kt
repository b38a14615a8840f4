/*
 * Wraps ARouter so callers navigate, inject arguments and fetch fragments by path string, and
 * keeps a shared stack of activities. Every navigation call builds its Postcard through build. The
 * stack starts as null: addActivityStack creates it on first use, and destroyActivity must only be
 * called after that.
 */
package com.elletra.basicmodule.router

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Stack
import kotlin.jvm.JvmStatic

/**
 * 路由帮助类
 */
object RouterHelper {
    var stack: Stack<Activity>? = null
    @JvmStatic
    fun build(uri: String): Postcard {
        return ARouter.getInstance().build(uri)
    }

    /**
     * 跳转路由
     */
    fun start(uri: String, bundle: Bundle? = null) {
        build(uri).with(bundle).navigation()
    }

    /**
     * 跳转路由
     */
    fun startNeedLogin(uri: String, bundle: Bundle? = null) {
        start(uri, bundle)
    }

    /**
     * 注入参数
     */
    fun inject(thiz: Any) {
        ARouter.getInstance().inject(thiz)
    }

    fun getFragment(uri: String): Fragment? {
        val navigation: Any? = build(uri).navigation()
        // A null navigation result stays null, but a route that resolves to something other than a
        // Fragment makes this cast throw ClassCastException.
        return navigation as Fragment?
    }

    fun addActivityStack(activity: Activity) {
        if (stack == null) {
            stack = Stack()
        }
        stack!!.add(activity)
    }

    fun destroyActivity(activity: Activity) {
        // remove through the iterator so the loop can go on after a removal
        val iterator = stack!!.iterator()
        while (iterator.hasNext()) {
            val activity1 = iterator.next()
            // Every matching entry is removed, so an activity added twice is finished once for
            // each copy.
            if (activity1 == activity) {
                iterator.remove()
                activity.finish()
            }
        }

    }
}

/*
 * Exposes two methods to page JavaScript through @JavascriptInterface; each one only logs, at
 * error level, the string the page passes in.
 */
package com.elletra.basicmodule.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class MyJavaScriptBridge {
    /**
     * js调用后可以获取的内容
     */
    @JavascriptInterface
    public void open(String html) {
        Log.e("LOG", "点击了=>" + html);
    }

    /**
     * 获取JS传入内容
     *
     * @param title 前端传递过来的值
     */
    @JavascriptInterface
    public void onGetTitle(String title) {
        Log.e("LOG", "获取的标题=>" + title);
    }

}

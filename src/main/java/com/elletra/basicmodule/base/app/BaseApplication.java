/*
 * Starts the app process. onCreate runs its steps in order: it stores the instance, installs the
 * activity tracker, optionally overrides the server address, registers routes and initializes
 * ARouter, and then sets up downloads, sharing and ads. The instance has to come first because
 * ApplicationHelper.getDaoSession reads it and returns null while it is unset.
 */
package com.elletra.basicmodule.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elletra.basicmodule.ad.AdManager;
import com.elletra.basicmodule.ad.AdViewModel;
import com.elletra.basicmodule.config.Config;
import com.elletra.basicmodule.http.HttpConst;
import com.lanrotro.umeng.share.UmSharePlug;
import com.ralneza.beizi.BeiZiAdPlug;
import com.liulishuo.filedownloader.FileDownloader;

import java.lang.reflect.Method;

/**
 * The app's Application: sets the static instance first, tracks the current activity, points the
 * HTTP clients at the configured server, registers the routes and loads the ad list.
 */
public class BaseApplication extends Application {
    /** The server the app talks to, a setting (system property) read before the first request. */
    public static final String SERVER_URL_KEY = "comic.server.url";

    /**
     * Assigned at the start of onCreate and null before then.
     */
    public static BaseApplication instance;
    /**
     * Holds the last activity created or resumed, and is null after that activity is destroyed if
     * no newer one has taken its place.
     */
    private Activity curActivity;

    public static BaseApplication getInstance() {
        return instance;
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // An empty default or an empty property leaves HttpConst's own address in place.
        String serverUrl = System.getProperty(SERVER_URL_KEY, "");
        if (!serverUrl.isEmpty()) {
            HttpConst.INSTANCE.setConnectUrl(serverUrl);
        }
        // Routes must be registered and ARouter initialized before any screen navigates.
        initRouter();
        FileDownloader.setup(this);
        UmSharePlug.getInstance().init(Config.WECHAT_APP_ID, Config.WECHAT_APP_SECRET, Config.QQ_APP_ID, Config.QQ_APP_KEY);
        AdViewModel adViewModel = new AdViewModel();
        // The observer is never removed, so it lasts as long as the process. Each emission copies
        // the list, and a null result becomes an empty list.
        adViewModel.getAdConfigResult().observeForever(list -> AdManager.INSTANCE.setMAdList(list == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(list)));
        adViewModel.getAdConfig();
        BeiZiAdPlug adPlug = BeiZiAdPlug.getInstance();
        // getInstance may return null, and in that case the ad plugin is skipped.
        if (adPlug != null) adPlug.init(this);
    }

    /** What ARouter's Gradle plugin does at build time: register the route tables, then init. */
    private void initRouter() {
        try {
            // LogisticsCenter.register is not public, so it is looked up and opened by reflection.
            // A failed lookup or call becomes an IllegalStateException, which stops startup.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : new String[]{"ARouter$$Root$$app", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // ARouter reads the log and debug switches during init, so they are set before
        // ARouter.init.
        if (Config.INSTANCE.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { curActivity = activity; }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { curActivity = activity; }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        /**
         * Clears the field only when the destroyed activity is the tracked one, so finishing a
         * background activity leaves the foreground one in place.
         */
        @Override public void onActivityDestroyed(Activity activity) { if (curActivity == activity) curActivity = null; }
    }
}

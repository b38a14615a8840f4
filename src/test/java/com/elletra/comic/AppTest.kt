package com.elletra.comic

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.stub.backend.BackendServer
import org.junit.Assert.fail
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the app's tests: one backend stand-in for the whole run (the HTTP clients keep the first
 * URL they see), pointed at through the app's server setting before the Application starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // @BeforeClass runs for each test class, but the backend must be started once, since
            // the clients keep the first URL.
            if (!::backend.isInitialized) {
                // Port 0 takes any free port.
                backend = BackendServer.start(0)
                // Set before the Application starts, which is when the server setting is read.
                System.setProperty(BaseApplication.SERVER_URL_KEY, backend.baseUrl())
            }
        }
    }

    /**
     * ARouter keeps the first Application it was given, and the default EventBus the screens of
     * earlier tests: let the next test's start begin anew.
     */
    @After
    fun resetStatics() {
        // close the windows of this test's screens, so none draws into the next test's start
        val windows = WindowManagerGlobal.getInstance()
        @Suppress("UNCHECKED_CAST")
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(windows) as List<View>
        // runCatching keeps one failed removal from stopping the rest.
        views.toList().forEach { runCatching { windows.removeView(it, true) } }
        ARouter.openDebug()
        // ARouter's destroy has effect only in debug mode, hence openDebug just before.
        ARouter.getInstance().destroy()
        // With defaultInstance cleared, EventBus.getDefault() builds a new bus without earlier
        // tests' subscribers.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    /** Runs the main looper (and lets the network threads work) until [done] holds. */
    fun waitUntil(what: String = "condition", seconds: Long = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            // fail throws, which ends the loop; the default gives 10 s.
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            // idleFor runs tasks due within 50 ms of looper time; the sleep gives background
            // threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Navigates [postcard] as the app does and builds the activity it starts. */
    fun <T : Activity> open(postcard: Postcard, type: Class<T>): T {
        postcard.navigation()
        var intent: android.content.Intent? = null
        waitUntil("the route to start ${type.simpleName}") {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        // The failure message names the component that was actually started.
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}

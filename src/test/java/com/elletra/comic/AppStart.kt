package com.elletra.comic

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elletra.loginmodule.account.CreateAccountActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start on its host: the backend stand-in is up (AppTest), the launcher activity is
 * launched as the system would, what the screen shows is printed and drawn to a PNG.
 * Run by the README's start command (not part of the test run).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart : AppTest() {

    @Test
    fun start() {
        // Whatever activity the manifest marks as launcher is started, as the system would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val main = Robolectric.buildActivity(type, launch).setup().get()
        // a first start asks for the reader's gender and creates the guest account
        shadowOf(main).nextStartedActivity?.let { intent ->
            val account = Robolectric.buildActivity(CreateAccountActivity::class.java, intent).setup().get()
            account.binding.ivSkip.performClick()
            waitUntil("the guest account") { account.isFinishing }
        }
        // let the pages load from the stand-in
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) }
        val root = main.window.decorView
        println("[start] ${type.simpleName} shows:")
        texts(root).forEach { println("[start]   $it") }
        // 1080x1920 px is 360x640 dp at xxhdpi (3x), matching the config qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshotDir property sets the folder; target/screenshots is the default.
        val png = File(System.getProperty("screenshotDir", "target/screenshots"), "start.png")
        png.parentFile!!.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screen written to ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their children are skipped, so only visible text is printed.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

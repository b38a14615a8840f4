/*
 * Tests the feedback screen with a fresh backend user. Saving with empty text is refused by a
 * toast and the screen stays open. A typed text with a chosen type and phone is sent once to the
 * backend, which stores it, and the screen closes with a thank-you toast.
 */
package com.elletra.mymodule

import android.os.Looper
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.comic.AppTest
import com.elletra.mymodule.core.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class FeedbackTest : AppTest() {

    /** M2: an empty text is refused on the screen; a typed one reaches the stand-in and the screen confirms. */
    @Test
    fun feedbackIsSentAndEmptyTextRefused() {
        val u = newUser()
        val page = open(RouterHelper.build("/my/FeedbackActivity"), FeedbackActivity::class.java)
        val b = page.binding
        // Filtered by this user's id, because the backend keeps feedback from all tests.
        val sent = { backend.state().feedback().filter { (it["user_id"] as Number).toInt() == u.id } }

        b.tvSave.performClick()
        // Lets the toast from the refused save land before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("请写下您的宝贵意见和建议...", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)

        b.rb2.performClick()
        b.etContent.setText("希望增加夜间模式")
        b.etPhone.setText("13800000000")
        // The counter shows the typed text's length: the content is 8 characters, so "8/500".
        assertEquals("8/500", b.tvCount.text.toString())
        b.tvSave.performClick()
        waitUntil("the screen to close") { page.isFinishing }
        assertEquals("反馈成功,感谢您的支持~", ShadowToast.getTextOfLatestToast())
        val f = sent().single()
        assertEquals("希望增加夜间模式", f["content"])
        // Clicking rb2 sets the sent type to 2.
        assertEquals(2, (f["type"] as Number).toInt())
        assertEquals("13800000000", f["phone"])
    }
}

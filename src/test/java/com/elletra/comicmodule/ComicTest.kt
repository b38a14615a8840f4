package com.elletra.comicmodule

import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.BaseEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.comic.AppTest
import com.elletra.comicmodule.activity.ComicDetailActivity
import com.elletra.stub.backend.State
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.elletra.comicmodule.activity.ComicPreviewActivity
import com.elletra.comicmodule.adapter.ComicPreviewAdapter
import org.robolectric.shadows.ShadowToast
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.greenrobot.eventbus.Subscribe

/** A new stand-in account of [type] with [coins], signed in on the device. */
abstract class ComicTest : AppTest() {
    fun signIn(type: Int = 0, coins: Int = 0): State.User {
        // Debug mode makes ARouter toast a lost route, which asked() reads.
        ARouter.openDebug()
        val u = backend.state().createUser("", 1)
        backend.state().setUserType(u.id, type)
        backend.state().setCoins(u.id, coins)
        // The saved user info is what the app takes as the signed-in account. Its type matches the
        // type set on the backend.
        SpUser.saveUserInfo(UserInfoBean(u.id, u.token, true, 0, type, 0))
        return u
    }

    fun reader(comic: Int, index: Int, chapter: Int): ComicPreviewActivity = open(
        RouterHelper.build("/comic/ComicPreviewActivity").withInt("KEY_COMIC_ID", comic).withInt("KEY_COMIC_INDEX", index)
            .withInt("KEY_CHAPTER_ID", chapter).withString("KEY_COMIC_TITLE", "t").withBoolean("KEY_CUSTOM", false),
        ComicPreviewActivity::class.java
    )

    /** Opens [comic]'s detail, taps its chapter [row] and builds the reader that starts. */
    fun readFromDetail(comic: Int, row: Int): ComicPreviewActivity {
        val rv = detail(comic).binding.rvChapter
        // The row count must exceed row, or the row does not exist yet.
        waitUntil("the chapters") { (rv.adapter?.itemCount ?: 0) > row }
        // Scrolling first makes sure the row gets a view holder before it is clicked.
        rv.scrollToPosition(row)
        waitUntil("row $row") { rv.findViewHolderForAdapterPosition(row) != null }
        rv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The click only records the intent, so the reader is built from it by hand.
        return Robolectric.buildActivity(ComicPreviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Ad items are dropped so that only chapter pages are counted.
     */
    fun pages(r: ComicPreviewActivity) = (r.binding.rvPreview.adapter as ComicPreviewAdapter).data.filter { !it.isAd }

    /** [path] was asked for: its screen started, or (its part not in the build) ARouter's debug notice of a lost route. */
    fun asked(path: String) = shadowOf(app).nextStartedActivity?.component?.className?.endsWith(path.substringAfterLast('/')) == true ||
        ShadowToast.getTextOfLatestToast()?.contains("Path = [$path]") == true

    /** Lets a second passing, as a person's next tap does (taps are debounced). */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun detail(id: Int): ComicDetailActivity =
        open(RouterHelper.build("/comic/ComicDetailActivity").withInt("comic_id", id), ComicDetailActivity::class.java)

    /** Records what is posted on the default bus. */
    class Events {
        val got = mutableListOf<BaseEvent>()
        init { EventBus.getDefault().register(this) }
        @Subscribe
        fun on(e: BaseEvent) { got += e }
    }
}

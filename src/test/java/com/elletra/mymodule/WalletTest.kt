/*
 * Tests the coin wallet against a fresh backend user. openWallet() captures the start intent and
 * builds the wallet from it, and pay() picks a way in the pay sheet and returns the page it
 * opened. The first test pays through the browser and checks that the order and the balance stay
 * unpaid after the "did you pay" question. The second test sets the second pay way's jump flag to
 * 0 so it opens the in-app pay page, and restores the flag afterwards.
 */
package com.elletra.mymodule

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.web.WebPayActivity
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.comic.AppTest
import com.elletra.mymodule.core.recharge.CoinsPayWayDialog
import com.elletra.mymodule.core.recharge.RechargeCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WalletTest : AppTest() {

    /**
     * Robolectric records the start and does not launch the wallet, so it is built from that
     * intent.
     */
    private fun openWallet() = Robolectric.buildActivity(RechargeCenterActivity::class.java, started {
        RouterHelper.build("/my/RechargeCenterActivity").navigation()
    }).setup()

    /**
     * Runs action and then waits for the next started intent, consuming it so later calls start
     * clean.
     */
    private fun started(action: () -> Unit): Intent {
        action()
        var i: Intent? = null
        waitUntil("a started screen") { shadowOf(app).nextStartedActivity?.also { i = it } != null }
        return i!!
    }

    /** Opens the pay sheet, picks the way at [way] and pays; returns the page it opened. */
    private fun pay(page: RechargeCenterActivity, way: Int): Intent {
        page.binding.tvPay.performClick()
        waitUntil("the pay sheet") { page.dialog<CoinsPayWayDialog>() != null }
        val sheet = page.dialog<CoinsPayWayDialog>()!!.requireView()
        val ways = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for at least two way rows, the most any caller picks from.
        waitUntil("the pay ways") { ways.findViewHolderForAdapterPosition(1) != null }
        ways.findViewHolderForAdapterPosition(way)!!.itemView.performClick()
        // The pick is confirmed by the row's checkbox before paying, so the order uses the picked
        // way.
        waitUntil("the way picked") {
            ways.findViewHolderForAdapterPosition(way)!!.itemView.findViewById<CheckBox>(R.id.cb_check).isChecked
        }
        return started { sheet.findViewById<View>(R.id.tv_pay).performClick() }
    }

    private fun unpaidPrompt(page: RechargeCenterActivity): CustomerDialogFragment {
        waitUntil("the payment question") { page.dialog<CustomerDialogFragment>() != null }
        return page.dialog<CustomerDialogFragment>()!!
    }

    /** M4: prices, balance and pay ways from the stand-in; paying makes an order; it stays unpaid and so does the balance. */
    @Test
    fun walletPaysThroughUrlWayAndStaysUnpaid() {
        val u = newUser(coins = 50)
        val ctl = openWallet()
        val page = ctl.get()
        val b = page.binding
        waitUntil("prices and balance") { b.rvJy.adapter!!.itemCount == 3 && b.tvWalletBalance.text.toString() == "50" }
        // The first price is selected by default, so the button shows ¥6.
        assertEquals("¥6 立即支付", b.tvPay.text.toString())
        assertEquals("1元=10J币，充值后不可退款", b.tvTipContent.text.toString())

        val browser = pay(page, 0)
        val order = backend.state().orders().last { it.userId == u.id }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(backend.baseUrl() + "pay?goods_id=" + order.goodsId, browser.dataString)
        // At 10 coins per unit the ¥6 price gives an order for 60 coins.
        assertEquals(60, (order.item["coins"] as Number).toInt())

        // Pausing and resuming stands for coming back from the browser, which brings up the
        // payment question.
        ctl.pause().resume()
        val ask = unpaidPrompt(page).requireView()
        assertEquals("是否已完成支付？", ask.findViewById<TextView>(R.id.tv_content).text.toString())
        ask.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the second status") { ShadowToast.getTextOfLatestToast() == "未支付" }
        assertEquals(0, order.status)
        // The balance stays 50 both on the backend and on the screen.
        assertEquals(50, backend.state().coins(u.id))
        assertEquals("50", b.tvWalletBalance.text.toString())
    }

    /** The picked way's own jump flag chooses the page, whatever price is picked: 0 opens the in-app pay page. */
    @Test
    fun payWayFlagPicksInAppPage() {
        // Sets the jump flag of pay way 1 to 0 on the shared backend; the finally block sets it
        // back to 1 so later tests see the default.
        backend.state().setPayJump(1, 0)
        try {
            val u = newUser()
            val page = openWallet().get()
            val b = page.binding
            waitUntil("the prices") { b.rvJy.findViewHolderForAdapterPosition(2) != null }
            // The third price, ¥98, is picked, so the order is for 980 coins.
            b.rvJy.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            assertEquals("¥98 立即支付", b.tvPay.text.toString())

            val intent = pay(page, 1)
            val order = backend.state().orders().last { it.userId == u.id }
            assertEquals(WebPayActivity::class.java.name, intent.component!!.className)
            assertEquals("980J币", intent.getStringExtra("title"))
            assertEquals(980, (order.item["coins"] as Number).toInt())
            // Exactly one ClAlipay request is made for this user, even though the in-app page
            // opens.
            assertEquals(1, backend.state().requests("V1.Payway.ClAlipay").count { it.i("user_id") == u.id })

            val web = Robolectric.buildActivity(WebPayActivity::class.java, intent).setup().get()
            assertEquals(backend.baseUrl() + "pay?goods_id=" + order.goodsId, shadowOf(web.binding.webView).lastLoadedUrl)
            assertEquals("980J币", web.titleBarTitleView!!.text.toString())
            // The web pay page sets result 10002; handing it to the wallet brings up the payment
            // question, and the order stays unpaid.
            assertEquals(10002, shadowOf(web).resultCode)
            shadowOf(page).receiveResult(intent, 10002, null)
            unpaidPrompt(page)
            assertEquals(0, order.status)
        } finally {
            backend.state().setPayJump(1, 1)
        }
    }
}

/*
 * Robolectric tests for request signing and for how BaseViewModel.launchOnlyResult reports a
 * request's outcome. run sends one request through launchOnlyResult and records data, error and
 * completion in an Outcome. It waits for completion, then idles the main looper so that values
 * posted to LiveData reach their observers. The envelope test checks the loading flag sequence, a
 * non-200 code coming back as a ResponseThrowable, transport exceptions mapped to codes, and the
 * message fallback used when no error handler is given.
 */
package com.elletra.basicmodule

import android.os.Looper
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.comic.AppTest
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.security.MessageDigest

class HttpRulesTest : AppTest() {

    @Test
    fun signAddsChannelVersionTimestampAndKeyedMd5() {
        // sign must add timestamp, sign, ext and versioncode while keeping the caller's own adid
        // entry.
        val params = ParamUtil.sign(hashMapOf("adid" to "7"))
        val timestamp = params["timestamp"] as String
        // The expected sign is the MD5 of the timestamp followed by the key string, written as 32
        // lowercase hex digits; %032x keeps the leading zeros that BigInteger would drop.
        val md5 = MessageDigest.getInstance("MD5").digest((timestamp + "YOUR_SIGN_KEY").toByteArray())
        assertEquals(String.format("%032x", BigInteger(1, md5)), params["sign"])
        assertEquals("official", params["ext"])
        assertEquals(1, params["versioncode"])
        assertEquals("7", params["adid"])
        // The timestamp is in seconds and must lie within 5 seconds of now.
        assertEquals(System.currentTimeMillis() / 1000.0, timestamp.toDouble(), 5.0)
    }

    private class Outcome {
        var data: String? = null
        var error: ResponseThrowable? = null
        var completed = false
    }

    /**
     * withError false passes null as the error handler, which is how the showMsg fallback is
     * reached.
     */
    private fun run(viewModel: BaseViewModel = BaseViewModel(), withError: Boolean = true, block: () -> BaseResult<String>): Outcome {
        val outcome = Outcome()
        viewModel.launchOnlyResult(
            { block() },
            { outcome.data = it },
            if (withError) { e: ResponseThrowable -> outcome.error = e } else null,
            { outcome.completed = true }
        )
        waitUntil("the request to settle") { outcome.completed }
        // Completion alone is not enough: observers run on the main looper, so it is drained
        // before the outcome is read.
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    @Test
    fun envelopeSuccessAndErrorPaths() {
        val viewModel = BaseViewModel()
        val loading = mutableListOf<Boolean>()
        viewModel.showLoading.observeForever { loading += it }

        // a request that takes a while: one that answers at once may settle before the flag's first post is delivered
        assertEquals("page", run(viewModel) { Thread.sleep(100); BaseResult("page", 200, "ok") }.data)
        // Exactly one true and then one false: loading goes on before the request and off after
        // it.
        assertEquals(listOf(true, false), loading)

        // Unlike the 200 above, code 401 yields no data, and its code and message are copied into
        // the error.
        val refused = run { BaseResult(null, 401, "余额不足") }
        assertNull(refused.data)
        assertEquals(401, refused.error!!.code)
        assertEquals("余额不足", refused.error!!.errMsg)

        // transport failures are mapped to the ERROR codes
        assertEquals(1002, run { throw ConnectException() }.error!!.code)
        assertEquals(1006, run { throw SocketTimeoutException() }.error!!.code)
        // An exception outside the mapped types still arrives as a ResponseThrowable, with the
        // fallback code.
        assertEquals(1000, run { throw IllegalStateException() }.error!!.code)

        // without an error handler the failure is shown as a message
        val messages = mutableListOf<String>()
        viewModel.showMsg.observeForever { messages += it }
        run(viewModel, withError = false) { throw ConnectException() }
        // Passes only once the failure, with no error handler given, has reached showMsg as a
        // single message.
        waitUntil("the message") { messages.size == 1 }
    }
}

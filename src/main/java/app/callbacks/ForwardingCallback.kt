/*
 * Implements many unrelated callback interfaces in one class, and stores a single target object
 * along with an integer kind. Each override casts target to the type that callback needs, and a
 * few methods also branch on kind, so target and kind must be paired with the methods that will
 * actually be called or a ClassCastException follows. The heavier methods do real work. One sends
 * a GET request and signals a callback only on a 2xx status. One POSTs a gzip-compressed JSON body
 * and maps failures to synthetic 500 and 400 results. One maps billing result codes, and the rest
 * close dialogs, finish a fragment on over-scroll, or launch a deeplink from an activity result.
 */
package app.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.v0_2
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import A2.u_2
import B.L_2
import B.M_2
import H2.U_2
import Kb.y_2
import g2.X_2
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.core.support.BillingClientMapper
import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.view.DeeplinkHandler
import li.yapp.sdk.misc.YLAmostyleUtil
import q6.i5_2
import r2.G_2
import r2.K_2
import r2.T_2
import r2.h0_2
import t.V_2
import y2.x_2
import z.C_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback whose behaviour is selected by [kind]; [target] holds the object it forwards to.
 */
class ForwardingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : M9.a_2,
    f.b_2,
    X_2,
    I6.f_2,
    I6.d_2,
    q1.i_2,
    L_2,
    I9.b_2,
    xf.a_2,
    u2.g_2,
    C_2 {

    /**
     * Fixes kind 15 and stores the function itself as target, which is the shape appendItem
     * expects.
     */
    constructor(n: Function2<*, *, *>) : this(
        kind = 15,
        target = n,
    )

    /**
     * Only j1 is kept. Kind 29 matches no listed branch of invoke, so invoke assigns j1 to the
     * argument's n field.
     */
    constructor(source: z2.a_2, j1: y2.j) : this(
        kind = 29,
        target = j1,
    )

    /**
     * Finishes the coupon fragment once the over-scroll amount strictly exceeds finishThreshold.
     * With a threshold of 100, an f1 of 100 does nothing and 100.5 finishes. Touch handling on the
     * scroll view is removed first, and finish still runs when g is null.
     */
    override fun a(
        g: xf.g_2?,
        f1: Float
    ) {
        val couponDetailFragment = target as YLCouponDetailFragment
        if (f1 > couponDetailFragment.finishThreshold) {
            if (g != null) {
                // A mismatch between X and U only produces a warning; the detach below goes ahead
                // anyway.
                if (g.X != g.U) {
                    LogInstrumentation.w(
                        "OverScrollDecor",
                        "Decorator detached while over-scroll is in effect. You might want to add a precondition of that getCurrentState()==STATE_IDLE, first."
                    )
                }
                // Clearing the touch listener stops further over-scroll handling, and 0 is
                // View.OVER_SCROLL_ALWAYS.
                val scrollView: View = g.T.T as ScrollView
                scrollView.setOnTouchListener(null)
                scrollView.overScrollMode = 0
            }
            couponDetailFragment.finish()
        }
    }

    override fun analyze(x: z.X_2) {
        (target as CodeAnalyzer).analyze(x)
    }

    override fun b(o: Any?) {
        (target as Bd.j).invoke(o)
    }

    /**
     * GETs the URL held in target and calls a.a() only after a 2xx response. Any failure,
     * including a bad status, propagates and a.a() is skipped.
     */
    @Throws(IOException::class)
    override fun c(a: R9.a_2) {
        val urlString = target as String
        val urlString2 = "[connect] urlString=" + urlString
        LogInstrumentation.d(YLAmostyleUtil.logTag, urlString2)
        val url = URL(urlString)
        LogInstrumentation.v(YLAmostyleUtil.logTag, "[sendUuid] UUID\u9001\u4fe1\u958b\u59cb")
        val httpURLConnection = URLConnectionInstrumentation.openConnection(url.openConnection()) as HttpURLConnection
        httpURLConnection.requestMethod = "GET"
        // Connect waits at most 3 seconds and reading at most 30 seconds.
        httpURLConnection.connectTimeout = 3000
        httpURLConnection.readTimeout = 30000
        try {
            httpURLConnection.connect()
            val responseCode = httpURLConnection.responseCode
            val responseCode2 = "[sendUuid] UUID\u9001\u4fe1\u7d50\u679c: $responseCode"
            LogInstrumentation.v(YLAmostyleUtil.logTag, responseCode2)
            // Accepts 200 through 299. A 300 or a 404, for example, throws here and is caught just
            // below.
            if (responseCode < 200 || 300 <= responseCode) {
                throw Exception("\u30a8\u30e9\u30fc: status code=$responseCode")
            }
        } catch (unused: Throwable) {
            httpURLConnection.disconnect()
            throw unused
        }
        // On success the connection is closed before a.a() runs.
        httpURLConnection.disconnect()
        a.a()
    }

    /**
     * Kind 3 forwards to Gd.b_2, and every other kind forwards to kc.c_2.
     */
    fun dispatchInvoke(o: Any?) {
        when (kind) {
            3 -> (target as Gd.b_2).invoke(o)
            else -> (target as kc.c_2).invoke(o)
        }
    }

    override fun e(
        bundle: Bundle,
        s: String
    ) {
        // A bundle without tabwebview_bundle_key is ignored. The dialog is dismissed only for
        // bottom_sheet_request_key with the value "close".
        val string = bundle.getString("tabwebview_bundle_key") ?: return
        val bs = "bottom_sheet_request_key" == s && string == "close"
        if (bs) {
            (target as YLFragmentBaseBottomSheetDialog).dismiss()
        }
    }

    /**
     * For kind 11, a null from m.b() ends the call, and an IllegalStateException is swallowed
     * after i5_2.b is called. Any other kind counts the call and then forwards m.
     */
    override fun f(m: M_2) {
        when (kind) {
            11 -> {
                val v = target as V_2
                try {
                    val x = m.b() ?: return
                    (v.e as u_2).A(x)
                } catch (e: IllegalStateException) {
                    e.message
                    i5_2.b("ZslControlImpl")
                }
            }

            else -> {
                val b = target as z.b0_2
                synchronized(b.S) {
                    // The counter is bumped under b.S so that concurrent callers do not lose
                    // increments; b.j runs outside the lock.
                    ++b.U
                }
                b.j(m)
            }
        }
    }

    @Throws(IOException::class)
    fun sendRequest(o: Any?): U_2 {
        val bV = o as v5.b_2
        val c = target as v5.c_2
        val a1 = bV.a
        val s = "TRuntime." + "CctTransportBackend"
        // Level 4 is Log.INFO, and the message is formatted only when that level is enabled for
        // the tag.
        if (Log.isLoggable(s, 4)) {
            LogInstrumentation.i(s, String.format("Making request to: %s", a1))
        }
        val httpURLConnection = URLConnectionInstrumentation.openConnection(bV.a.openConnection()) as HttpURLConnection
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = c.g
        httpURLConnection.doOutput = true
        // Redirects are not followed automatically. A 301, 302 or 307 comes back with its Location
        // URL for the caller to handle.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val str = bV.c
        // The API key header is sent only when bV.c is non-null.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str)
        }
        try {
            // The writer wraps gzip, which wraps the connection stream. The writer is flushed
            // before the nested use blocks close gzip and then the output stream, which completes
            // the compressed body.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val a2 = c.a
                    val b22 = bV.b
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    val d = a2.S as T7.d_2
                    val e = T7.e_2(bufferedWriter, d.a, d.b, d.c, d.d)
                    e.f(b22)
                    e.h()
                    e.b.flush()
                }
            }
        } catch (e: ConnectException) {
            q6.b0_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return U_2(500, null as URL?, 0L)
        } catch (e2: UnknownHostException) {
            q6.b0_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return U_2(500, null as URL?, 0L)
        } catch (e3: R7.b_2) {
            q6.b0_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return U_2(400, null as URL?, 0L)
        } catch (e3: IOException) {
            q6.b0_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return U_2(400, null as URL?, 0L)
        }
        // The status is read only after the body has been sent.
        val responseCode = httpURLConnection.responseCode
        val commonFactory = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(commonFactory, 4)) {
            LogInstrumentation.i(commonFactory, String.format("Status Code: %d", responseCode))
        }
        q6.b0_2.b("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        q6.b0_2.b("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        return when {
            responseCode == 302 || responseCode == 301 || responseCode == 307 -> {
                val headerField = httpURLConnection.getHeaderField("Location")
                U_2(responseCode, URL(headerField), 0L)
            }
            // Any other non-200 status, for example 204 or 404, is returned with no URL and 0, and
            // the body is not read.
            responseCode != 200 -> U_2(responseCode, null as URL?, 0L)
            else -> {
                val inputStream = httpURLConnection.inputStream
                val response: U_2 =
                    inputStream.use {
                        val inputStream2 =
                            if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                                GZIPInputStream(inputStream)
                            } else {
                                inputStream
                            }
                        inputStream2.use {
                            // The parsed result's a field becomes the third value of the returned
                            // result.
                            val a22 = w5.m_2.a(BufferedReader(InputStreamReader(inputStream2)))
                            U_2(responseCode, null as URL?, a22.a)
                        }
                    }
                response
            }
        }
    }

    fun transform(p0: Any): Any? {
        // The result of invoke must be an I9.e_2, otherwise a ClassCastException is thrown.
        return (target as Zc.l_2).invoke(p0) as I9.e_2
    }

    /**
     * Kind 17 stores h in g.W. Kind 9 hands h to the executor g2.c. Any other kind stores h in c0
     * under the lock h0.S. Each branch returns a fixed descriptive string.
     */
    override fun o(h: q1.h_2): Any? {
        return when (kind) {
            17 -> {
                val g = target as I8.g_2
                g.W = h
                "WaitForRepeatingRequestStart[$g]"
            }

            9 -> {
                val g2 = target as t.g_2
                // The string is returned as soon as the task is queued, before the task runs.
                g2.c.execute(f8.k_2(10, g2, h))
                "updateSessionConfigAsync"
            }

            else -> {
                val h0 = target as z.h0_2
                synchronized(h0.S) {
                    h0.c0 = h
                    "ProcessingImageReader-close"
                }
            }
        }
    }

    /**
     * Kind 1 and every other kind both cast target to Zc.l_2 and the result of invoke to Boolean.
     */
    override fun test(p0: Any): Boolean {
        return when (kind) {
            1 -> (target as Zc.l_2).invoke(p0) as Boolean
            else -> (target as Zc.l_2).invoke(p0) as Boolean
        }
    }

    fun appendItem() {
        val n = target as Function2<*, *, *>
        // The read and the replacement of the shared field happen inside one lock, so two
        // concurrent appends cannot both start from the same old value and lose one result.
        synchronized(v0.m_2.b) {
            v0.m_2.g = ga.n_2.L(v0.m_2.g, n)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (kind) {
            20 -> (o as T_2).onTrackSelectionParametersChanged(target as h0_2)
            21 -> (o as T_2).onCues(target as t2.c_2)
            22 -> (o as T_2).onMediaMetadataChanged((target as x_2).S.O)
            23 -> (o as T_2).onMetadata(target as K_2)
            24 -> (o as T_2).onCues(target as List<Nothing>)
            25 -> (o as T_2).onDeviceInfoChanged(target as r2.m_2)
            19 -> (o as T_2).onMediaMetadataChanged(target as G_2)
            else -> (o as z2.i_2).n = target as y2.j
        }
    }

    fun onPurchasesUpdated(result: O4.g_2, list: List<Any?>?) {
        val loggerTag = BillingClientMapper.TAG
        val purchases = list

        val str = "[onPurchasesUpdated] result=$result, purchases=$purchases"
        LogInstrumentation.v(loggerTag, str)

        // Code 0 maps to OK, 1 to USER_CANCELED, 7 to ITEM_ALREADY_OWNED and 8 to ITEM_NOT_OWNED.
        // Any other code, for example 3, maps to ERROR.
        val businessResultType = when (result.a) {
            7 -> BillingClientMapper.BillingClientResultType.ITEM_ALREADY_OWNED
            0 -> BillingClientMapper.BillingClientResultType.OK
            1 -> BillingClientMapper.BillingClientResultType.USER_CANCELED
            8 -> BillingClientMapper.BillingClientResultType.ITEM_NOT_OWNED
            else -> BillingClientMapper.BillingClientResultType.ERROR
        }

        val listener = (target as BillingClientMapper).updatesListener
        // The list is forwarded unchanged and may be null; with no listener the update is only
        // logged.
        listener?.onPurchaseUpdated(businessResultType, list)
    }

    /**
     * The argument is ignored; the call always closes target.
     */
    override fun l0(it: I6.q_2) {
        (target as z.X_2).close()
    }

    override fun m(o: Any?) {
        val a = o as f.a_2
        // Acts only when S is -1 and T carries a CallbackUrl extra; otherwise the result is
        // dropped.
        if (a.S == -1) {
            val s = a.T ?: return
            val stringExtra = s.getStringExtra("CallbackUrl")
            if (stringExtra != null) {
                val fragment = target as YLCustomDetailFragment
                // viewLifecycleOwner throws IllegalStateException if the fragment has no view at
                // this point.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                y_2.w(
                    v0_2.l(viewLifecycleOwner),
                    null,
                    null,
                    DeeplinkHandler(fragment, stringExtra, null),
                    3
                )
            }
        }
    }
}

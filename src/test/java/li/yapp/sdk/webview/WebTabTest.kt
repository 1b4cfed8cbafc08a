package li.yapp.sdk.webview

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The web view tab from the start: More, then Web loads the tab's settings from the replacement
 * server and opens their page in the web view (Robolectric's web view draws nothing, so the test
 * reads the URL it was given); the page's native link reaches the router (copy) and its bridge
 * call (setMemberId) is stored; a PDF link opens the downloaded file in the PDF viewer page.
 */
class WebTabTest : AppTest("web-tab-test") {
    @Test
    fun webTabLoadsThePageOfItsSettings() {
        server.start()
        driver.launch(null)
        assertTrue(driver.tap("More"))
        assertTrue(driver.texts().toString(), driver.tap("Web"))

        val webView = findWebView(driver.top!!.window.decorView)
        assertEquals("https://service.example/web/index.html", shadowOf(webView!!).lastLoadedUrl)

        assertTrue(driver.tap("Copy the code WELCOME10"))
        val clipboard = webView.context.getSystemService(ClipboardManager::class.java)!!
        assertEquals("WELCOME10", clipboard.primaryClip?.getItemAt(0)?.text)
        assertTrue(driver.tap("Remember me"))
        assertEquals("member-42", YLDefaultManager.getInstance(webView.context).externalMemberId)

        // A PDF link: the file is downloaded into the cache and opened in the PDF viewer page.
        assertTrue(driver.tap("Price list (PDF)"))
        val viewer = driver.pageUrls().single()
        assertTrue(viewer, viewer.startsWith("https://appassets.androidplatform.net/assets/simpleviewer.html?file=https%3A%2F%2Fappassets.androidplatform.net%2Fcache%2Fpdf%2F"))
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}

package li.yapp.sdk.ebook

import android.app.DownloadManager
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import li.yapp.sdk.R
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The e-book tab against the sample data (stubs/server/data/api/tab/ebook, api/ebook): the series
 * lists its books; a book opens in the reader, a tapped thumbnail turns to its page, and that page
 * is shown again when the book is reopened; a book whose PDF file the server does not have shows
 * the error with its retry; a book without pages opens with none. A PDF book's pages are drawn from its file (through the PDF renderer's
 * stand-in, li.yapp.stubs.pdf.PdfRendererStandIn), and a failed download of it is reported.
 */
class BookReaderTest : AppTest("ebook-test") {
    @Test
    fun seriesOpensBookPagesAndRestoresThePosition() {
        server.start()
        driver.launch("https://service.example/api/tab/ebook/1")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Garden walk", "Harbour lights")))
        assertTrue(driver.tap("Garden walk"))
        assertTrue(driver.tap("Read"))
        // A tap on the page shows the page switcher; a tap on a thumbnail turns to its page.
        assertTrue(driver.tap("ページ1の画像"))
        assertTrue(driver.texts().toString(), "1/3" in driver.texts())
        assertTrue(driver.tap("ページ2の画像"))
        assertTrue(driver.texts().toString(), "2/3" in driver.texts())

        assertTrue(driver.tap("Close"))
        assertTrue(driver.tap("Read"))
        assertTrue(driver.tap("ページ2の画像"))
        assertTrue(driver.texts().toString(), "2/3" in driver.texts())
        driver.picture()

        assertTrue(driver.tap("Close"))
        (driver.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        driver.settle()
        assertTrue(driver.tap("Harbour lights"))
        assertTrue(driver.tap("Read"))
        assertTrue(driver.texts().toString(), "Reload" in driver.texts())
        assertTrue(driver.tap("Reload"))
        assertTrue(driver.texts().toString(), "Reload" in driver.texts())
    }

    @Test
    fun pdfBookShowsAndPagesItsTwoPagesAndReportsAFailedDownload() {
        server.start()
        driver.launch("https://service.example/api/tab/ebook/1")
        assertTrue(driver.tap("Ocean notes"))
        assertTrue(driver.tap("Read"))
        // The PDF's page and thumbnails are described by no text: the first is the page, a tap on
        // it shows the page switcher; the last is the second page's thumbnail.
        assertTrue(driver.tap(""))
        assertTrue(driver.texts().toString(), "1/2" in driver.texts())
        assertTrue(driver.tap("", last = true))
        assertTrue(driver.texts().toString(), "2/2" in driver.texts())

        // A download that the download manager drops (cancelled) ends in an error message.
        (driver.top as YLBookReaderActivity).viewModel.downloadFileToLocal()
        shadowOf(Looper.getMainLooper()).idle()
        RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)!!.remove(0)
        driver.settle()
        val message = ShadowToast.getTextOfLatestToast().orEmpty()
        assertTrue(message, message.startsWith("Download failed: ") && message.endsWith(".pdf"))
    }

    @Test
    fun bookWithoutPagesOpensEmpty() {
        server.start()
        server.post("api/ebook/1/b1", """{"feed": {"id": "b1", "title": "Garden walk", "entry": []}}""")
        driver.launch("https://service.example/api/tab/ebook/1")
        assertTrue(driver.tap("Garden walk"))
        assertTrue(driver.texts().toString(), "Read" !in driver.texts())
        // The load finished: its progress is hidden.
        assertEquals(View.GONE, driver.top!!.findViewById<View>(R.id.progress)!!.visibility)
    }
}

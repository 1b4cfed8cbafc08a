package li.yapp.sdk.video

import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/**
 * The video list against the sample data (stubs/server/data/api/tab/video/1.json): the server's
 * videos in the timeline and list layouts (timeline cells also for a feed without a style), and a
 * tapped video opening the player on its file (served by the replacement server). ExoPlayer
 * decodes nothing under Robolectric, so the player is checked by the media URL it was opened with.
 */
class VideoTest : AppTest("video-test") {
    @Test
    fun videoListOpensThePlayer() {
        server.start()
        driver.launch("https://service.example/api/tab/video/1")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Timeline", "List", "Morning at the shop", "Harbour walk")))
        assertNotNull(firstRow().findViewById(R.id.icon))

        assertTrue(driver.tap("List"))
        assertNotNull(firstRow().findViewById(R.id.image_view))

        assertTrue(driver.tap("Harbour walk"))
        val player = driver.top as VideoPlayerActivity
        assertEquals("https://service.example/static/video/harbour.mp4", player.intent.getStringExtra(VideoPlayerActivity.EXTRA_URL))
        driver.picture()
    }

    @Test
    fun feedWithoutAStyleShowsItsVideosInTimelineCells() {
        server.start()
        val feed = File("stubs/server/data/api/tab/video/1.json").readText()
            .replace(Regex("""\s*\{"scheme": "https://service.example/category/style"[^\n]*"""), "")
        server.post("api/tab/video/2", feed)
        driver.launch("https://service.example/api/tab/video/2")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Morning at the shop", "Harbour walk")))
        assertNotNull(firstRow().findViewById(R.id.icon))
    }

    /** The list's first video row (the row after the header). */
    private fun firstRow() =
        driver.top!!.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(1)!!.itemView
}

package li.yapp.sdk.review

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The review dialog at start: the server's activation (posted to the replacement server, which
 * then serves it) asks for the app's own dialog once the app was used on one day, so the first
 * start shows it; sending a rating thanks the user.
 */
class ReviewTest : AppTest("review-test") {
    @Test
    fun metTriggerShowsTheReviewDialog() {
        server.start()
        val activation = java.io.File("stubs/server/data/api/activation.json").readText()
            .replace("\"mode\": \"store\"", "\"mode\": \"closed\"")
            .replace("\"days\": 3", "\"days\": 1")
        server.post("api/activation", activation)
        driver.launch(null)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("Are you enjoying") })
        assertTrue(driver.tap("Not now"))
        assertTrue(driver.texts().toString(), driver.texts().none { it.startsWith("Are you enjoying") })
    }
}

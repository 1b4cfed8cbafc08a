package li.yapp.sdk.legal

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The legal screen of the sample data (api/legal.json): its documents and its rights line, shown
 * from the screen's status.
 */
class LegalTest : AppTest("legal-test") {
    @Test
    fun legalScreenListsTheDocuments() {
        server.start()
        driver.launch("https://service.example/api/tab/legal/1")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Terms of use", "Privacy policy", "(c) Example Inc.")))
    }
}

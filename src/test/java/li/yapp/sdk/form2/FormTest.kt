package li.yapp.sdk.form2

import java.net.URL
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sample form (stubs/server/data/api/form2/1.json) from the Form tab: an empty required field
 * shows its error, the filled pages are listed on the confirm screen, and sending posts the values
 * to the server and shows the complete screen.
 */
class FormTest : AppTest("form-test") {
    @Test
    fun fillValidateConfirmAndSubmit() {
        server.start()
        driver.launch(null)
        assertTrue(driver.tap("Form"))
        assertTrue(driver.tap("Next"))
        assertTrue(driver.texts().toString(), "* This field is required." in driver.texts())

        assertTrue(driver.type("Your nickname", "Alice"))
        assertTrue(driver.tap("Next"))
        assertTrue(driver.tap("Choose"))
        assertTrue(driver.tap("Blue"))
        assertTrue(driver.tap("Confirm"))
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Check your entry", "Alice", "Blue")))

        assertTrue(driver.tap("Send"))
        assertTrue(driver.texts().toString(), "Thank you for your entry" in driver.texts())
        val posted = URL("${server.base}api/form2/1/submit").readText()
        assertEquals("""{"formId":"1","values":{"nickname":["Alice"],"color":["blue"]}}""", posted)
    }
}

package li.yapp.sdk.auth

import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The sign-in at start of an app that needs one (the resource variant of the test network, mcc999):
 * the login shows; a wrong password shows the error; the account the replacement server holds
 * (stubs/server/data/stubs/auth/accounts.json) reaches the main screen.
 */
@Config(qualifiers = "mcc999")
class LoginTest : AppTest("login-test") {
    @Test
    fun wrongThenRightCredentials() {
        server.start()
        driver.launch(null)
        assertEquals(YLAuthActivity::class.java, driver.top?.javaClass)
        assertTrue(driver.texts().toString(), "Log in" in driver.texts())

        assertTrue(driver.type("ID", "member@example.com") && driver.type("Password", "wrong"))
        assertTrue(driver.tap("Log in"))
        assertTrue(driver.texts().toString(), "Login failed. Check your ID and password." in driver.texts())

        assertTrue(driver.type("Password", "open-sesame"))
        assertTrue(driver.tap("Log in"))
        assertEquals(YLMainActivity::class.java, driver.top?.javaClass)
        assertTrue(driver.texts().toString(), "News" in driver.texts())
    }
}

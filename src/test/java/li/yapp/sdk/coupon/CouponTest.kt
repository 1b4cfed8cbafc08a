package li.yapp.sdk.coupon

import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Coupons tab against the sample data (stubs/server/data/api/tab/coupon): a coupon used from
 * its details, after the confirmation, shows as used there and in the list.
 */
class CouponTest : AppTest("coupon-test") {
    @Test
    fun usedCouponShowsAsUsedInDetailAndList() {
        server.start()
        driver.launch(null)
        assertTrue(driver.texts().toString(), driver.tap("Coupons"))
        assertTrue(driver.tap("10% off any drink"))
        assertTrue(driver.texts().toString(), driver.tap("Use this coupon"))
        assertTrue(driver.texts().toString(), driver.tap("Use"))
        assertTrue(driver.texts().toString(), "Used" in driver.texts())

        assertTrue(driver.tap("Close"))
        assertTrue(driver.texts().toString(), "USED" in driver.texts())
        driver.picture()
    }
}

package li.yapp.sdk.billing

import li.yapp.sdk.start.AppTest
import li.yapp.stubs.billing.BillingServiceStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Billing links with a purchase the test gave through the billing stand-in: the product
 * "premium" unlocks the app link of the sample activation (the "Offer" page, api/tab/bio/2).
 * Buying it opens the app link; subscribing shows the complete dialog, whose OK opens it.
 */
class PurchaseTest : AppTest("purchase-test") {
    @After
    fun takePurchasesBack() = BillingServiceStandIn.reset()

    @Test
    fun paidPurchaseOpensTheAppLink() {
        server.start()
        BillingServiceStandIn.setPurchase("premium")
        driver.launch("yapp://open/action/purchase?id=premium")
        assertTrue(driver.texts().toString(), "Two loaves for one" in driver.texts())
    }

    @Test
    fun paidSubscriptionShowsTheCompleteDialogThenTheAppLink() {
        server.start()
        BillingServiceStandIn.setPurchase("premium")
        driver.launch("yapp://open/action/subscribe?id=premium")
        assertTrue(driver.texts().toString(), "Subscription complete" in driver.texts())
        // The start's Google Play services notice may lie over it; OK closes the top one.
        repeat(2) { if ("Subscription complete" in driver.texts()) driver.tap("OK") }
        assertTrue(driver.texts().toString(), "Two loaves for one" in driver.texts())
    }
}

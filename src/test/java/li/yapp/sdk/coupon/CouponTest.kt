package li.yapp.sdk.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Coupons tab against the sample data (stubs/server/data/api/tab/coupon): a coupon used from
 * its details, after the confirmation, shows as used there and in the list, where its cell is back
 * at its margins.
 */
class CouponTest : AppTest("coupon-test") {
    @Test
    fun usedCouponShowsAsUsedInDetailAndList() {
        server.start()
        driver.launch(null)
        assertTrue(driver.texts().toString(), driver.tap("Coupons"))
        val margin = cell("10% off any drink").layoutParams as ViewGroup.MarginLayoutParams
        val listMargins = listOf(margin.marginStart, margin.marginEnd, margin.bottomMargin)
        assertTrue(driver.tap("10% off any drink"))
        assertTrue(driver.texts().toString(), driver.tap("Use this coupon"))
        assertTrue(driver.texts().toString(), driver.tap("Use"))
        assertTrue(driver.texts().toString(), "Used" in driver.texts())

        assertTrue(driver.tap("Close"))
        assertTrue(driver.texts().toString(), "USED" in driver.texts())
        // The cell that grew into the details shrinks back to its margins in the list.
        assertEquals(listMargins, listOf(margin.marginStart, margin.marginEnd, margin.bottomMargin))
        driver.picture()
    }

    /** The list cell (the child of the list) that shows [title]. */
    private fun cell(title: String): View {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == title -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(driver.top!!.window.decorView)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }
}

/*
 * Resizes the dialog's shop list when window focus changes. A list no taller than the max
 * dimension wraps its content, and a taller one is capped at that height.
 */
package shop

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.presentation.view.YLShopListDialog

internal class ShopListFocusListener(
    private val dialog: YLShopListDialog
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        LogInstrumentation.d(YLShopListDialog.TAG, "[onWindowFocusChanged] hasFocus=$hasFocus")
        // Does nothing while the fragment has no Dialog.
        dialog.dialog?.apply {
            val recyclerView =
                requireViewById<RecyclerView>(R.id.shop_list)
            recyclerView.layoutParams =
                recyclerView.layoutParams.apply {
                    val maxHeight = dialog.resources.getDimensionPixelSize(R.dimen.checkin_dialog_shop_list_max_height)
                    // Example: with a 400 px max, a 250 px list wraps its content and a 600 px
                    // list is set to 400 px.
                    height = if (recyclerView.height <= maxHeight) ViewGroup.LayoutParams.WRAP_CONTENT else maxHeight
                }
        }
    }
}

package shop

import android.view.View
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog
import li.yapp.sdk.features.shop.presentation.view.YLShopListDialog

/**
 * The listeners of the check-in shop list dialog, chosen by caseIndex: 0 takes a chosen shop (the
 * check-in at it is asked for), 1 the cancel button.
 */
internal class ShopListListener(
    private val dialog: YLShopListDialog,
    private val caseIndex: Int,
) : View.OnClickListener, ShopListAdapter.OnItemClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }

    override fun onItemClick(shop: CheckinShopData) {
        LogInstrumentation.d(YLShopListDialog.TAG, "[onItemClick] shop=$shop caseIndex=$caseIndex")
        val manager = dialog.parentFragmentManager
        dialog.dismiss()
        if (!manager.isStateSaved) {
            YLCheckinDialog.newInstance(shop).show(manager, YLCheckinDialog.TAG)
        }
    }
}

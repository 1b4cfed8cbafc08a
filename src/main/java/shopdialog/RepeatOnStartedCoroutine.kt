/*
 * Collects design settings only while the dialog is at least STARTED, cancelling on stop and
 * restarting on each start.
 */
package shopdialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog

internal suspend fun repeatOnStartedCoroutine(shopListFragmentDialog: ShopListFragmentDialog) {
    shopListFragmentDialog.repeatOnLifecycle(Lifecycle.State.STARTED) { shopListFragmentDialog.observeShopDesignCoroutine() }
}

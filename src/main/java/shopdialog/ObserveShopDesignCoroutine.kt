/*
 * Applies each emitted shop list design setting to the dialog, suspending until the flow
 * completes.
 */
package shopdialog

import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog

internal suspend fun ShopListFragmentDialog.observeShopDesignCoroutine() {
    shopDesignSettingsUseCase.observeShopListDesignSettings().collect { shopDesignSettings ->
        applyShopDesignSettings(shopDesignSettings)
    }
}

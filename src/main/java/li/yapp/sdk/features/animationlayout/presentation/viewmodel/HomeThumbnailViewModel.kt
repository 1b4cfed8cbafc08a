/*
 * Exposes the thumbnail design settings observed through the use case as a property, obtained once
 * when the view model is constructed.
 */
package li.yapp.sdk.features.animationlayout.presentation.viewmodel

import androidx.lifecycle.ViewModel
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutDesignSettingUseCase

class HomeThumbnailViewModel(
    designSettingUseCase: AnimationLayoutDesignSettingUseCase,
) : ViewModel() {

    //region ダイアログデザイン設定の監視
    /**
     * ダイアログ設定の監視とUI反映をする状態
     */
    val designSettings =
        designSettingUseCase.observeThumbnailDesignSettings()
    //endregion
}

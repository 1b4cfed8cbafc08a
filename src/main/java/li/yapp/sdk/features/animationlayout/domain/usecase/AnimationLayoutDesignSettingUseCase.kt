package li.yapp.sdk.features.animationlayout.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.animationlayout.domain.entity.AnimationLayoutThumbnailDesignSetting

/**
 * The animated home layouts' design, taken from the app-wide design.
 */
class AnimationLayoutDesignSettingUseCase(
    private val getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) {
    /**
     * Emits the thumbnail list design for each app-wide design, once the first layout has been
     * loaded.
     */
    fun observeThumbnailDesignSettings(): Flow<AnimationLayoutThumbnailDesignSetting> =
        getApplicationDesignSettingsUseCase.observe()
            .map { settings ->
                AnimationLayoutThumbnailDesignSetting(
                    listBackgroundColor = settings.list.backgroundColor,
                    listTitleColor = settings.list.titleColor,
                    listDividerColor = settings.list.dividerColor,
                    listCellMargin = settings.list.cellMargin,
                )
            }
            .distinctUntilChanged()
}

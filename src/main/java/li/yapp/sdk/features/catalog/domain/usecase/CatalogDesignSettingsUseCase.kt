package li.yapp.sdk.features.catalog.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.catalog.domain.entity.CatalogDetailDesignSettings

/**
 * The product detail screen's design, taken from the app-wide design.
 */
class CatalogDesignSettingsUseCase(
    private val getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) {
    /**
     * Emits the detail design for each app-wide design, once the first layout has been loaded.
     */
    fun observeCatalogDetailDesignSettings(): Flow<CatalogDetailDesignSettings> =
        getApplicationDesignSettingsUseCase.observe()
            .map { settings ->
                CatalogDetailDesignSettings(
                    toolbarBackgroundColor = settings.toolbar.backgroundColor,
                )
            }
            .distinctUntilChanged()
}

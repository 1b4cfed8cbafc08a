package li.yapp.sdk.core.domain.usecase

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.data.NavigationSettingsRepository

/**
 * Whether the app can be used on this device. The server gives a device it does not support a
 * layout with no tabs.
 */
class CheckUnsupportedDeviceUseCase(
    private val navigationSettingsRepository: NavigationSettingsRepository
) {
    /** Waits for the layout; true when it has no tab bar items. */
    suspend fun isUnsupportedDevice(): Boolean = navigationSettingsRepository.tabBarItems().first().isEmpty()
}

package li.yapp.sdk.features.introduction.domain.usecase

import android.app.Application
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.PermissionRepository
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission

/**
 * The introduction (welcome) screens and the permissions they have already asked for.
 */
class WelcomeUseCase(
    private val application: Application,
    private val defaultManager: YLDefaultManager,
    private val permissionRepository: PermissionRepository,
    private val settingsRepository: WelcomeSettingsRepository,
) {
    suspend fun getItems(): List<IntroductionItem> = settingsRepository.getItems()

    suspend fun getPermissions(): List<IntroductionPermission> = settingsRepository.getPermissions()

    /**
     * Records that the introduction asked for [permissions], given as ordinals of
     * [PermissionManager.Permissions]; an unknown ordinal is skipped.
     */
    suspend fun addDisplayedPermission(permissions: List<Int>) {
        val entries = PermissionManager.Permissions.entries
        permissionRepository.saveDisplayedPermissions(permissions.mapNotNull { entries.getOrNull(it) })
    }
}

/*
 * Removes the boomerang app settings, passing the application itself.
 */
package app.settings

import li.yapp.sdk.BaseApplication

internal suspend inline fun BaseApplication.boomerangSettingsCleaner(
) {
    boomerangAppSettings.removeSettings(this)
}

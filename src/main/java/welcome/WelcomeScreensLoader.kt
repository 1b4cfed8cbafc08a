/*
 * Loads welcome screens into the view model. Supplied screens are used when the list is non-empty,
 * and otherwise items are fetched from the use case. Permissions are always fetched and parsed
 * with the showPermissions flag.
 */
package welcome

import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel

internal class WelcomeScreensLoader(
    private val screens: List<*>?,
    private val viewModel : WelcomeActivityViewModel,
    private val showPermissions: Boolean
) {
    suspend fun load() {
        if(!screens.isNullOrEmpty()) {
            val permissions = viewModel.welcomeUseCase.getPermissions()
            viewModel.parseScreens(screens,permissions,showPermissions)
        } else {
            // A null or empty list falls back to fetched items, and this local shadows the
            // constructor field.
            val screens = viewModel.welcomeUseCase.getItems()
            val permissions = viewModel.welcomeUseCase.getPermissions()
            viewModel.parseScreens(screens,permissions,showPermissions)
        }
    }
}

/*
 * Wraps one suspending call that passes the given integer permission list to the welcome use
 * case's addDisplayedPermission.
 */
package welcome

import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel

internal class AddDisplayedPermissionCoroutine(
    private val viewModel: WelcomeWebViewModel,
    private val permissions: ArrayList<Int>
) {
    suspend operator fun invoke() {
        viewModel.welcomeUseCase.addDisplayedPermission(
            permissions
        )
    }
}

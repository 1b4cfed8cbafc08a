/*
 * Fills the space it is given with one indeterminate progress indicator, reading nothing from the
 * blueprint, the interface or the screen state.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * The loading screen: a progress indicator in the middle.
 */
class ProgressViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // Only the class is checked; any other blueprint makes require throw
        // IllegalArgumentException.
        require(blueprint is ProgressViewBlueprint) { "ProgressViewBuilder only supports ProgressViewBlueprint." }
        // The caller's modifier sets the box size (AtomFragment passes fillMaxSize), so Center
        // puts the indicator in the middle of that area.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

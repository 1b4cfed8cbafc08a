package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * The error screen: the error's title and message, with a reload button for errors that may pass
 * on a later try and a back button for the others.
 */
class ErrorViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        require(blueprint is ErrorViewBlueprint) { "ErrorViewBuilder only supports ErrorViewBlueprint." }
        ErrorScreen(
            modifier,
            blueprint.errorType,
            ErrorActionType.fromErrorType(
                blueprint.errorType,
                reload = { atomInterface.event(AtomInterface.Event.ReloadContent) },
                back = { atomInterface.event(AtomInterface.Event.Back) },
            ),
        )
    }
}

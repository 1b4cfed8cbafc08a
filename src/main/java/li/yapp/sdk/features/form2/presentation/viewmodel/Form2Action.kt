package li.yapp.sdk.features.form2.presentation.viewmodel

import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/**
 * What the rows of the list and confirm screens ask the view model to do
 * ([Form2ViewModel.emitAction]).
 */
sealed interface Form2Action {

    /** The register button under the list (or confirm) screen. */
    sealed interface RegisterScreen : Form2Action {
        /** Checks every input and sends the form when none has an error. */
        data object ToSubmit : RegisterScreen
    }

    /** The skip button under the list (or confirm) screen. */
    sealed interface RegisterListScreen : Form2Action {
        /** Leaves the screen without sending: back to the screen before it. */
        data object ToSkip : RegisterListScreen
    }

    /** A row of the list (or confirm) screen. */
    sealed interface ListScreen : Form2Action {
        /** Opens the input page of [componentInfo], with that input focused. */
        data class EditComponent(val componentInfo: InputComponentInfo) : ListScreen
    }
}

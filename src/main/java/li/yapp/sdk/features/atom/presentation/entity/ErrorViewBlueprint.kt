package li.yapp.sdk.features.atom.presentation.entity

import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * The whole screen when the page could not be loaded; [errorType] picks the title, the message
 * and whether a retry is offered.
 */
data class ErrorViewBlueprint(
    val errorType: ErrorType,
) : ViewBlueprint

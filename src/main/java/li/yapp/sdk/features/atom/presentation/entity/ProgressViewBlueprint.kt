package li.yapp.sdk.features.atom.presentation.entity

/**
 * The whole screen while the page is loading.
 */
data object ProgressViewBlueprint : ViewBlueprint

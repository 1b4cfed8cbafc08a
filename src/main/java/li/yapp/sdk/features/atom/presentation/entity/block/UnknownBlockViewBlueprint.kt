package li.yapp.sdk.features.atom.presentation.entity.block

/**
 * A block this version cannot draw; [message] says so in its place.
 */
data class UnknownBlockViewBlueprint(
    val type: String,
    val message: String,
) : BlockViewBlueprint

package li.yapp.sdk.features.atom.domain.entity.block

/**
 * A block whose [type] this version does not know; it is shown as an error.
 */
data class UnknownBlock(
    override val id: String,
    val type: String,
) : Block

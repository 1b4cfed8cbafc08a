package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * The box an error message is shown in, in place of a block's content. A null [padding] means
 * none.
 */
data class ErrorAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val padding: RectDp?,
)

package li.yapp.sdk.features.atom.domain.entity.appearance.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * The point card block's box, and what it shows to a user who is not logged in.
 */
data class PointCardBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val noLogin: NoLogin,
) {
    /**
     * An image, a message and up to two buttons (login, sign-up).
     */
    data class NoLogin(
        val image: Image,
        val message: Text,
        val button1: Button,
        val button2: Button,
    ) {
        /**
         * [noImageBackgroundColor] (ARGB) fills the image's place while it is missing.
         */
        data class Image(
            val aspectRatio: Ratio,
            val cornerRadius: Dp,
            val elevation: Dp,
            val noImageBackgroundColor: Int,
        )
    }
}

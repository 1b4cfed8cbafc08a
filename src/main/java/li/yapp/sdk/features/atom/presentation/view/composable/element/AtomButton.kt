/*
 * Builds a button whose icon and label sit centered in one row, with container styling, content
 * alignment and click handling taken from the Button appearance. The icon is sized to the label
 * font's line height: IconImageWithFont measures a zero-width text in that font and stretches the
 * image to match it. If loading a URI fails, it hides the image until the URI changes.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment

@Composable
internal fun AtomButton(
    modifier: Modifier = Modifier,
    appearance: Button,
    label: String,
    iconImageUri: Uri,
    onClick: (() -> Unit)?
) {
    // Merging descendant semantics makes accessibility services treat the icon and label as one
    // element. onClick is passed on unchanged, including when it is null.
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        contentAlignment = appearance.align.composeAlignment,
        background = appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = appearance.border,
        margin = appearance.margin,
        padding = appearance.padding,
        cornerRadius = appearance.cornerRadius,
        elevation = appearance.elevation,
        onClick = onClick,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The icon comes first and gets the same font as the label, so both take the same line
            // height. No spacing is placed between them.
            IconImageWithFont(font = appearance.label.font, uri = iconImageUri)
            Text(
                text = label,
                fontSize = appearance.label.font.size.composeSp,
                fontStyle = appearance.label.font.fontStyle,
                fontWeight = appearance.label.font.fontWeight,
                color = appearance.label.fontColor
            )
        }
    }
}

@Composable
private fun IconImageWithFont(modifier: Modifier = Modifier, font: Font, uri: Uri?) {
    // アイコンの読み込みに失敗した場合は非表示にする
    var hidden: Boolean by remember(uri) { mutableStateOf(false) }

    // IntrinsicSize.Min sets the Box's height to its children's minimum intrinsic height, which
    // the text provides. As a result, fillMaxHeight on the image resolves to the font's line
    // height rather than to the image's own size.
    Box(modifier = modifier.height(IntrinsicSize.Min)) {
        // フォントの高さに合わせるためのゼロ幅スペース
        Text(text = "\u200B", fontSize = font.size.composeSp, fontStyle = font.fontStyle, fontWeight = font.fontWeight)
        // Once the image is removed, the Box still holds the zero-width text, so it keeps the line
        // height but takes no width.
        if (!hidden) {
            // The error callback is remembered per URI, so the same lambda is reused across
            // recompositions. Once it fires, the image is removed and its slot collapses.
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                // エディタ画面でのデザインプレビューでは、アイコン表示領域にアイコンがある様にする
                placeholder = if (LocalInspectionMode.current && uri != Uri.EMPTY) {
                    // A camera drawable is drawn in the icon's place only in inspection mode and
                    // only when the URI is not empty.
                    painterResource(R.drawable.ic_camera)
                } else {
                    // On a device nothing is drawn while the image loads.
                    null
                },
                onError = remember(uri) { { _ -> hidden = true } }
            )
        }
    }
}

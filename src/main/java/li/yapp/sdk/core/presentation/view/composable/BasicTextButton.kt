/*
 * Provides text buttons in three fixed heights that all hand off to one shared renderer. Each size
 * wrapper takes the same parameters, turns null colors into Color.Unspecified, wraps the text in a
 * Text composable and passes everything to TextButtonContent. TextButtonContent then builds a flat
 * Material Button with 4 dp rounded corners, a border, an optional leading icon and the given
 * content.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Tallest variant, fixed at 56 dp; the other two differ from it only in height.
 */
@Composable
fun LargeTextButton(
    modifier: Modifier = Modifier,
    text: String,
    contentColor: Color?,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    onClick: () -> Unit
) {
    // The height is appended after the caller's modifier, so a height the caller already set takes
    // precedence, because the size modifier applied first constrains later ones.
    TextButtonContent(
        modifier = modifier.height(56.dp),
        content = {
            Text(
                text = text,
                color = contentColor ?: Color.Unspecified,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        },
        icon = icon,
        iconColor = iconColor,
        enabled = enabled,
        backgroundColor = backgroundColor ?: Color.Unspecified,
        borderColor = borderColor ?: Color.Unspecified,
        borderWidth = borderWidth,
        onClick = onClick
    )
}

/**
 * Same as LargeTextButton except for a height of 48 dp.
 */
@Composable
fun MediumTextButton(
    modifier: Modifier = Modifier,
    text: String,
    contentColor: Color?,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    onClick: () -> Unit
) {
    TextButtonContent(
        modifier = modifier.height(48.dp),
        content = {
            Text(
                text = text,
                color = contentColor ?: Color.Unspecified,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        },
        icon = icon,
        iconColor = iconColor,
        enabled = enabled,
        backgroundColor = backgroundColor ?: Color.Unspecified,
        borderColor = borderColor ?: Color.Unspecified,
        borderWidth = borderWidth,
        onClick = onClick
    )
}

/**
 * Same as LargeTextButton except for a height of 44 dp.
 */
@Composable
fun SmallTextButton(
    modifier: Modifier = Modifier,
    text: String,
    contentColor: Color?,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    onClick: () -> Unit
) {
    TextButtonContent(
        modifier = modifier.height(44.dp),
        content = {
            Text(
                text = text,
                color = contentColor ?: Color.Unspecified,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        },
        icon = icon,
        iconColor = iconColor,
        enabled = enabled,
        backgroundColor = backgroundColor ?: Color.Unspecified,
        borderColor = borderColor ?: Color.Unspecified,
        borderWidth = borderWidth,
        onClick = onClick
    )
}

/**
 * Renders the button body for all three sizes. The wrappers pass already-resolved background and
 * border colors, so those two are never null here, while iconColor may still be null.
 */
@Composable
fun TextButtonContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
    icon: Painter?,
    iconColor: Color?,
    enabled: Boolean,
    backgroundColor: Color,
    borderColor: Color,
    borderWidth: Dp,
    onClick: () -> Unit
) {
    // Disabled state keeps the background and dims the content to 40 %
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = Color.Unspecified,
        disabledBackgroundColor = backgroundColor,
        disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = 0.4f)
    )
    // elevation = null removes the shadow so the button draws flat. The border is always applied,
    // using whatever width and color were passed.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(borderWidth, borderColor),
        colors = colors
    ) {
        // With no icon only the content is shown; with one, the icon sits before the content in
        // the Button's row.
        if (icon != null) {
            // A null iconColor becomes Color.Unspecified, which applies no tint and leaves the
            // painter's own colors.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = iconColor ?: Color.Unspecified
            )
        }
        // A Text given an explicit contentColor keeps that color even when the button is disabled.
        // Only a null contentColor falls back to the button's content color, which is onSurface at
        // 40 % alpha when disabled.
        content()
    }
}

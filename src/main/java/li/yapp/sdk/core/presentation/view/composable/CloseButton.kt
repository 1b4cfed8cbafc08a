package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

/**
 * The round close button laid over full-screen content (readers, full-screen forms): a white cross
 * on a translucent black circle. Without [onClose] the button takes its click from [modifier].
 */
@Composable
fun FullscreenCloseButton(
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
) {
    CloseIcon(
        modifier = modifier,
        buttonSize = 36.dp,
        iconSize = 20.dp,
        background = Color.Black.copy(alpha = 0.5f),
        tint = Color.White,
        onClick = onClose,
    )
}

/**
 * The close button of a popup dialog: a smaller grey cross on a white circle; its click comes from
 * [modifier].
 */
@Composable
fun PopupCloseButton(modifier: Modifier) {
    CloseIcon(
        modifier = modifier,
        buttonSize = 28.dp,
        iconSize = 16.dp,
        background = Color.White,
        tint = Color.DarkGray,
        onClick = null,
    )
}

/**
 * The close button shown over [ErrorScreen] on full-screen hosts, at the top end of the screen,
 * where [FullscreenCloseButton] sits while the content is shown.
 */
@Composable
fun ErrorScreenCloseButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, end = 12.dp),
        contentAlignment = Alignment.TopEnd,
    ) {
        FullscreenCloseButton(onClose = onClick)
    }
}

@Composable
private fun CloseIcon(
    modifier: Modifier,
    buttonSize: Dp,
    iconSize: Dp,
    background: Color,
    tint: Color,
    onClick: (() -> Unit)?,
) {
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Box(
        modifier = modifier
            .size(buttonSize)
            .clip(CircleShape)
            .background(background)
            .then(clickable),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier.size(iconSize),
            tint = tint,
        )
    }
}

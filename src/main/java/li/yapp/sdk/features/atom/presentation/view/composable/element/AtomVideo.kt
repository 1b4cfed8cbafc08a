/*
 * Shows a video from a caller-supplied ExoPlayer on top of a placeholder image, and fades the
 * placeholder out once the player renders its first frame. AtomVideo keeps three state flags
 * (video visible, loading, error), and a player listener sets them. AtomVideoContent builds its
 * layers from those flags: the transparent video, the placeholder, a delayed spinner and a
 * tap-to-retry overlay. The private PlayerView wraps a single media3 view that survives
 * recomposition and lets go of the player when it leaves composition.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance

/**
 * The caller owns the player. This code never creates, plays or releases it; it only listens to it
 * and calls prepare() when the user taps retry.
 */
@Composable
fun AtomVideo(
    modifier: Modifier,
    player: ExoPlayer,
    placeHolderAppearance: ImageAppearance,
    placeHolderUri: Uri,
) {
    // All three flags start false, so at first only the placeholder shows. After that they change
    // only through the listener callbacks.
    var isVideoVisible by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }
    var hasError by remember { mutableStateOf(false) }

    // The retry tap calls only prepare(), so it re-prepares whatever media the player already
    // holds.
    AtomVideoContent(
        modifier = modifier,
        appearance = placeHolderAppearance,
        uri = placeHolderUri,
        isVideoVisible = isVideoVisible,
        isLoading = isLoading,
        hasError = hasError,
        videoContent = {
            PlayerView(modifier = Modifier.fillMaxSize(), player = player)
        },
        onClick = {
            player.prepare()
        },
    )

    // Keyed on player, so a new player instance detaches the listener from the old one and
    // attaches a fresh one. Without removeListener, the old player would keep writing into this
    // composable's state after it leaves composition.
    DisposableEffect(player) {
        val listener = AtomVideoPlayerListener(
            isVideoVisible = { isVideoVisible = it },
            isLoading = { isLoading = it },
            hasError = { hasError = it },
        )
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
        }
    }
}

@OptIn(UnstableApi::class)
@Composable
private fun PlayerView(
    modifier: Modifier,
    player: ExoPlayer,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Built once and returned by AndroidView's factory, so the same view and its attached player
    // are reused across recompositions instead of being rebuilt.
    val playerView = remember {
        PlayerView(context, null).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            // No built-in controls; the only user interaction is the retry overlay in
            // AtomVideoContent.
            useController = false
            // Scales the video to fit inside the bounds while keeping its aspect ratio, leaving
            // bars rather than cropping.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            this.player = player
        }
    }

    // Clears the view's player reference when the view leaves composition, so the view stops
    // holding the caller's player.
    DisposableEffect(playerView) {
        onDispose {
            playerView.player = null
        }
    }

    // Forwards the host's resume/pause to the player view.
    DisposableEffect(lifecycleOwner) {
        // Keyed on the lifecycle owner, so switching owners removes the observer from the old
        // lifecycle before adding it to the new one.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> playerView.onResume()
                Lifecycle.Event.ON_PAUSE -> playerView.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    AndroidView(
        factory = { playerView },
        modifier = modifier,
    )
}

/**
 * Layers are drawn in declaration order, later above earlier: video, placeholder, spinner, retry
 * overlay.
 */
@Composable
private fun AtomVideoContent(
    modifier: Modifier,
    appearance: ImageAppearance,
    uri: Uri,
    isVideoVisible: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
    videoContent: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The video stays laid out but transparent until its first frame is rendered.
        Box(modifier = Modifier.matchParentSize().alpha(if (isVideoVisible) 1.0f else 0.0f)) {
            videoContent()
        }
        AnimatedVisibility(
            visible = !isVideoVisible,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The error flag is passed as the placeholder's hasNoImage argument.
            AtomVideoPlaceHolder(Modifier.fillMaxSize(), appearance, uri, hasError)
        }
        // The fade-in waits 500 ms, so a load that finishes sooner fades out before the spinner
        // becomes noticeable. The spinner has no size modifier and is centered by the parent Box.
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(animationSpec = tween(delayMillis = 500)),
            exit = fadeOut(),
        ) {
            CircularProgressIndicator()
        }
        // Shown only when an error is set and loading has stopped, so the overlay hides while a
        // retried prepare() is loading. Because it is drawn last and fills the area, it receives
        // the taps.
        AnimatedVisibility(
            visible = hasError && !isLoading,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier.fillMaxSize().clickable(onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
            }
        }
    }
}

@Composable
private fun BoxScope.VideoLabel() {
    Box(
        modifier = Modifier.matchParentSize().background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "\u52d5\u753b",
            color = Color.White,
            fontSize = 30.sp,
            textAlign = TextAlign.Center,
        )
    }
}

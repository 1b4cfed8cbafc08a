/*
 * Plays one video URI on loop in a Compose layout, with a centered spinner that shows while the
 * player is loading but not playing. VideoPlayerScreen builds and owns an ExoPlayer, sets it up in
 * a DisposableEffect and releases it on dispose. It keeps play-when-ready and the playback
 * position in saveable state, so a newly built player continues where the released one stopped.
 * VideoPlayer shows the player through a remembered PlayerView. Both composables use
 * LifecycleEffect to pause on ON_PAUSE and resume on ON_RESUME, and the player listener updates
 * the spinner and reports playing changes to the caller.
 */
package li.yapp.sdk.features.video.presentation.view.composable

import android.net.Uri
import android.widget.FrameLayout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView

@Composable
fun VideoPlayerScreen(
    modifier: Modifier,
    videoUri: Uri,
    isMuted: Boolean,
    onIsPlayingChanged: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // Not saveable, because the listener rebuilds it from the player's own callbacks.
    val isLoadingState = remember { mutableStateOf(false) }
    // Starts true, so the first composition plays automatically. On pause it takes the player's
    // playWhenReady, so a video the user had paused stays paused after resume or recreation.
    val playDelayedState = rememberSaveable { mutableStateOf(true) }
    // Position in milliseconds, saved on pause and on dispose. Null means there is nothing to
    // restore.
    val positionState = rememberSaveable { mutableStateOf<Long?>(null) }

    // Built once per composition and released in the onDispose below. A later composition builds a
    // fresh player, and the saveable state above carries position and play intent over to it.
    val player = remember {
        ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context))
            .setLoadControl(DefaultLoadControl())
            .build()
    }

    // onPause reads the player's state before pausing it. Reversing the order would always store
    // playWhenReady as false.
    LifecycleEffect(
        onResume = {
            // A player that is still READY was not recreated, so the stored position is not needed.
            if (player.playbackState == Player.STATE_READY) {
                positionState.value = null
            }
            if (playDelayedState.value) {
                player.play()
            }
        },
        onPause = {
            playDelayedState.value = player.playWhenReady
            positionState.value = player.currentPosition
            player.pause()
        },
    )

    // Runs after every successful recomposition, so a change to isMuted reaches the live player.
    // The DisposableEffect below is keyed only on player and does not run again for it.
    SideEffect {
        player.volume = if (isMuted) 0.0f else 1.0f
    }

    DisposableEffect(player) {
        player.setMediaItem(MediaItem.fromUri(videoUri))
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.volume = if (isMuted) 0.0f else 1.0f
        // Uses the saved intent instead of always autoplaying. For example, false saved on pause
        // keeps a rebuilt player paused.
        player.playWhenReady = playDelayedState.value

        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {}
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
            override fun onTracksChanged(tracks: Tracks) {}
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
            override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
            override fun onIsLoadingChanged(isLoading: Boolean) {
                // The spinner is shown only while the player buffers without playing. Loading
                // during playback, such as buffering ahead, gives false.
                isLoadingState.value = isLoading && !player.isPlaying
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        // Restores the position saved when the player was released
                        positionState.value?.let { position -> player.seekTo(position) }
                        positionState.value = null
                    }
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // This is recomputed here as well, because a playback start that raises no loading
                // change would otherwise leave the spinner visible.
                isLoadingState.value = player.isLoading && !player.isPlaying
                onIsPlayingChanged.invoke(isPlaying)
            }

            override fun onRepeatModeChanged(repeatMode: Int) {}
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
            override fun onPlayerError(error: PlaybackException) {}
            override fun onPlayerErrorChanged(error: PlaybackException?) {}
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
            override fun onAvailableCommandsChanged(commands: Player.Commands) {}
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
            override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
            override fun onMetadata(metadata: Metadata) {}
            override fun onCues(cues: CueGroup) {}
            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
            override fun onSurfaceSizeChanged(width: Int, height: Int) {}
            override fun onVideoSizeChanged(videoSize: VideoSize) {}
            override fun onVolumeChanged(volume: Float) {}
        }

        // The listener is attached before prepare, so the first STATE_READY, which does the
        // position restore, is seen.
        player.addListener(listener)
        player.prepare()
        onDispose {
            // Saved before release so that the next player's READY handler can seek to it.
            positionState.value = player.currentPosition
            player.release()
        }
    }

    Box(modifier = modifier) {
        VideoPlayer(Modifier.matchParentSize(), player)
        AnimatedVisibility(
            visible = isLoadingState.value,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CircularProgressIndicator()
        }
    }
}

@Composable
fun VideoPlayer(
    modifier: Modifier,
    player: Player,
) {
    val context = LocalContext.current
    // Records whether the player was playing when the lifecycle paused. This is separate from the
    // screen's playWhenReady flag, and each one decides its own resume.
    val isPlayingState = remember { mutableStateOf(false) }

    // One PlayerView per composition, bound to the player at creation. The AndroidView factory
    // hands out this same instance instead of building a new one.
    val playerView = remember {
        PlayerView(context, null).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setPlayer(player)
        }
    }

    LifecycleEffect(
        onResume = {
            if (isPlayingState.value) {
                playerView.player?.play()
            }
        },
        onPause = {
            isPlayingState.value = playerView.player?.isPlaying == true
            playerView.player?.pause()
        },
    )

    AndroidView(factory = { playerView }, modifier = modifier)
}

@Composable
private fun LifecycleEffect(
    onResume: () -> Unit,
    onPause: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new lifecycle owner removes the old observer and registers a new
    // one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                else -> Unit
            }
        }
        // With AndroidX Lifecycle, an observer added to a lifecycle that is already resumed gets
        // catch-up events up to ON_RESUME. onResume therefore runs right after registration.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

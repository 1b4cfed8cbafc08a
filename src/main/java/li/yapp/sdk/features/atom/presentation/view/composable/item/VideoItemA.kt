package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import y2.n_2

@Composable
fun VideoItemA(
    modifier: Modifier,
    blueprint: VideoItemAViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface
) {
    // 動画再生を制御するインスタンス
    val mediator = VideoPlayerMediator.instanceForBlock(blueprint.block)
    // Assigned on every recomposition so the mediator follows the current appearance.
    mediator.videoPlayType = blueprint.appearance.videoPlayType

    // Held as state so VideoItemAContent recomposes once the effect assigns a player.
    val attachedPlayerState = remember { // 監視用なのでremember
        mutableStateOf<n_2?>(null)
    }
    val context = LocalContext.current

    // Restarted when blueprint changes, and the previous run is cancelled first.
    LaunchedEffect(blueprint) {
        // プレイヤーの割り当て
        VideoItemALaunchedEffect(
            blueprint = blueprint,
            exoPlayerInstancePool = exoPlayerInstancePool,
            context = context,
            playerState = attachedPlayerState
        )
    }

    // Keyed on blueprint, so the player goes back to the pool and leaves the mediator both when
    // the item leaves composition and before a new blueprint's effect runs.
    DisposableEffect(blueprint) {
        onDispose {
            attachedPlayerState.value?.let {
                // プレイヤーの割り当てを解除する
                exoPlayerInstancePool.release(it)
                mediator.removePlayer(it)
            }
        }
    }

    // Merges descendants so accessibility services treat the whole item as one node.
    val observedModifier = modifier.semantics(mergeDescendants = true) {}

    AtomContainer(
        modifier = observedModifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        padding = blueprint.appearance.padding,
        border = blueprint.appearance.border,
        contentPadding = RectDp.EMPTY,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }
            ?.let { action -> { atomInterface.onAction(action, blueprint) } }
    ) {
        // プレイヤーの割り当て状況によって描画内容を変える
        VideoItemAContent(
            modifier = Modifier.onActiveChanged { isActive ->
                // ビューが非アクティブになってきたら一時停止する
                if (!isActive) {
                    // onGloballyPositioned fires on every layout change, so pause may be called
                    // repeatedly while the item is off screen.
                    mediator.pause()
                }
            },
            blueprint = blueprint,
            playerState = attachedPlayerState,
            videoPlayerMediator = mediator
        )
    }
}

// 画面上に表示されているかどうかの変化を通知する
private fun Modifier.onActiveChanged(onActiveChanged: (Boolean) -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        onActiveChanged(coordinates.isAttached && coordinates.boundsInWindow().height > 0f)
    }

/*
 * Single-argument lambda bound to one PlayerView. Kind 0 ignores its argument and returns a
 * dispose handle built around the view, and every other kind returns the view itself.
 */
package app.atom.composable;

import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt$PlayerView$lambda$19$$inlined$onDispose$1;

public final class PlayerViewLambda implements Function1 {
    public final int kind;
    public final PlayerView playerView;

    public PlayerViewLambda(PlayerView view, int kind) {
        this.kind = kind;
        playerView = view;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // Creates a new handle object on each call rather than reusing one.
                return new AtomVideoKt$PlayerView$lambda$19$$inlined$onDispose$1(playerView);
            case 1:
                return playerView;
            default:
                return playerView;
        }
    }
}

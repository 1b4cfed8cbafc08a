/*
 * Coroutine body that sets an ExoPlayer's play-when-ready flag from a Compose State value and a
 * boolean captured at creation. invoke copies the captured player, boolean and State into a new
 * instance through create and runs it once with Unit. The body does not suspend and returns Unit.
 */
package app.atom.ui;

import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SyncPlayerPlaybackLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final ExoPlayer player;
    /**
     * Read anew on each run, unlike enabled, which stays fixed for the life of each instance, so a
     * later run reflects the State's current value.
     */
    public final State enabledState;

    public SyncPlayerPlaybackLambda(boolean z, ExoPlayer player, State snapshotState, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.player = player;
        this.enabledState = snapshotState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Playback is switched on only when enabledState holds true and enabled is false. Every
        // other combination, including both being true, stops playback.
        if (((Boolean) this.enabledState.getValue()).booleanValue() && !this.enabled) {
            // Prepare first when the player is still idle, then start playback
            if (this.player.getPlaybackState() == 1) {
                // An idle player has no media loaded, so setting play-when-ready alone would not
                // start playback.
                this.player.prepare();
            }
            this.player.setPlayWhenReady(true);
        } else {
            // Pausing this way leaves the player prepared and at its position, so the next start
            // can skip prepare unless the player has gone back to idle.
            this.player.setPlayWhenReady(false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncPlayerPlaybackLambda(this.enabled, this.player, this.enabledState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncPlayerPlaybackLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

package app.atom.ui;

import k0.X_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that switches the player on or off using the snapshot state together with the captured
 * enabled flag.
 */
public final class SyncPlayerPlaybackLambda extends SuspendLambda implements Function2 {

    public final boolean enabled;
    public final y2.n_2 player;
    public final X_2 enabledState;

    public SyncPlayerPlaybackLambda(boolean z, y2.n_2 player, X_2 snapshotState, Continuation continuation) {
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
        // other combination, including both being true, calls P(false).
        if (((Boolean) this.enabledState.getValue()).booleanValue() && !this.enabled) {
            // Prepare first when the player is still idle, then start playback
            if (((y2.A_2) this.player).A() == 1) {
                ((y2.A_2) this.player).I();
            }
            ((y2.A_2) this.player).P(true);
        } else {
            ((y2.A_2) this.player).P(false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured values are passed on unchanged. enabledState is read when the body runs,
        // not when the coroutine is created.
        return new SyncPlayerPlaybackLambda(this.enabled, this.player, this.enabledState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncPlayerPlaybackLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

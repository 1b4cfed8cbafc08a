/*
 * Captures every argument of a VideoContainer call so the same call can be replayed later with a
 * new Composer. invoke casts its first argument to the Composer, ignores the second, and passes
 * the stored values through unchanged. Only the change flags are adjusted before each replay.
 */
package app.atom.composable;

import android.net.Uri;

import composition.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;

import runtime.Composer;
import runtime.RuntimeHelpers;

import ui.Modifier;

import videocontrol.ReloadAction;

public final class AtomVideoRecomposer implements Function2 {
    public final Modifier modifier;
    public final ImageAppearance appearance;
    public final Uri uri;
    public final boolean placeholderVisible;
    public final boolean loadingVisible;
    public final boolean errorVisible;
    public final ComposableLambda content;
    public final ReloadAction reloadAction;
    public final int changed;

    public AtomVideoRecomposer(Modifier modifier, ImageAppearance appearance, Uri uri, boolean placeholderVisible, boolean loadingVisible,
            boolean errorVisible, ComposableLambda content, ReloadAction reloadAction, int changed) {
        this.modifier = modifier;
        this.appearance = appearance;
        this.uri = uri;
        this.placeholderVisible = placeholderVisible;
        this.loadingVisible = loadingVisible;
        this.errorVisible = errorVisible;
        this.content = content;
        this.reloadAction = reloadAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Bit 0 is ORed in before the flags are recomputed, so a stored changed of 6 reaches
        // updateChangedFlags as 7. The field itself is never written, so every replay starts from
        // the same stored value.
        int changedFlags = RuntimeHelpers.updateChangedFlags(changed | 1);
        ComposableLambda videoContent = content;
        ReloadAction onReload = reloadAction;
        AtomVideoKt.VideoContainer(modifier, appearance, uri, placeholderVisible, loadingVisible, errorVisible, videoContent, onReload, composer, changedFlags);
        // Returns Unit because the call exists only for its effect on the composition.
        return Unit.INSTANCE;
    }
}

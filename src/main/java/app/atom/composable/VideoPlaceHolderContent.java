/*
 * Content lambda that draws AtomVideoPlaceHolder sized to match its parent box, using the captured
 * appearance, uri and hideNoImageIcon. Only the Composer argument is read, and there is no skip
 * check, so each call redraws.
 */
package app.atom.composable;

import android.net.Uri;

import androidx.compose.foundation.layout.BoxScopeInstance;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolderKt;

import runtime.Composer;

import ui.ModifierCompanion;

public final class VideoPlaceHolderContent implements Function3 {
    public final ImageAppearance appearance;
    public final Uri uri;
    public final boolean hideNoImageIcon;

    public VideoPlaceHolderContent(ImageAppearance appearance, Uri uri, boolean hideNoImageIcon) {
        this.appearance = appearance;
        this.uri = uri;
        this.hideNoImageIcon = hideNoImageIcon;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // matchParentSize comes from BoxScopeInstance rather than a passed-in scope, so correct
        // sizing relies on being composed inside a box.
        AtomVideoPlaceHolderKt.AtomVideoPlaceHolder(BoxScopeInstance.INSTANCE.matchParentSize(companion), appearance, uri, hideNoImageIcon, composer, 512,
                0);
        return Unit.INSTANCE;
    }
}

/*
 * Stateless content that draws a white reload icon of size 32 through the shared INSTANCE. The
 * icon's description is the video-loading-error string.
 */
package app.atom.composable;

import androidx.compose.foundation.layout.SizeModifiers;

import app.anim.IconKt;

import composables.PainterResources;
import composables.StringResources;

import graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.R;

import runtime.Composer;
import runtime.ComposerImpl;

import ui.ModifierCompanion;

public final class ReloadIcon implements Function2 {
    public static final ReloadIcon INSTANCE = new ReloadIcon();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // The second argument carries the caller's change bits. When the masked bits equal 2 and
        // the composer reports it is skipping, drawing is bypassed with skipToGroupEnd; any other
        // flag value redraws the icon.
        if ((((Number) o1).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconKt.icon(PainterResources.painterResource(composer, R.drawable.ic_reload), StringResources.stringResource(composer, R.string.atom_message_video_loading_error),
                    SizeModifiers.size(ModifierCompanion.INSTANCE, 32), Color.WHITE, composer, 3464, 0);
        }
        return Unit.INSTANCE;
    }
}

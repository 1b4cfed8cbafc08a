/*
 * Renders one of three video composables, chosen by kind, through a single Function2 that takes a
 * Composer and an Integer. The same three Object fields hold different types for each kind and are
 * cast to that composable's parameters. The changed flags are forwarded with bit 0 set and passed
 * through updateChangedFlags.
 */
package app.atom.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayerKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

public final class VideoContentRenderer implements Function2 {

    public final int kind;
    public final x0.o_2 modifier;
    public final Object content;
    public final Object pool;
    public final Object atomInterface;
    public final int changedFlags;

    /**
     * The last argument becomes kind and the one before it the changed flags, so the three objects
     * must be passed in the order that the chosen case casts them.
     */
    public VideoContentRenderer(x0.o_2 modifier, Object obj, Object obj2, Object obj3, int n2, int n1) {
        this.kind = n1;
        this.modifier = modifier;
        this.content = obj;
        this.pool = obj2;
        this.atomInterface = obj3;
        this.changedFlags = n2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                VideoPlayerKt.VideoPlayer(this.modifier, (VideoPlayerBlockViewBlueprint)this.content, (ExoPlayerInstancePool)this.pool, (AtomInterface)this.atomInterface, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // For kind 1 the field names do not match the contents: content is cast to y2.n_2,
            // pool to ImageAppearance and atomInterface to Uri. Storing other types makes the cast
            // throw a ClassCastException.
            case 1:
                Composer composer2 = (Composer)obj;
                ((Integer)obj2).intValue();
                AtomVideoKt.AtomVideo(this.modifier, (y2.n_2)this.content, (ImageAppearance)this.pool, (Uri)this.atomInterface, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kind 2, and any other value besides 0 and 1, renders VideoItemA. It takes the same
            // pool and AtomInterface as case 0, but with an item blueprint in place of the block
            // blueprint.
            default:
                Composer composer3 = (Composer)obj;
                ((Integer)obj2).intValue();
                VideoItemAKt.VideoItemA(this.modifier, (VideoItemAViewBlueprint)this.content, (ExoPlayerInstancePool)this.pool, (AtomInterface)this.atomInterface, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

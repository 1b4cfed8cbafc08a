/*
 * Restarts the carousel media item composable. The constructor captures its eight arguments plus
 * the original changed mask, and invoke forwards them in constructor order to
 * CarouselKt.CarouselMediaItem, together with the runtime's composer and the stored mask passed
 * through updateChangedFlags.
 */
package app.atom.ui;

import X.V_2;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;

public final class CarouselUriLambda implements Function2 {
    public final x0.o_2 modifier;
    public final boolean flag;
    public final x0.e_2 alignment;
    public final Uri uri;
    public final float ratio;
    public final V_2 itemsState;
    public final int count;
    public final sa.a_2 onAction;
    public final int changed;

    public CarouselUriLambda(x0.o_2 $this$Carousel, boolean isPlaying, x0.e_2 contentAlignment, Uri contentUrl, float aspectRatio, V_2 itemsState, int contentCount, sa.a_2 onAction, int $dirty) {
        this.modifier = $this$Carousel;
        this.flag = isPlaying;
        this.alignment = contentAlignment;
        this.uri = contentUrl;
        this.ratio = aspectRatio;
        this.itemsState = itemsState;
        this.count = contentCount;
        this.onAction = onAction;
        this.changed = $dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        // ORing in 1 turns a stored mask such as 0b100 into 0b101, setting the low bit that marks
        // the restarted call as forced before updateChangedFlags adjusts it.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CarouselKt.CarouselMediaItem(this.modifier, this.flag, this.alignment, this.uri, this.ratio, this.itemsState, this.count, this.onAction, $composer, $changed1);
        return Unit.INSTANCE;
    }
}

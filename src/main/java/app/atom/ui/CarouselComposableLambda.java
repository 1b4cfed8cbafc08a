/*
 * Restarts the carousel pager composable. The constructor captures its seven arguments and the
 * original changed mask, and invoke calls CarouselKt.CarouselPager with them in the same order,
 * adding the runtime's composer and the stored mask with its low bit set via updateChangedFlags.
 */
package app.atom.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;

public final class CarouselComposableLambda implements Function2 {
    public final x0.o_2 modifier;
    public final b0.z_2 source;
    /**
     * The two floats are passed by position as CarouselPager's third and fourth arguments, and
     * their field names differ from the constructor parameter names, so when editing keep the
     * order rather than matching names.
     */
    public final float ratioFirst;
    public final float ratioSecond;
    public final boolean flag;
    public final sa.k_2 onItemClick;
    public final s0.a_2 contentStyle;
    public final int changed;

    public CarouselComposableLambda(x0.o_2 $this$Carousel, b0.z_2 pagerState, float autoScrollMillis, float contentAspectRatio, boolean animation, sa.k_2 onItemClick, s0.a_2 indicatorShape, int $dirty) {
        this.modifier = $this$Carousel;
        this.source = pagerState;
        this.ratioFirst = autoScrollMillis;
        this.ratioSecond = contentAspectRatio;
        this.flag = animation;
        this.onItemClick = onItemClick;
        this.contentStyle = indicatorShape;
        this.changed = $dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CarouselKt.CarouselPager(this.modifier, this.source, this.ratioFirst, this.ratioSecond, this.flag, this.onItemClick, this.contentStyle, $composer, $changed1);
        return Unit.INSTANCE;
    }
}

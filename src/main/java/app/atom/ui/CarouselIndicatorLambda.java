/*
 * Restarts one of two composables that share an int-plus-x0.o_2 shape. The constructor that takes
 * an indicator sets caseIndex 0, which calls CarouselKt.CarouselIndicator; the constructor that
 * takes an sa.a_2 callback sets caseIndex 1, which calls
 * ShopMapActionButtonKt.ShopMapActionButton. changedShop and changedCarousel hold different values
 * in each case, so the branch, not the field name, decides which one is the restart mask.
 */
package app.atom.ui;

import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.shop.presentation.view.composable.ShopMapActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarouselIndicatorLambda implements Function2 {
    public final int caseIndex;
    public final int position;
    public final x0.o_2 modifier;
    public final int changedShop;
    public final int changedCarousel;
    public final Object payload;

    public CarouselIndicatorLambda(int position, int changed, int defaults, sa.a_2 onClick, x0.o_2 modifier) {
        this.caseIndex = 1;
        this.position = position;
        this.payload = onClick;
        this.modifier = modifier;
        // For case 1, changedShop is the changed mask, and changedCarousel is a second int passed
        // unchanged as the last ShopMapActionButton argument.
        this.changedShop = changed;
        this.changedCarousel = defaults;
    }

    public CarouselIndicatorLambda(x0.o_2 $this$Carousel, CarouselBlockAppearance.Indicator indicator, int page, int pageCount, int flags) {
        this.caseIndex = 0;
        this.modifier = $this$Carousel;
        this.payload = indicator;
        this.position = page;
        // For case 0, changedShop holds pageCount and changedCarousel holds the changed mask, the
        // reverse of case 1.
        this.changedShop = pageCount;
        this.changedCarousel = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Any non-zero index takes the ShopMapActionButton path, though the two constructors only
        // ever set 0 or 1.
        if (this.caseIndex != 0) {
            int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedShop | 1);
            ShopMapActionButtonKt.ShopMapActionButton(this.position, (sa.a_2) this.payload, this.modifier, $composer, $changed1, this.changedCarousel);
        } else {
            int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedCarousel | 1);
            CarouselKt.CarouselIndicator(this.modifier, (CarouselBlockAppearance.Indicator) this.payload, this.position, this.changedShop, $composer, $changed1);
        }
        return Unit.INSTANCE;
    }
}

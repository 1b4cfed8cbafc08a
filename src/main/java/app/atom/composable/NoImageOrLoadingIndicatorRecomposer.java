/*
 * Replays either an AtomNoImage call or a LoadingIndicator call with a fresh Composer, depending
 * on which constructor built it. Both constructors fill the same fields and store their differing
 * arguments as plain Objects. kind records which constructor ran, so invoke knows how to cast
 * those Objects back.
 */
package app.atom.composable;

import indicator.IndicatorSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.domain.util.Ratio;
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImageKt;

import runtime.Composer;
import runtime.RuntimeHelpers;

import ui.Modifier;

public final class NoImageOrLoadingIndicatorRecomposer implements Function2 {
    /**
     * Set to 0 by the ratio/text constructor and to 1 by the spec/size constructor; invoke treats
     * any value other than 0 like 1.
     */
    public final int kind;
    public final Modifier modifier;
    public final long color;
    /**
     * Holds a Ratio when kind is 0 and an IndicatorSpec when kind is 1; casting it with the other
     * kind would throw ClassCastException.
     */
    public final Object ratioOrSpec;
    /**
     * Holds a String when kind is 0 and a LoadingIndicatorSize when kind is 1.
     */
    public final Object textOrSize;
    public final int changed;
    public final int defaults;

    public NoImageOrLoadingIndicatorRecomposer(Modifier modifier, long color, Ratio ratio, String text, int changed, int defaults) {
        kind = 0;
        this.modifier = modifier;
        this.color = color;
        ratioOrSpec = ratio;
        textOrSize = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    public NoImageOrLoadingIndicatorRecomposer(Modifier modifier, IndicatorSpec spec, long color, LoadingIndicatorSize size, int changed, int defaults) {
        kind = 1;
        this.modifier = modifier;
        ratioOrSpec = spec;
        this.color = color;
        textOrSize = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    // Both branches OR bit 0 into the stored changed value before recomputing it,
                    // so 4 becomes 5; defaults is passed through unchanged.
                    int changedFlags = RuntimeHelpers.updateChangedFlags(changed | 1);
                    AtomNoImageKt.AtomNoImage_sW7UJKQ(modifier, color, (Ratio) ratioOrSpec, (String) textOrSize, composer, changedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    int changedFlags = RuntimeHelpers.updateChangedFlags(changed | 1);
                    LoadingIndicatorKt.LoadingIndicator_cf5BqRc(modifier, (IndicatorSpec) ratioOrSpec, color, (LoadingIndicatorSize) textOrSize, composer, changedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Captures the arguments of one BarKt.Bar_kKq0p4A call so it can be run later as a two-argument
 * function. invoke casts its first argument to k0.m_2 and passes it along with the stored
 * modifier, enabled flag, sizes and colors. It ignores the second argument and returns fa.q_2.a.
 */
package app.healthcare.graph;

import li.yapp.sdk.features.healthcare.presentation.view.composable.BarKt;

public final class BarComposable implements sa.n_2 {
    public final long $color;
    public final boolean $enabled;
    public final float $height;
    public final long $labelColor;
    public final x0.o_2 $modifier;
    public final float $width;
    public final int $flags;

    public BarComposable(x0.o_2 modifier, boolean enabled, float width, float height, long color, long labelColor, int flags) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$width = width;
        this.$height = height;
        this.$color = color;
        this.$labelColor = labelColor;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        BarKt.Bar_kKq0p4A(this.$modifier, this.$enabled, this.$width, this.$height, this.$color, this.$labelColor, composer, k0.d_2.X(1 | this.$flags));
        return fa.q_2.a;
    }
}

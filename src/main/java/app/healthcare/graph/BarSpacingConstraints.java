package app.healthcare.graph;

import java.util.List;

import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams;

import q6.e0_2;
import q6.f0_2;

/**
 * Places bar $index between its neighbours using padding from $params. $bars and $barList must
 * share the same indices.
 */
public final class BarSpacingConstraints implements sa.k_2 {
    public final List $barList;
    public final r1.g_2[] $bars;
    public final int $index;
    public final GraphParams $params;
    public final r1.g_2 $parent;

    public BarSpacingConstraints(int index, r1.g_2 parent, GraphParams graphParams, r1.g_2[] bars, List barList) {
        this.$index = index;
        this.$parent = parent;
        this.$params = graphParams;
        this.$bars = bars;
        this.$barList = barList;
    }

    @Override
    public final Object invoke(Object scope) {
        r1.f_2 $receiver = (r1.f_2) scope;
        // Outer bars keep the edge padding; inner bars split the bar padding with their neighbours.
        if (this.$index == 0) {
            f0_2.c($receiver.d, this.$parent.b, this.$params.getEdgePadding_D9Ej5fM(), 4);
        } else {
            // Each side of a gap takes half the bar padding, so two adjacent bars together keep
            // the full amount. For example, a padding of 8 gives 4 on each side.
            f0_2.c($receiver.d, this.$bars[this.$index - 1].e, this.$params.getBarPadding_D9Ej5fM() / 2, 4);
        }
        // A single bar has index 0 equal to size - 1, so it gets edge padding on both sides.
        if (this.$index == this.$barList.size() - 1) {
            f0_2.c($receiver.g, this.$parent.e, this.$params.getEdgePadding_D9Ej5fM(), 4);
        } else {
            f0_2.c($receiver.g, this.$bars[this.$index + 1].b, this.$params.getBarPadding_D9Ej5fM() / 2, 4);
        }
        e0_2.a($receiver.f, this.$parent.d, 0.0f, 6);
        e0_2.a($receiver.i, this.$parent.g, 0.0f, 6);
        r1.q_2 wrap = r1.q_2.U;
        $receiver.b(new androidx.room.r_2(wrap));
        $receiver.a(new androidx.room.r_2(wrap));
        return fa.q_2.a;
    }
}

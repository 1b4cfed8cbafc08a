package app.healthcare.graph;

import q6.e0_2;
import q6.f0_2;

/**
 * Links both anchors of the element to bar $index and places it after $parent. $index must be
 * within $bars.
 */
public final class BarPairConstraints implements sa.k_2 {
    public final r1.g_2[] $bars;
    public final int $index;
    public final r1.g_2 $parent;

    public BarPairConstraints(r1.g_2[] bars, int index, r1.g_2 parent) {
        this.$bars = bars;
        this.$index = index;
        this.$parent = parent;
    }

    @Override
    public final Object invoke(Object scope) {
        r1.f_2 $receiver = (r1.f_2) scope;
        f0_2.c($receiver.d, this.$bars[this.$index].b, 0.0f, 6);
        f0_2.c($receiver.g, this.$bars[this.$index].e, 0.0f, 6);
        e0_2.a($receiver.f, this.$parent.g, 0.0f, 6);
        return fa.q_2.a;
    }
}

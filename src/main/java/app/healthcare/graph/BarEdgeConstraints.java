package app.healthcare.graph;

import java.util.List;

import q6.e0_2;

public final class BarEdgeConstraints implements sa.k_2 {
    public final int $index;
    public final r1.g_2 $firstBar;
    public final r1.g_2[] $bars;
    public final List $barList;

    public BarEdgeConstraints(int index, r1.g_2 firstBar, r1.g_2[] bars, List barList) {
        this.$index = index;
        this.$firstBar = firstBar;
        this.$bars = bars;
        this.$barList = barList;
    }

    @Override
    public final Object invoke(Object scope) {
        r1.f_2 constrainAs = (r1.f_2) scope;
        int index = this.$index;
        // The first entry links to $firstBar, and every later entry links to the entry before it.
        if (index == 0) {
            e0_2.a(constrainAs.f, this.$firstBar.g, 2, 4);
        } else {
            e0_2.a(constrainAs.f, this.$bars[index - 1].g, 0.0f, 6);
        }
        // The last entry links to constrainAs.c, and every other entry links to the next bar.
        // With one entry, index 0 is the
        // last, so this first branch applies.
        if (this.$index == this.$barList.size() - 1) {
            e0_2.a(constrainAs.i, constrainAs.c.g, 0.0f, 6);
        } else {
            e0_2.a(constrainAs.i, this.$bars[this.$index + 1].d, 0.0f, 6);
        }
        return fa.q_2.a;
    }
}

package app.healthcare.graph;

import q6.e0_2;
import q6.f0_2;

/**
 * Constraint block for an element placed after $firstBar, optionally aligned with the selected
 * bar, and linked to the last entry of $constraints.
 */
public final class BarChainConstraints implements sa.k_2 {
    public final r1.g_2 $firstBar;
    public final Integer $selectedIndex;
    public final r1.g_2[] $bars;
    public final r1.g_2[] $constraints;

    public BarChainConstraints(r1.g_2 firstBar, Integer selectedIndex, r1.g_2[] bars, r1.g_2[] constraints) {
        this.$firstBar = firstBar;
        this.$selectedIndex = selectedIndex;
        this.$bars = bars;
        this.$constraints = constraints;
    }

    @Override
    public final Object invoke(Object scope) {
        r1.f_2 constrainAs = (r1.f_2) scope;
        e0_2.a(constrainAs.f, this.$firstBar.g, 0.0f, 6);
        Integer selected = this.$selectedIndex;
        // Horizontally align with the selected bar, if any.
        if (selected != null) {
            // selected must be a valid index into $bars, or an ArrayIndexOutOfBoundsException is
            // thrown.
            f0_2.c(constrainAs.d, this.$bars[selected.intValue()].b, 0.0f, 6);
            f0_2.c(constrainAs.g, this.$bars[selected.intValue()].e, 0.0f, 6);
        }
        // $constraints must not be empty. A zero-length array throws here.
        e0_2.a(constrainAs.i, this.$constraints[this.$constraints.length - 1].d, 0.0f, 6);
        constrainAs.b(new androidx.room.r_2(new r1.r_2(1)));
        constrainAs.a(new androidx.room.r_2(r1.q_2.U));
        return fa.q_2.a;
    }
}

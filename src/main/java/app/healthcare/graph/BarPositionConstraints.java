/*
 * A single function class that takes one of two roles, chosen by kind. For kind 0 it ties four
 * edges of the receiver to the bar at $index in an r1.g_2 array and to the receiver's c anchor,
 * then calls b. For any other kind it boxes the index as an Integer and forwards it, with the
 * received Q0.r_2 value, to a stored two-argument sa.n_2 callback.
 */
package app.healthcare.graph;

import q6.e0_2;
import q6.f0_2;

public final class BarPositionConstraints implements sa.k_2 {
    // Kind 0: constrains next to a bar; otherwise reports placed coordinates with the index.
    public final int kind;
    // Bar references for kind 0, a two-argument callback otherwise.
    public final Object $bars;
    public final int $index;

    /**
     * If kind and bars do not match, invoke throws ClassCastException; the constructor does not
     * check. For kind 0, index must lie inside the array.
     */
    public BarPositionConstraints(Object bars, int index, int kind) {
        this.kind = kind;
        this.$bars = bars;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                r1.f_2 $receiver = (r1.f_2) arg;
                f0_2.c($receiver.d, ((r1.g_2[]) this.$bars)[this.$index].e, 0.0f, 6);
                f0_2.c($receiver.g, $receiver.c.e, 0.0f, 6);
                e0_2.a($receiver.f, ((r1.g_2[]) this.$bars)[this.$index].d, 0.0f, 6);
                e0_2.a($receiver.i, ((r1.g_2[]) this.$bars)[this.$index].g, 0.0f, 6);
                $receiver.b(new androidx.room.r_2(r1.q_2.U));
                return fa.q_2.a;
            default:
                Q0.r_2 coordinates = (Q0.r_2) arg;
                sa.n_2 callback = (sa.n_2) this.$bars;
                Integer index = Integer.valueOf(this.$index);
                callback.invoke(index, coordinates);
                return fa.q_2.a;
        }
    }
}

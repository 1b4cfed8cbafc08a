package app.healthcare.graph;

public final class CoordinateMapper implements sa.k_2 {
    // Kind 0 maps layout coordinates; otherwise the callback result is turned into a string.
    public final int kind;
    public final sa.k_2 $callback;

    public CoordinateMapper(int kind, sa.k_2 callback) {
        this.kind = kind;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Q0.r_2 coordinates = (Q0.r_2) arg;
                // The shift is arithmetic. For example, 0x0000006400000032 gives 100. The lower
                // half is not passed on.
                sa.k_2 callback = this.$callback;
                // Pass on the upper 32 bits of the packed value.
                callback.invoke(Integer.valueOf((int) (coordinates.m() >> 32)));
                return fa.q_2.a;
            default:
                xb.v_2 value = (xb.v_2) arg;
                ta.l_2.b(value);
                // The callback must return a non-null value, or toString throws.
                return this.$callback.invoke(value).toString();
        }
    }
}

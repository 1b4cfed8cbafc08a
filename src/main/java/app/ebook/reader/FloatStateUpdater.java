/*
 * Writes a callback's argument into the float state held in scaleState. Mode 0 writes the Float
 * itself; any other mode writes the int taken from the high 32 bits of the l1.k_2 value, so a =
 * 0x0000000A_00000014 writes 10.
 */
package app.ebook.reader;

public final /* synthetic */ class FloatStateUpdater implements sa.k_2 {
    public final int mode;
    public final k0.U_2 scaleState;

    public FloatStateUpdater(k0.U_2 floatStateHolder, int i) {
        this.mode = i;
        this.scaleState = floatStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((k0.a0_2) this.scaleState).f(((Float) obj).floatValue());
                return fa.q_2.a;
            default:
                ((k0.a0_2) this.scaleState).f((int) (((l1.k_2) obj).a >> 32));
                return fa.q_2.a;
        }
    }
}

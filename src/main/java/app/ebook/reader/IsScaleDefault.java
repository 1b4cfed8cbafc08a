/*
 * Reports whether the float state in scaleState is exactly 1.0f. Both modes give the same answer,
 * and any drift such as 1.0000001f yields false.
 */
package app.ebook.reader;

public final /* synthetic */ class IsScaleDefault implements sa.a_2 {
    public final int mode;
    public final k0.U_2 scaleState;

    public IsScaleDefault(k0.U_2 floatStateHolder, int i) {
        this.mode = i;
        this.scaleState = floatStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(((k0.a0_2) this.scaleState).d() == 1.0f);
            default:
                return Boolean.valueOf(((k0.a0_2) this.scaleState).d() == 1.0f);
        }
    }
}

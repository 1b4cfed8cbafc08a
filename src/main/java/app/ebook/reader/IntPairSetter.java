/*
 * Splits the 64-bit value in an l1.k_2 into its two 32-bit halves and writes them into two int
 * states. Cases 0, 3 and any other index write the high half to firstState and the low half to
 * secondState. Cases 1 and 2 swap them.
 */
package app.ebook.reader;

public final /* synthetic */ class IntPairSetter implements sa.k_2 {
    public final int caseIndex;
    public final k0.V_2 firstState;
    public final k0.V_2 secondState;

    public IntPairSetter(k0.V_2 firstState, k0.V_2 secondState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        l1.k_2 packedPair = (l1.k_2) obj;
        switch (i) {
            case 0: {
                // For a = 0x00000003_00000007, firstState gets 3 and secondState gets 7. A low
                // half of 0xFFFFFFFF becomes -1 after the int cast.
                long value = packedPair.a;
                ((k0.b0_2) this.firstState).f((int) (value >> 32));
                ((k0.b0_2) this.secondState).f((int) (value & 4294967295L));
                return fa.q_2.a;
            }
            case 1: {
                // Swapped order: the same a gives firstState 7 and secondState 3.
                long value = packedPair.a;
                ((k0.b0_2) this.firstState).f((int) (value & 4294967295L));
                ((k0.b0_2) this.secondState).f((int) (value >> 32));
                return fa.q_2.a;
            }
            case 2: {
                long value = packedPair.a;
                ((k0.b0_2) this.firstState).f((int) (value & 4294967295L));
                ((k0.b0_2) this.secondState).f((int) (value >> 32));
                return fa.q_2.a;
            }
            case 3: {
                long value = packedPair.a;
                ((k0.b0_2) this.firstState).f((int) (value >> 32));
                ((k0.b0_2) this.secondState).f((int) (value & 4294967295L));
                return fa.q_2.a;
            }
            default: {
                long value = packedPair.a;
                ((k0.b0_2) this.firstState).f((int) (value >> 32));
                ((k0.b0_2) this.secondState).f((int) (value & 4294967295L));
                return fa.q_2.a;
            }
        }
    }
}

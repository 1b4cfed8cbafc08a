package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;

/**
 * Variants 0 and 1 behave identically: each stores the low 32 bits of the incoming l1.k_2 value in
 * state. Any other variant passes an Integer on to the screen helper.
 */
public final class ScrollOffsetCallback implements sa.k_2 {
    public final int variant;
    public final k0.V_2 state;

    public ScrollOffsetCallback(k0.V_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    // Low 32 bits of the packed size value.
                    int value = (int) (((l1.k_2) o).a & 0xffffffffL);
                    ((k0.b0_2) state).f(value);
                    return fa.q_2.a;
                }
            case 1:
                {
                    int value = (int) (((l1.k_2) o).a & 0xffffffffL);
                    ((k0.b0_2) state).f(value);
                    return fa.q_2.a;
                }
            default:
                {
                    // A null argument throws NullPointerException when it is unboxed.
                    int intValue = (Integer) o;
                    BookReaderScreenKt._access$BookReaderScreen$lambda$16$lambda$12(state, intValue);
                    return fa.q_2.a;
                }
        }
    }
}

/*
 * Supplies a fixed value on each call: variant 0 gives Boolean true only when value is 2 (so 1 or
 * 3 give false), and any other variant gives value boxed as an Integer.
 */
package app.ebook.reader;

public final class ConstantSupplier implements sa.a_2 {
    public final int variant;
    public final int value;

    public ConstantSupplier(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.value == 2);
            default:
                return Integer.valueOf(this.value);
        }
    }
}

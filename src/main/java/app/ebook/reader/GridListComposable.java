/*
 * Wraps one of two composables that each take two numbers, a float, two objects, changed flags and
 * defaults. Each constructor fixes variant, 0 for the book grid list and 1 for the target step
 * view. invoke forwards the stored values with changed ORed with 1 and passed through k0.d_2.X,
 * while defaults goes through unchanged.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookGridListContainerKt;
import li.yapp.sdk.features.healthcare.domain.entity.HealthData;
import li.yapp.sdk.features.healthcare.presentation.view.composable.TargetStepViewKt;

public final class GridListComposable implements sa.n_2 {
    public final int variant;
    public final int firstNumber;
    public final int secondNumber;
    public final float decimal;
    public final Object firstObject;
    public final Object secondObject;
    public final int changed;
    public final int defaults;

    /**
     * Sets variant 0; callback and content land in firstObject and secondObject and come back as
     * GridListContent's fourth and fifth arguments.
     */
    public GridListComposable(int firstNumber, int secondNumber, float decimal, sa.k_2 callback, sa.n_2 content,
            int changed, int defaults) {
        variant = 0;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.decimal = decimal;
        firstObject = callback;
        secondObject = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets variant 1; here modifier is stored as firstObject and appearance as secondObject,
     * matching TargetStepView's order of modifier first and appearance fourth.
     */
    public GridListComposable(x0.o_2 modifier, int firstNumber, int secondNumber, HealthData.Appearance appearance,
            float decimal, int changed, int defaults) {
        variant = 1;
        firstObject = modifier;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        secondObject = appearance;
        this.decimal = decimal;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    k0.m_2 composer = (k0.m_2) o;
                    ((Integer) o1).intValue();
                    int updatedChanged = k0.d_2.X(changed | 1);
                    BookGridListContainerKt.GridListContent(firstNumber, secondNumber, decimal, (sa.k_2) firstObject,
                            (sa.n_2) secondObject, composer, updatedChanged, defaults);
                    return fa.q_2.a;
                }
            // Only the constructors set variant, and only to 0 or 1, so this branch runs exactly
            // for objects built by the second constructor.
            default:
                {
                    k0.m_2 composer = (k0.m_2) o;
                    ((Integer) o1).intValue();
                    int updatedChanged = k0.d_2.X(changed | 1);
                    TargetStepViewKt.TargetStepView((x0.o_2) firstObject, firstNumber, secondNumber,
                            (HealthData.Appearance) secondObject, decimal, composer, updatedChanged, defaults);
                    return fa.q_2.a;
                }
        }
    }
}

/*
 * Wraps a HealthCareInterface so a UI element can trigger one of its methods through a plain
 * Function0<Unit>, with kind choosing the method. The interface may be null; invoke then does
 * nothing but still returns Unit.INSTANCE, so callers never get null back.
 */
package app.healthcare.graph;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface;

public final class HealthCareCallback implements Function0<Unit> {
    public final HealthCareInterface $healthCareInterface;
    // Kind 0 reports an error action click; otherwise a target step view click.
    public final int kind;

    /**
     * Any kind other than 0 falls to the second action, including negative values.
     */
    public HealthCareCallback(HealthCareInterface healthCareInterface, int kind) {
        this.kind = kind;
        this.$healthCareInterface = healthCareInterface;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                HealthCareInterface healthCareInterface = this.$healthCareInterface;
                if (healthCareInterface != null) {
                    healthCareInterface.onErrorActionClick();
                }
                return Unit.INSTANCE;
            default:
                HealthCareInterface healthCareInterface2 = this.$healthCareInterface;
                if (healthCareInterface2 != null) {
                    healthCareInterface2.targetStepViewClicked();
                }
                return Unit.INSTANCE;
        }
    }
}

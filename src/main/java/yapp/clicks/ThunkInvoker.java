package yapp.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem;

/**
 * A no-argument action whose work kind selects. Kind 7: give a form input the focus.
 */
public final class ThunkInvoker implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ThunkInvoker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                ((BaseInputComponentItem) this.target).requestFocus();
                break;
        }
        return Unit.INSTANCE;
    }
}

package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument action whose work kind selects. The form's address dialog
 * (app.form2.support.MultiActionClickListener, variant 1) hands it the address; no kind is made in
 * this build yet.
 */
public final class LambdaDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}

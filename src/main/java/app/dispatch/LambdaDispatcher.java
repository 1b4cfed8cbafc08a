package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;

/**
 * One Function1 for several callbacks: the id chooses the body and target is cast to the type
 * that body needs. Id 11 is the atom page's view-model creation callback: the assisted factory
 * makes the view model of the fragment's tab bar id. The form's address dialog
 * (app.form2.support.MultiActionClickListener, variant 1) hands its kind the address; no such kind
 * is made in this build, and other ids do nothing.
 */
public final class LambdaDispatcher implements Function1 {
    public final int id;
    public final Object target;

    public LambdaDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (id) {
            case 11:
                return ((AtomViewModel.Factory) value).create(((AtomFragment) target).getTabBarId());
            default:
                return Unit.INSTANCE;
        }
    }
}

/*
 * One-argument callback for YLMainActivity, with the id choosing the action. Id 0 passes a string
 * to the view model as the new navigation bar title. Id 1 passes a clicked navigation item
 * together with the activity. Any other id passes an Integer index as the selected tab.
 * TabBarDrawContinuation uses id 2 and YLMainComposeContent uses id 1.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;

public final class YLMainActivityCallback implements Function1 {
    public final YLMainActivity activity;
    public final int id;

    public YLMainActivityCallback(YLMainActivity yLMainActivity, int i) {
        this.id = i;
        this.activity = yLMainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        YLMainActivity yLMainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String str = (String) obj;
                YLMainActivity.Companion companion = YLMainActivity.Companion;
                // Id 0 gets the view model from viewModelDelegate directly, while ids 1 and 2 go
                // through getViewModel().
                Intrinsics.checkNotNullParameter(str, "it");
                ((YLMainViewModel) yLMainActivity.viewModelDelegate.getValue()).updateNavigationBarTitle(str);
                return unit;
            case 1:
                NavigationItem navigationItem = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(navigationItem, "it");
                yLMainActivity.getViewModel().onNavigationBarButtonClick(yLMainActivity, navigationItem);
                return unit;
            default:
                // The argument must be an Integer; null fails with a NullPointerException when
                // unboxed.
                int intValue = ((Integer) obj).intValue();
                yLMainActivity.getViewModel().onSelectTabBarItemIndex(intValue);
                return unit;
        }
    }
}

package li.yapp.sdk.core.presentation.view;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;

/**
 * One class for three callbacks into the view model, picked by id: 0 takes a title string, 1 a
 * navigation bar button item, and any other id a tab index.
 */
public final class YLMainActivityCallback implements sa.k_2 {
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
        fa.q_2 unit = fa.q_2.a;
        switch (i) {
            case 0:
                String str = (String) obj;
                YLMainActivity.Companion companion = YLMainActivity.Companion;
                ta.l_2.e(str, "it");
                ((YLMainViewModel) yLMainActivity.viewModelDelegate.getValue()).updateNavigationBarTitle(str);
                return unit;
            case 1:
                NavigationItem navigationItem = (NavigationItem) obj;
                ta.l_2.e(navigationItem, "it");
                // The activity itself is passed along, so the view model can act from it, for
                // example to navigate.
                YLMainActivity._access$getViewModel(yLMainActivity).onNavigationBarButtonClick(yLMainActivity, navigationItem);
                return unit;
            default:
                int intValue = ((Integer) obj).intValue();
                // The index is forwarded unchecked; TabBarDrawContinuation uses this id for tab
                // selections.
                YLMainActivity._access$getViewModel(yLMainActivity).onSelectTabBarItemIndex(intValue);
                return unit;
        }
    }
}

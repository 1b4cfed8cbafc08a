package li.yapp.sdk.core.presentation.view;

import java.util.List;

import k0.Q0_2;

import li.yapp.sdk.core.presentation.extension.ComponentActivityBackPressedExtKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;

import r6.y4_2;

/**
 * One class for three content blocks, picked by id. Id 0 is the themed error screen, id 1 the
 * navigation bar, and the default wraps id 1 in the theme.
 */
public final class YLMainComposeContent implements sa.n_2 {
    public final YLMainActivity activity;
    public final int id;

    public YLMainComposeContent(YLMainActivity yLMainActivity, int i) {
        this.id = i;
        this.activity = yLMainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        YLMainActivity yLMainActivity = this.activity;
        fa.q_2 unit = fa.q_2.a;
        switch (i) {
            case 0:
                k0.m_2 composer = (k0.m_2) obj;
                // When the masked value is 2 and z() returns true, nothing is emitted and O() is
                // called instead.
                if ((((Number) obj2).intValue() & 11) != 2 || !((k0.q_2) composer).z()) {
                    YappliThemeKt.YappliTheme(null, s0.b_2.c(2069155105, new ErrorScreenContent(yLMainActivity), composer), composer, 48, 1);
                } else {
                    ((k0.q_2) composer).O();
                }
                return unit;
            case 1:
                k0.m_2 composer2 = (k0.m_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((k0.q_2) composer2).z()) {
                    // Title, button lists, home selection and the dispatcher's enabled-callbacks
                    // value are all read during composition, so a change in any of them redraws
                    // the bar.
                    Q0_2 title = y4_2.c(YLMainActivity._access$getViewModel(yLMainActivity).getNavigationBarTitle(), composer2);
                    Q0_2 leftButtons = y4_2.c(YLMainActivity._access$getViewModel(yLMainActivity).getNavigationBarLeftButtons(), composer2);
                    Q0_2 rightButtons = y4_2.c(YLMainActivity._access$getViewModel(yLMainActivity).getNavigationBarRightButtons(), composer2);
                    Q0_2 tabBarSelectionIsHome = y4_2.c(YLMainActivity._access$getViewModel(yLMainActivity).getTabBarSelectionIsHome(), composer2);
                    Q0_2 hasEnabledCallbacks = y4_2.c(ComponentActivityBackPressedExtKt.getObservableBackPressedDispatcher(yLMainActivity).getHasEnabledCallbacks(), composer2);
                    // Button clicks go to YLMainActivityCallback id 1 and the back action to
                    // YLMainNavigationAction id 2.
                    NavigationBarKt.NavigationBar((String) title.getValue(), (List) leftButtons.getValue(), (List) rightButtons.getValue(), (Boolean) tabBarSelectionIsHome.getValue(), (Boolean) hasEnabledCallbacks.getValue(), new YLMainActivityCallback(yLMainActivity, 1), new YLMainNavigationAction(yLMainActivity, 2), composer2, 576);
                } else {
                    ((k0.q_2) composer2).O();
                }
                return unit;
            default:
                k0.m_2 composer3 = (k0.m_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((k0.q_2) composer3).z()) {
                    // The theme wraps the navigation bar content from id 1.
                    YappliThemeKt.YappliTheme(null, s0.b_2.c(273687754, new YLMainComposeContent(yLMainActivity, 1), composer3), composer3, 48, 1);
                } else {
                    ((k0.q_2) composer3).O();
                }
                return unit;
        }
    }
}

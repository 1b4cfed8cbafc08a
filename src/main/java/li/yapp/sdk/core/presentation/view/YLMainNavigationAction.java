/*
 * No-argument actions on YLMainActivity, with the id choosing the action. Id 0 steps back in the
 * content area, id 1 restarts the app through YLRouter, and any other id sends a back press to the
 * dispatcher. YLMainComposeContent uses id 2 for the navigation bar's back action.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment;

public final class YLMainNavigationAction implements Function0 {
    public final int id;
    public final YLMainActivity activity;

    public YLMainNavigationAction(YLMainActivity yLMainActivity, int i) {
        this.id = i;
        this.activity = yLMainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        YLMainActivity yLMainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                YLMainActivity.Companion companion = YLMainActivity.Companion;
                Fragment fragment = yLMainActivity.getSupportFragmentManager().findFragmentById(R.id.content);
                FragmentContainerFragment fragmentContainerFragment = fragment instanceof FragmentContainerFragment ? (FragmentContainerFragment) fragment : null;
                // Let the container pop its own back stack first, then fall back to the activity's
                if ((fragmentContainerFragment == null || !fragmentContainerFragment.popFirstBackStack()) && yLMainActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    yLMainActivity.getSupportFragmentManager().popBackStack();
                }
                return unit;
            case 1:
                YLRouter.Companion.restartApp(yLMainActivity);
                return unit;
            default:
                // Going through the dispatcher lets enabled back callbacks handle the press before
                // the default behaviour.
                yLMainActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
        }
    }
}

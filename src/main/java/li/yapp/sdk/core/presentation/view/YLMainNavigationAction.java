package li.yapp.sdk.core.presentation.view;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment;

/**
 * One class for three actions, picked by id: 0 pops a back stack, 1 restarts the app, and any
 * other id sends a back press.
 */
public final class YLMainNavigationAction implements sa.a_2 {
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
        fa.q_2 unit = fa.q_2.a;
        switch (i) {
            case 0:
                YLMainActivity.Companion companion = YLMainActivity.Companion;
                g2.w_2 fragment = yLMainActivity.getSupportFragmentManager().x(R.id.content);
                FragmentContainerFragment fragmentContainerFragment = fragment instanceof FragmentContainerFragment ? (FragmentContainerFragment) fragment : null;
                // Let the container pop its own back stack first, then fall back to the activity's
                if ((fragmentContainerFragment == null || !fragmentContainerFragment.popFirstBackStack()) && yLMainActivity.getSupportFragmentManager().A() > 0) {
                    yLMainActivity.getSupportFragmentManager().M();
                }
                return unit;
            case 1:
                YLRouter.Companion.restartApp(yLMainActivity);
                return unit;
            default:
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling. The navigation bar uses this as its back action.
                yLMainActivity.getOnBackPressedDispatcher().d();
                return unit;
        }
    }
}

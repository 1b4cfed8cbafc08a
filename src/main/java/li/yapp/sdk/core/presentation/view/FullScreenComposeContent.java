/*
 * Builds the composable content of FullScreenFragmentActivity, with the id choosing the layer. Id
 * 2 wraps id 1 in YappliTheme. Id 1 draws the application background and passes id 0 and a
 * FullScreenPaddingContent as content lambdas to f1_2.b. Id 0 draws FullScreenNavigationBar, but
 * only when ta.l_2.a holds for the activity's fragment class and YLRootFragment. Every layer holds
 * the same activity, so the title, back-stack count and fragment class all come from it.
 */
package li.yapp.sdk.core.presentation.view;

import app.anim.f1_2;

import k0.Q0_2;

import li.yapp.sdk.core.presentation.view.composable.ApplicationBackgroundKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.FullScreenNavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;

import r6.y4_2;

public final class FullScreenComposeContent implements sa.n_2 {
    /**
     * Picks the branch of invoke: 0 is the navigation bar, 1 the background and layout, and any
     * other value the themed root.
     */
    public final int id;
    public final FullScreenFragmentActivity activity;

    public FullScreenComposeContent(FullScreenFragmentActivity fullScreenFragmentActivity, int i) {
        this.id = i;
        this.activity = fullScreenFragmentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        FullScreenFragmentActivity fullScreenFragmentActivity = this.activity;
        switch (i) {
            case 0:
                k0.m_2 composer = (k0.m_2) obj;
                // The second argument is a bit set. If it masked with 11 equals 2 and z() returns
                // true, the else branch runs and nothing is emitted. Example: 2 & 11 = 2 and 6 &
                // 11 = 2 can take that branch, while 3 & 11 = 3 always emits.
                if ((((Number) obj2).intValue() & 11) != 2 || !((k0.q_2) composer).z()) {
                    if (ta.l_2.a(FullScreenFragmentActivity._access$getFragmentClass(fullScreenFragmentActivity), YLRootFragment.class)) {
                        Q0_2 backStackEntryCountState = y4_2.c(FullScreenFragmentActivity.access$getBackStackEntryCountFlow$p(fullScreenFragmentActivity), composer);
                        // The second argument of FullScreenNavigationBar is true only when the
                        // collected count is above zero. The providers with ids 3 and 4 call
                        // popNavigationContent and finish on the activity when they are invoked.
                        int backStackEntryCount = ((Number) backStackEntryCountState.getValue()).intValue();
                        FullScreenNavigationBarKt.FullScreenNavigationBar(FullScreenFragmentActivity._access$getNavigationBarTitle(fullScreenFragmentActivity), backStackEntryCount > 0, new FullScreenExtrasProvider(fullScreenFragmentActivity, 3), new FullScreenExtrasProvider(fullScreenFragmentActivity, 4), composer, 0);
                    }
                } else {
                    ((k0.q_2) composer).O();
                }
                return fa.q_2.a;
            case 1:
                k0.m_2 composer2 = (k0.m_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((k0.q_2) composer2).z()) {
                    ApplicationBackgroundKt.ApplicationBackground(composer2, 0);
                    // Id 0 of this class and FullScreenPaddingContent are passed as content slots,
                    // so the bar and the fragment host are both built from the same activity.
                    f1_2.b(null, null, s0.b_2.c(1108849026, new FullScreenComposeContent(fullScreenFragmentActivity, 0), composer2), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, D0.p_2.l, 0L, s0.b_2.c(-1597631511, new FullScreenPaddingContent(fullScreenFragmentActivity), composer2), composer2, 384, 12779520, 98299);
                } else {
                    ((k0.q_2) composer2).O();
                }
                return fa.q_2.a;
            default:
                k0.m_2 composer3 = (k0.m_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((k0.q_2) composer3).z()) {
                    // Id 2 is the outermost layer: it creates id 1, which in turn creates id 0.
                    // Starting from any other id leaves out the outer layers.
                    YappliThemeKt.YappliTheme(null, s0.b_2.c(569622375, new FullScreenComposeContent(fullScreenFragmentActivity, 1), composer3), composer3, 48, 1);
                } else {
                    ((k0.q_2) composer3).O();
                }
                return fa.q_2.a;
        }
    }
}

/*
 * Stores the arguments of one of two screens and calls that screen when invoked with a composer.
 * The title constructor sets mode 0 and leads to FullScreenNavigationBar; the modifier and Uri
 * constructor sets mode 1 and leads to VideoPlayerScreen. Both forms share $first, $second, $flag
 * and $callback, so those fields hold different types per mode, and invoke casts them back by
 * mode.
 */
package app.navigation.ui;

import android.net.Uri;

import fa.q_2;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.FullScreenNavigationBarKt;
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreenKt;

import x0.o_2;

// Re-invokes the composable chosen by mode with the captured arguments.
public final class ComposableWrapper implements sa.n_2 {
    /**
     * Only the constructors set it. invoke sends any value other than 0 to the video branch, and
     * that branch's casts expect the modifier and Uri form.
     */
    public final int mode;
    public final Object $first;
    public final boolean $flag;
    public final Object $second;
    public final fa.c_2 $callback;
    public final int $$changed;

    public ComposableWrapper(String title, boolean showTitle, sa.a_2 onBack, sa.a_2 onClick, int changed) {
        mode = 0;
        $first = title;
        $flag = showTitle;
        $second = onBack;
        $callback = onClick;
        $$changed = changed;
    }

    public ComposableWrapper(o_2 modifier, Uri uri, boolean flag, sa.k_2 callback, int changed) {
        mode = 1;
        $first = modifier;
        $second = uri;
        $flag = flag;
        $callback = callback;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (mode) {
            case 0:
                {
                    k0.m_2 composer = (k0.m_2) composerValue;
                    ((Integer) changedValue).intValue();
                    // The change value passed in is only unboxed. The flags passed on are
                    // $$changed with its lowest bit forced on (e.g. 6 becomes 7), then run through
                    // k0.d_2.X.
                    int changed = k0.d_2.X($$changed | 1);
                    FullScreenNavigationBarKt.FullScreenNavigationBar((String) $first, $flag, (sa.a_2) $second,
                            (sa.a_2) $callback, composer, changed);
                    return q_2.a;
                }
            default:
                {
                    k0.m_2 composer = (k0.m_2) composerValue;
                    ((Integer) changedValue).intValue();
                    int changed = k0.d_2.X($$changed | 1);
                    VideoPlayerScreenKt.VideoPlayerScreen((o_2) $first, (Uri) $second, $flag, (sa.k_2) $callback,
                            composer, changed);
                    return q_2.a;
                }
        }
    }
}

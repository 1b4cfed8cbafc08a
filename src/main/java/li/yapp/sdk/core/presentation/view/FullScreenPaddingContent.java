/*
 * Three-argument content lambda that takes padding values, a composer and change flags, and hosts
 * the fragment container view inside that padding. The view comes from FullScreenContentLambda id
 * 1, which is passed to o1.k_2.a together with a modifier built from the padding.
 */
package li.yapp.sdk.core.presentation.view;

public final class FullScreenPaddingContent implements sa.o_2 {
    public final FullScreenFragmentActivity activity;

    public FullScreenPaddingContent(FullScreenFragmentActivity fullScreenFragmentActivity) {
        this.activity = fullScreenFragmentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        X.U_2 paddingValues = (X.U_2) obj;
        k0.m_2 composer = (k0.m_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ta.l_2.e(paddingValues, "padding");
        // Only query the composer for changes when the caller did not already tell
        int changed = (intValue & 14) == 0 ? intValue | (((k0.q_2) composer).f(paddingValues) ? 4 : 2) : intValue;
        // Example: 2 & 91 = 2, not 18, so the content is built; 18 & 91 = 18 goes on to the z()
        // check.
        if ((changed & 91) == 18) {
            k0.q_2 composerImpl = (k0.q_2) composer;
            if (composerImpl.z()) {
                composerImpl.O();
                return fa.q_2.a;
            }
        }
        x0.o_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, paddingValues);
        o1.k_2.a(new FullScreenContentLambda(activity, 1), modifier, null, composer, 0, 4);
        return fa.q_2.a;
    }
}

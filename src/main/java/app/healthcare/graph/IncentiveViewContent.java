/*
 * Replays an IncentiveViewKt.IncentiveView call from stored arguments: modifier, background,
 * incentive, enabled flag and click callback. invoke casts its first argument to k0.m_2 and
 * ignores the second. It ORs 1 into $flags before k0.d_2.X and passes $flags2 unchanged as a
 * separate last argument.
 */
package app.healthcare.graph;

import li.yapp.sdk.features.healthcare.domain.entity.HealthData;
import li.yapp.sdk.features.healthcare.presentation.view.composable.IncentiveViewKt;

public final class IncentiveViewContent implements sa.n_2 {
    public final HealthData.Appearance.Background $background;
    public final boolean $enabled;
    public final HealthData.Incentive $incentive;
    public final sa.a_2 $onClick;
    public final x0.o_2 $modifier;
    public final int $flags;
    public final int $flags2;

    /**
     * The parameter order differs from the field order: background and incentive come between
     * modifier and enabled. Callers must follow this order.
     */
    public IncentiveViewContent(x0.o_2 modifier, HealthData.Appearance.Background background, HealthData.Incentive incentive, boolean enabled, sa.a_2 onClick, int flags, int flags2) {
        this.$modifier = modifier;
        this.$background = background;
        this.$incentive = incentive;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$flags = flags;
        this.$flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        x0.o_2 modifier = this.$modifier;
        int updateChangedFlags = k0.d_2.X(this.$flags | 1);
        int flags2 = this.$flags2;
        sa.a_2 onClick = this.$onClick;
        IncentiveViewKt.IncentiveView(modifier, this.$background, this.$incentive, this.$enabled, onClick, composer, updateChangedFlags, flags2);
        return fa.q_2.a;
    }
}

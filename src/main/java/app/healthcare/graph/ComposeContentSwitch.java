/*
 * Lets one class stand for three different composable calls, with kind picking the target. The
 * three generic slots, the callback and the two flag words are stored at construction and only
 * cast inside invoke, so a wrong combination fails only when invoke runs. In every branch the
 * first argument is cast to k0.m_2, the second is ignored, and the result is fa.q_2.a.
 */
package app.healthcare.graph;

import java.io.Serializable;
import java.util.List;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams;
import li.yapp.sdk.features.healthcare.presentation.view.composable.BarGraphKt;
import li.yapp.sdk.features.healthcare.presentation.view.composable.Period;
import li.yapp.sdk.features.healthcare.presentation.view.composable.PeriodSegmentedButtonsKt;
import li.yapp.sdk.features.healthcare.presentation.view.composable.SegmentedButtonsParams;

public final class ComposeContentSwitch implements sa.n_2 {
    // Selects the composable: 0 bar graph, 1 period buttons, otherwise navigation bar.
    public final int kind;
    // The three arguments below are cast to the types the selected composable takes.
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Typed only as fa.c_2. It is cast to sa.k_2 for kinds 0 and 1 and to s0.a_2 for the default
     * branch.
     */
    public final fa.c_2 $callback;
    public final int $flags;
    public final int $flags2;

    public ComposeContentSwitch(Object first, Object second, Object third, fa.c_2 callback, int flags, int flags2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.$callback = callback;
        this.$flags = flags;
        this.$flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                k0.m_2 composer = (k0.m_2) composerArg;
                // Every branch ORs 1 into $flags before k0.d_2.X and passes $flags2 unchanged as
                // the last argument.
                int updateChangedFlags = k0.d_2.X(this.$flags | 1);
                int flags2 = this.$flags2;
                BarGraphKt.BarGraph((List) this.first, (GraphParams) this.second, (Integer) this.third, (sa.k_2) this.$callback, composer, updateChangedFlags, flags2);
                return fa.q_2.a;
            case 1:
                k0.m_2 composer2 = (k0.m_2) composerArg;
                int flags = this.$flags;
                int flags3 = this.$flags2;
                PeriodSegmentedButtonsKt.PeriodSegmentedButtons((x0.o_2) this.first, (SegmentedButtonsParams) this.second, (Period) this.third, (sa.k_2) this.$callback, composer2, k0.d_2.X(flags | 1), flags3);
                return fa.q_2.a;
            default:
                k0.m_2 composer3 = (k0.m_2) composerArg;
                fa.c_2 callback2 = this.$callback;
                int updateChangedFlags2 = k0.d_2.X(this.$flags | 1);
                // second is cast only to Serializable here, so any Serializable value can be
                // stored in that slot for this branch.
                NavigationBarKt.Section((x0.o_2) this.first, (Serializable) this.second, (String) this.third, (s0.a_2) callback2, composer3, updateChangedFlags2, this.$flags2);
                return fa.q_2.a;
        }
    }
}

/*
 * Renders the incentive button's label. invoke reads getButton().getLabel() and hands it, with
 * fixed style values, to app.anim.f2_2.b, unless the skip check returns early.
 */
package app.healthcare.graph;

import app.anim.f2_2;

import li.yapp.sdk.features.healthcare.domain.entity.HealthData;

import r6.w4_2;

public final class IncentiveButtonContent implements sa.o_2 {
    public final HealthData.Incentive $incentive;

    public IncentiveButtonContent(HealthData.Incentive incentive) {
        this.$incentive = incentive;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        // Only this third invoke argument drives the skip check; scopeArg is never read.
        int intValue = ((Number) changedArg).intValue();
        // Skip recomposition when nothing changed.
        if ((intValue & 81) == 16) {
            k0.q_2 composerImpl = (k0.q_2) composer;
            if (composerImpl.z()) {
                composerImpl.O();
                return fa.q_2.a;
            }
        }
        f2_2.b(this.$incentive.getButton().getLabel(), null, 0L, w4_2.b(14), null, new e1.l_2(600), null, 0L, null, new k1.f_2(3), w4_2.b(21), 0, false, 0, 0, null, null, composer, 199680, 6, 129494);
        return fa.q_2.a;
    }
}

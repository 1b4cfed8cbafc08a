/*
 * Stores the inputs of a HealthScreenKt.HealthCareView call so the call can be replayed later. The
 * inputs are the current and target values, appearance, title, progress, incentive, item list and
 * interface. invoke casts its first argument to k0.m_2, ignores the second, forwards the stored
 * fields in constructor order and returns fa.q_2.a.
 */
package app.healthcare.graph;

import java.util.List;

import li.yapp.sdk.features.healthcare.domain.entity.HealthData;
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface;
import li.yapp.sdk.features.healthcare.presentation.view.composable.HealthScreenKt;

public final class HealthCareViewContent implements sa.n_2 {
    /**
     * Both counts are plain ints passed as is. Nothing here checks them against each other or
     * against $progress.
     */
    public final int $currentValue;
    public final int $targetValue;
    public final HealthData.Appearance $appearance;
    public final String $title;
    public final float $progress;
    public final HealthData.Incentive $incentive;
    public final List $items;
    public final HealthCareInterface $healthCareInterface;
    public final int $flags;

    public HealthCareViewContent(int currentValue, int targetValue, HealthData.Appearance appearance, String title, float progress, HealthData.Incentive incentive, List items, HealthCareInterface healthCareInterface, int flags) {
        this.$currentValue = currentValue;
        this.$targetValue = targetValue;
        this.$appearance = appearance;
        this.$title = title;
        this.$progress = progress;
        this.$incentive = incentive;
        this.$items = items;
        this.$healthCareInterface = healthCareInterface;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        // $flags is ORed with 1 before k0.d_2.X, so a caller passing 0 still supplies 1 to it.
        HealthScreenKt.HealthCareView(this.$currentValue, this.$targetValue, this.$appearance, this.$title, this.$progress, this.$incentive, this.$items, this.$healthCareInterface, composer, k0.d_2.X(this.$flags | 1));
        return fa.q_2.a;
    }
}

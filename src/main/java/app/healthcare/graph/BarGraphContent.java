/*
 * Holds every argument of a BarGraphKt.BarGraph call and replays that call when invoked. The
 * arguments are the graph parameters, popup alignment, title and subtitle, the value, label and
 * color lists, the selected index, a content slot and two callbacks. invoke casts its first
 * argument to k0.m_2, ignores the second, and forwards the two stored flag words separately.
 */
package app.healthcare.graph;

import java.util.List;

import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams;
import li.yapp.sdk.features.healthcare.presentation.entity.PopupAlign;
import li.yapp.sdk.features.healthcare.presentation.view.composable.BarGraphKt;

public final class BarGraphContent implements sa.n_2 {
    public final List $barColors;
    public final List $barLabels;
    public final List $barValues;
    public final sa.n_2 $content;
    public final int $flags;
    public final int $flags2;
    /**
     * May be null; it is handed to BarGraph as is, with no check here.
     */
    public final Integer $selectedIndex;
    public final sa.k_2 $onFormat;
    public final sa.k_2 $onSelect;
    public final GraphParams $params;
    public final PopupAlign $align;
    public final String $title;
    public final String $subtitle;

    public BarGraphContent(GraphParams graphParams, PopupAlign popupAlign, String title, String subtitle, List barValues, List barLabels, List barColors, Integer selectedIndex, sa.n_2 content, sa.k_2 onSelect, sa.k_2 onFormat, int flags, int flags2) {
        this.$params = graphParams;
        this.$align = popupAlign;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$barValues = barValues;
        this.$barLabels = barLabels;
        this.$barColors = barColors;
        this.$selectedIndex = selectedIndex;
        this.$content = content;
        this.$onSelect = onSelect;
        this.$onFormat = onFormat;
        this.$flags = flags;
        this.$flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        // Only the first flag word is ORed with 1 before k0.d_2.X. The second goes through
        // k0.d_2.X without that bit, so the two words must not be swapped when constructing.
        BarGraphKt.BarGraph(this.$params, this.$align, this.$title, this.$subtitle, this.$barValues, this.$barLabels, this.$barColors, this.$selectedIndex, this.$content, this.$onSelect, this.$onFormat, composer, k0.d_2.X(this.$flags | 1), k0.d_2.X(this.$flags2));
        return fa.q_2.a;
    }
}

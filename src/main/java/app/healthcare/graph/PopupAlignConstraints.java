package app.healthcare.graph;

import java.util.List;

import li.yapp.sdk.features.healthcare.presentation.entity.PopupAlign;

import q6.f0_2;

public final class PopupAlignConstraints implements sa.k_2 {
    public final PopupAlign $align;
    public final r1.g_2[] $bars;
    public final List $barList;

    public PopupAlignConstraints(PopupAlign popupAlign, r1.g_2[] bars, List barList) {
        this.$align = popupAlign;
        this.$bars = bars;
        this.$barList = barList;
    }

    /**
     * Only Left, Right and Bar add a horizontal link. Any other PopupAlign leaves the popup
     * horizontally unconstrained.
     */
    @Override
    public final Object invoke(Object scope) {
        r1.f_2 $receiver = (r1.f_2) scope;
        $receiver.b(new androidx.room.r_2(r1.q_2.V));
        PopupAlign popupAlign = this.$align;
        if (popupAlign instanceof PopupAlign.Left) {
            // Needs at least one bar. An empty array throws here.
            f0_2.c($receiver.d, this.$bars[0].b, 0.0f, 6);
        } else if (popupAlign instanceof PopupAlign.Right) {
            // $barList.size() must not exceed the length of $bars, or indexing the last bar
            // throws.
            f0_2.c($receiver.g, this.$bars[this.$barList.size() - 1].e, 0.0f, 6);
        } else if (popupAlign instanceof PopupAlign.Bar) {
            f0_2.c($receiver.d, this.$bars[((PopupAlign.Bar) popupAlign).getIndex()].b, 0.0f, 6);
            f0_2.c($receiver.g, this.$bars[((PopupAlign.Bar) this.$align).getIndex()].e, 0.0f, 6);
        }
        return fa.q_2.a;
    }
}

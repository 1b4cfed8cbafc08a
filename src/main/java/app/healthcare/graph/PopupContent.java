/*
 * Defers a PopupKt.Popup_kKq0p4A call. The constructor captures the modifier, visibility, title
 * and body strings and two long colors. invoke replays the call with the k0.m_2 composer from its
 * first argument.
 */
package app.healthcare.graph;

import li.yapp.sdk.features.healthcare.presentation.view.composable.PopupKt;

public final class PopupContent implements sa.n_2 {
    public final String $body;
    public final long $bodyColor;
    public final x0.o_2 $modifier;
    public final String $title;
    public final long $titleColor;
    public final boolean $visible;
    public final int $flags;

    public PopupContent(x0.o_2 modifier, boolean visible, String title, String body, long titleColor, long bodyColor, int flags) {
        this.$modifier = modifier;
        this.$visible = visible;
        this.$title = title;
        this.$body = body;
        this.$titleColor = titleColor;
        this.$bodyColor = bodyColor;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        x0.o_2 modifier = this.$modifier;
        boolean visible = this.$visible;
        String title = this.$title;
        // $flags is ORed with 1 first; the second invoke argument is never read.
        PopupKt.Popup_kKq0p4A(modifier, visible, title, this.$body, this.$titleColor, this.$bodyColor, composer, k0.d_2.X(this.$flags | 1));
        return fa.q_2.a;
    }
}

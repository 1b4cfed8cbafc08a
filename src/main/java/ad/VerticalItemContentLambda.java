/*
 * Replays one of two recorded composable calls. The VerticalItemImagePosition constructor records
 * a VerticalItemContentLayout call (mode 0), and the MainSpaceState constructor records a
 * MainSpaceContents call (mode 1). Several fields are shared by both modes and typed Object or
 * fa.c_2, so what they hold depends on mode, and invoke casts them back to match. In both modes
 * the incoming changed value is only unboxed; the flags sent on are changedFlags with bit 0 set,
 * passed through k0.d_2.X.
 */
package ad;

import java.util.List;

import li.yapp.sdk.core.domain.util.RectDp;
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

public final class VerticalItemContentLambda implements sa.n_2 {
    public final int mode;
    public final x0.o_2 modifier;
    /**
     * Holds a VerticalItemImagePosition in mode 0 and a MainSpaceState in mode 1.
     */
    public final Object position;
    /**
     * Holds a DisclosureIndicatorAppearance in mode 0 and a RectDp in mode 1.
     */
    public final Object appearance;
    /**
     * Holds an sa.n_2 in mode 0 and an sa.p_2 in mode 1, both of which can be assigned to fa.c_2;
     * trailingContent follows the same rule.
     */
    public final fa.c_2 leadingContent;
    public final fa.c_2 trailingContent;
    public final List items;
    /**
     * Holds a List in mode 0 and an sa.p_2 in mode 1; slotB holds a List in mode 0 and an sa.k_2
     * in mode 1.
     */
    public final Object slotA;
    public final Object slotB;
    public final int changedFlags;

    public VerticalItemContentLambda(x0.o_2 modifier, VerticalItemImagePosition verticalItemImagePosition, DisclosureIndicatorAppearance disclosureIndicatorAppearance, sa.n_2 leadingContent, sa.n_2 trailingContent, List items, List slotA, List slotB, int changedFlags) {
        this.mode = 0;
        this.modifier = modifier;
        this.position = verticalItemImagePosition;
        this.appearance = disclosureIndicatorAppearance;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.items = items;
        this.slotA = slotA;
        this.slotB = slotB;
        this.changedFlags = changedFlags;
    }

    /**
     * Here items comes third and rectDp fourth, and MainSpaceContents receives them in that same
     * order in invoke.
     */
    public VerticalItemContentLambda(x0.o_2 modifier, MainSpaceState mainSpaceState, List items, RectDp rectDp, sa.p_2 leadingContent, sa.p_2 trailingContent, sa.p_2 slotA, sa.k_2 slotB, int changedFlags) {
        this.mode = 1;
        this.modifier = modifier;
        this.position = mainSpaceState;
        this.items = items;
        this.appearance = rectDp;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.slotA = slotA;
        this.slotB = slotB;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.mode) {
            case 0: {
                k0.m_2 composer = (k0.m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int flags = k0.d_2.X(this.changedFlags | 1);
                // Mode 0 passes items before slotA and slotB, which keeps the constructor's order
                // for its three lists.
                VerticalItemContentLayoutKt.VerticalItemContentLayout(this.modifier, (VerticalItemImagePosition) this.position, (DisclosureIndicatorAppearance) this.appearance, (sa.n_2) this.leadingContent, (sa.n_2) this.trailingContent, this.items, (List) this.slotA, (List) this.slotB, composer, flags);
                return fa.q_2.a;
            }
            default: {
                k0.m_2 composer = (k0.m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int flags = k0.d_2.X(this.changedFlags | 1);
                // slotB is cast to sa.k_2 here, whereas in mode 0 it is passed on as a List.
                MainSpaceKt.MainSpaceContents(this.modifier, (MainSpaceState) this.position, this.items, (RectDp) this.appearance, (sa.p_2) this.leadingContent, (sa.p_2) this.trailingContent, (sa.p_2) this.slotA, (sa.k_2) this.slotB, composer, flags);
                return fa.q_2.a;
            }
        }
    }
}

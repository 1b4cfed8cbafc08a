/*
 * Replays one of two recorded composable calls, chosen by which constructor was used. The b0_2
 * constructor records a HorizontalItemContentLayoutKt.layoutContents call (mode 0), and the
 * modifier constructor records a TabItemKt.TabItemContent call (mode 1). The fields are typed
 * Object or fa.c_2 so that both argument sets fit, and invoke casts them back according to mode.
 * Both modes pass on changedFlags with bit 0 set, through k0.d_2.X, instead of the incoming value.
 */
package ad;

import X.b0_2;

import li.yapp.sdk.core.presentation.view.composable.TabItemKt;
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayoutKt;

public final class ItemContentLambda implements sa.n_2 {
    public final int mode;
    public final Object target;
    public final float padding;
    /**
     * Holds the HorizontalItemImagePosition in mode 0 and the TabItemBluePrint in mode 1.
     */
    public final Object position;
    public final Object secondary;
    /**
     * Typed fa.c_2 so it can hold an sa.n_2 in mode 0 and an sa.a_2 in mode 1.
     */
    public final fa.c_2 tertiary;
    public final int changedFlags;

    public ItemContentLambda(b0_2 scope, float padding, HorizontalItemImagePosition horizontalItemImagePosition, sa.n_2 secondary, sa.n_2 tertiary, int changedFlags) {
        this.mode = 0;
        this.target = scope;
        this.padding = padding;
        this.position = horizontalItemImagePosition;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    public ItemContentLambda(x0.o_2 modifier, TabItemBluePrint tabItemBluePrint, float padding, W.m_2 secondary, sa.a_2 tertiary, int changedFlags) {
        this.mode = 1;
        this.target = modifier;
        this.position = tabItemBluePrint;
        this.padding = padding;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // mode is final and set only by the constructors, so the casts in each branch match the
        // values that constructor stored.
        switch (this.mode) {
            case 0: {
                k0.m_2 composer = (k0.m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int flags = k0.d_2.X(this.changedFlags | 1);
                HorizontalItemContentLayoutKt.layoutContents((b0_2) this.target, this.padding, (HorizontalItemImagePosition) this.position, (sa.n_2) this.secondary, (sa.n_2) this.tertiary, composer, flags);
                return fa.q_2.a;
            }
            default: {
                // Mode 1 checks rawChanged with getClass rather than intValue; in either mode a
                // null throws NullPointerException and a non-Integer throws ClassCastException,
                // and the value is otherwise unused.
                k0.m_2 composer = (k0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                int flags = k0.d_2.X(this.changedFlags | 1);
                TabItemKt.TabItemContent((x0.o_2) this.target, (TabItemBluePrint) this.position, this.padding, (W.m_2) this.secondary, (sa.a_2) this.tertiary, composer, flags);
                return fa.q_2.a;
            }
        }
    }
}

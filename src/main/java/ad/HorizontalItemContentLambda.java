/*
 * Holds every argument of one HorizontalItemContentLayout call and replays that call when it is
 * invoked with a composer, so the layout runs again with the same inputs. The changed value passed
 * in is unboxed and then discarded; the flags sent on are built from the stored changedFlags
 * instead.
 */
package ad;

import java.util.List;

import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayoutKt;

public final class HorizontalItemContentLambda implements sa.n_2 {
    public final HorizontalItemImagePosition imagePosition;
    public final float padding;
    public final List leadingItems;
    public final List trailingItems;
    public final List accessories;
    public final x0.o_2 modifier;
    public final sa.n_2 leadingContent;
    public final sa.n_2 trailingContent;
    public final DisclosureIndicatorAppearance disclosureAppearance;
    public final int changedFlags;

    /**
     * The constructor takes its arguments in the same order that invoke passes them to
     * HorizontalItemContentLayout, not in field declaration order; keep the constructor and the
     * call in step when adding a parameter.
     */
    public HorizontalItemContentLambda(x0.o_2 modifier, float padding, HorizontalItemImagePosition horizontalItemImagePosition, DisclosureIndicatorAppearance disclosureIndicatorAppearance, sa.n_2 leadingContent, sa.n_2 trailingContent, List leadingItems, List trailingItems, List accessories, int changedFlags) {
        this.modifier = modifier;
        this.padding = padding;
        this.imagePosition = horizontalItemImagePosition;
        this.disclosureAppearance = disclosureIndicatorAppearance;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.accessories = accessories;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // rawChanged must be a non-null Integer, because the unboxing below throws otherwise, even
        // though its value is never used.
        k0.m_2 composer = (k0.m_2) rawComposer;
        ((Integer) rawChanged).intValue();
        // Recompose with the stored flags, forcing the default bit.
        int flags = k0.d_2.X(this.changedFlags | 1);
        // Bit 0 is set before the value reaches k0.d_2.X, so a stored changedFlags of 6 goes in as
        // 7, and 7 stays 7.
        HorizontalItemContentLayoutKt.HorizontalItemContentLayout(this.modifier, this.padding, this.imagePosition, this.disclosureAppearance, this.leadingContent, this.trailingContent, this.leadingItems, this.trailingItems, this.accessories, composer, flags);
        return fa.q_2.a;
    }
}

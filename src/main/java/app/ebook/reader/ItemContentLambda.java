/*
 * Replays one of three calls that each take a width, a height, a composer and a flag word. Variant
 * 0 calls LoadingContent, 1 calls showSampleText, and any other value calls SampleText.
 */
package app.ebook.reader;

import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayoutKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

public final class ItemContentLambda implements sa.n_2 {
    public final int variant;
    public final float $width;
    public final float $height;
    public final int $changed;

    public ItemContentLambda(int changed, float width, float height, int variant) {
        this.variant = variant;
        this.$width = width;
        this.$height = height;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        k0.m_2 composer = (k0.m_2) obj;
        ((Integer) obj2).intValue();
        // Each branch ORs $changed with 1 and passes it through k0.d_2.X. The Integer cast happens
        // before the switch, so a non-Integer second argument fails in every variant.
        switch (variant) {
            case 0:
                BookThumbnailKt.LoadingContent(this.$width, this.$height, composer, k0.d_2.X(this.$changed | 1));
                return fa.q_2.a;
            case 1:
                HorizontalItemContentLayoutKt.showSampleText(this.$width, this.$height, composer, k0.d_2.X(this.$changed | 1));
                return fa.q_2.a;
            default:
                VerticalItemContentLayoutKt.SampleText(this.$width, this.$height, composer, k0.d_2.X(this.$changed | 1));
                return fa.q_2.a;
        }
    }
}

/*
 * Adapts a PagerItemContent to the four-argument item lambda of a lazy list or pager. It receives
 * a scope, an item index, a Composer and change flags, and it calls the content with the boxed
 * index, the two captured sizes wrapped in Dp, the composer and a shifted flag value. Kinds 0 and
 * 1 treat the first argument as an ItemScope and may skip unchanged items. Every other kind treats
 * it as a PagerScope and always calls the content.
 */
package app.ebook.reader;

import base.Unit;
import functions.Function4;
import functions.PagerItemContent;
import internal.Intrinsics;
import lazy.ItemScope;
import pager.PagerScope;
import runtime.Composer;
import runtime.ComposerImpl;
import units.Dp;

// Passes the item index and the two sizes on to the page content; kind selects the list or pager variant.
public final class ItemContentFunction implements Function4 {
    /**
     * 0 and 1 both select the list path. Any other value selects the pager path and changes the
     * expected scope type.
     */
    public final int kind;
    public final PagerItemContent $content;
    public final float $startSize;
    public final float $endSize;

    public ItemContentFunction(PagerItemContent pagerItemContent, float f10, float f11, int i10) {
        this.kind = i10;
        this.$content = pagerItemContent;
        this.$startSize = f10;
        this.$endSize = f11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i10 = this.kind;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        switch (i10) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                Intrinsics.checkNotNullParameter(itemScope, "$this$items");
                // The index bits are only computed when the caller left them empty. 32 is added if
                // the composer reports the index as changed, and 16 otherwise.
                if ((iIntValue2 & 112) == 0) {
                    iIntValue2 |= ((ComposerImpl) composer).changed(iIntValue) ? 32 : 16;
                }
                // Skipping requires the masked flags to equal exactly 144 and the composer to be
                // skipping. For example, incoming flags of 128 with an unchanged index become 144,
                // so the item is skipped. Flags of 0 become 16, which is not 144, so the content
                // runs.
                if ((iIntValue2 & 721) != 144 || !((ComposerImpl) composer).getSkipping()) {
                    Integer numValueOf = Integer.valueOf(iIntValue);
                    // The index flags are moved down to the content's first-parameter slot. For
                    // example, 144 >> 3 is 18, and 18 & 14 is 2, while 32 >> 3 & 14 is 4.
                    int i11 = (iIntValue2 >> 3) & 14;
                    PagerItemContent pagerItemContent = this.$content;
                    // New Dp wrappers are built on every call from the stored floats.
                    Dp dp = new Dp(this.$startSize);
                    Dp dp2 = new Dp(this.$endSize);
                    pagerItemContent.content(numValueOf, dp, dp2, composer, Integer.valueOf(i11));
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                ItemScope itemScope2 = (ItemScope) obj;
                Intrinsics.checkNotNullParameter(itemScope2, "$this$items");
                if ((iIntValue2 & 112) == 0) {
                    iIntValue2 |= ((ComposerImpl) composer).changed(iIntValue) ? 32 : 16;
                }
                if ((iIntValue2 & 721) != 144 || !((ComposerImpl) composer).getSkipping()) {
                    Integer numValueOf2 = Integer.valueOf(iIntValue);
                    int i12 = (iIntValue2 >> 3) & 14;
                    PagerItemContent pagerItemContent2 = this.$content;
                    Dp dp3 = new Dp(this.$startSize);
                    Dp dp4 = new Dp(this.$endSize);
                    pagerItemContent2.content(numValueOf2, dp3, dp4, composer, Integer.valueOf(i12));
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            // The pager path neither reads the changed state of the index nor checks skipping, so
            // the content is called on every invoke.
            default:
                PagerScope pagerScope = (PagerScope) obj;
                Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
                Integer numValueOf3 = Integer.valueOf(iIntValue);
                // Uses the same shift as the list path. For example, incoming flags of 48 give 48
                // >> 3 = 6, and 6 & 14 = 6.
                int i13 = (iIntValue2 >> 3) & 14;
                PagerItemContent pagerItemContent3 = this.$content;
                Dp dp5 = new Dp(this.$startSize);
                Dp dp6 = new Dp(this.$endSize);
                pagerItemContent3.content(numValueOf3, dp5, dp6, composer, Integer.valueOf(i13));
                break;
        }
        return Unit.INSTANCE;
    }
}

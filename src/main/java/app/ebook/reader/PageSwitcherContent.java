/*
 * Composable content that chooses between two pager lambdas by the ordinal of the book's
 * PagingType. Ordinal 0 uses $standardPager, ordinal 1 uses $pdfPager, and any other ordinal
 * throws through Concat.illegalKey. Both pagers get the value read from $pageState through the
 * PageSwitcher accessor, the composer, and flags 0. Each branch runs inside its own replaceable
 * group.
 */
package app.ebook.reader;

import app.anim.Concat;
import base.Unit;
import functions.Function2;
import functions.Function3;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.PagingType;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import runtime.CompiledValue;
import runtime.Composer;
import runtime.ComposerImpl;

// Shows one of the two pagers depending on the book's paging type.
public final class PageSwitcherContent implements Function2 {
    public final BookPagesData $data;
    public final Function3 $standardPager;
    public final Function3 $pdfPager;
    public final CompiledValue $pageState;

    public PageSwitcherContent(BookPagesData bookPagesData, Function3 function3, Function3 function32, CompiledValue compiledValue) {
        this.$data = bookPagesData;
        this.$standardPager = function3;
        this.$pdfPager = function32;
        this.$pageState = compiledValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping happens only when the masked flags equal 2 and the composer is skipping. For
        // example, flags 2 while skipping jump to the group end, and flags 0 recompose.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            PagingType pagingType = this.$data.getPagingType();
            int iOrdinal = pagingType.ordinal();
            // The paging type is read again on every recomposition, so a change in the data
            // switches the pager.
            if (iOrdinal == 0) {
                ((ComposerImpl) composer).startReplaceableGroup(-1067072530);
                this.$standardPager.invoke(BookReaderContainerKt._access$PageSwitcher_eTUwhTE$lambda$23(this.$pageState), composer, 0);
                ((ComposerImpl) composer).end(false);
            } else {
                if (iOrdinal != 1) {
                    // Ordinals above 1 end composition here with an exception instead of drawing
                    // either pager.
                    throw Concat.illegalKey(-1067074867, (ComposerImpl) composer, false);
                }
                ((ComposerImpl) composer).startReplaceableGroup(-1067069871);
                this.$pdfPager.invoke(BookReaderContainerKt._access$PageSwitcher_eTUwhTE$lambda$23(this.$pageState), composer, 0);
                ((ComposerImpl) composer).end(false);
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

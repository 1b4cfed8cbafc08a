/*
 * Holds every argument of a PageSwitcher call and makes the call on request. The constructor
 * stores the page data, slider value, page state, three use flags, two actions and two content
 * blocks. invoke passes them, with the composer it receives, to
 * BookReaderContainerKt.PageSwitcher. The second invoke argument must be an Integer, since it is
 * cast, but its value is not used.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderContainerLambda implements sa.n_2 {
    /**
     * Flag words for PageSwitcher. At each invoke the first is ORed with 1 before going through
     * k0.d_2.X, and the second goes through k0.d_2.X as stored.
     */
    public final int $$changed;
    public final int $$changed1;
    public final BookPagesData $data;
    public final float $sliderValue;
    public final boolean $useMenu;
    public final boolean $usePageSlider;
    public final boolean $useThumbnail;
    public final BookReaderPageState $state;
    public final sa.a_2 $firstAction;
    public final sa.a_2 $secondAction;
    public final sa.o_2 $firstContent;
    public final sa.o_2 $secondContent;

    public BookReaderContainerLambda(BookPagesData bookPagesData, float sliderValue, BookReaderPageState bookReaderPageState, boolean useMenu, boolean usePageSlider, boolean useThumbnail, sa.a_2 firstAction, sa.a_2 secondAction, sa.o_2 firstContent, sa.o_2 secondContent, int changed, int changed1) {
        this.$data = bookPagesData;
        this.$sliderValue = sliderValue;
        this.$state = bookReaderPageState;
        this.$useMenu = useMenu;
        this.$usePageSlider = usePageSlider;
        this.$useThumbnail = useThumbnail;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$firstContent = firstContent;
        this.$secondContent = secondContent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.m_2 composer = (k0.m_2) obj;
        ((Integer) obj2).intValue();
        // Arguments follow PageSwitcher's parameter order: the composer sits between the content
        // blocks and the two flag words.
        BookReaderContainerKt.PageSwitcher(this.$data, this.$sliderValue, this.$state, this.$useMenu, this.$usePageSlider, this.$useThumbnail, this.$firstAction, this.$secondAction, this.$firstContent, this.$secondContent, composer, k0.d_2.X(this.$$changed | 1), k0.d_2.X(this.$$changed1));
        return fa.q_2.a;
    }
}

/*
 * Adapts two composables to a single two-argument composable function, and classId, set at
 * construction, picks which one is drawn. What target, argument and flags mean depends on that id.
 * For id 0, target is the page data and argument is the page index. For any other id, target is
 * the first argument of PopupCloseButton.
 */
package app.ebook.reader;

import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

public final class BookListItemContent implements sa.n_2 {
    public final int classId;
    public final Object target;
    public final int argument;
    public final int flags;

    public BookListItemContent(Object target, int argument, int flags, int classId) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        k0.m_2 composer = (k0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // Id 0 draws an image page; any other id draws the popup close button
        switch (id) {
            case 0: {
                // The caller's changed value is unboxed but not used; instead the stored flags,
                // with bit 1 set, go through k0.d_2.X.
                int changed = k0.d_2.X(this.flags | 1);
                BookListKt.ImagePage((BookImageListPagesData.PageData) this.target, this.argument, composer, changed);
                return fa.q_2.a;
            }
            default: {
                // In this branch argument, not flags, supplies the change bits, and flags becomes
                // the close button's last argument.
                int changed = k0.d_2.X(this.argument | 1);
                CloseButtonKt.PopupCloseButton((x0.o_2) this.target, composer, changed, this.flags);
                return fa.q_2.a;
            }
        }
    }
}

/*
 * Replays one of three calls, chosen by variant: 0 calls BookThumbNail, 1 calls AtomButton, and
 * any other value calls AtomImageErrorContent. The four stored objects and the callback are
 * untyped and are cast at invoke. Whoever builds an instance must therefore pass objects that
 * match its variant, or invoke throws ClassCastException.
 */
package app.ebook.reader;

import android.net.Uri;

import li.yapp.sdk.core.domain.util.Ratio;
import li.yapp.sdk.features.atom.domain.entity.appearance.Button;
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButtonKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData;

public final class ComponentRenderLambda implements sa.n_2 {
    public final int variant;
    /**
     * Cast to x0.o_2 for variants 0 and 1, and to X.u_2 for any other variant.
     */
    public final Object $target;
    public final Object $model;
    public final Object $data;
    public final Object $extra;
    /**
     * Cast to sa.k_2 for the thumbnail, sa.a_2 for the button and sa.o_2 for the image error
     * content.
     */
    public final fa.c_2 $callback;
    /**
     * At invoke, $changed is ORed with 1 and passed through k0.d_2.X, while $changed1 is passed as
     * stored.
     */
    public final int $changed;
    public final int $changed1;

    public ComponentRenderLambda(Object target, Object model, Object data, Object extra, fa.c_2 callback, int changed, int changed1, int variant) {
        this.variant = variant;
        this.$target = target;
        this.$model = model;
        this.$data = data;
        this.$extra = extra;
        this.$callback = callback;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                k0.m_2 composer = (k0.m_2) obj;
                ((Integer) obj2).intValue();
                BookThumbnailKt.BookThumbNail((x0.o_2) this.$target, (BookReaderPageState) this.$model, (BookPagesData) this.$data, (ThumbnailViewData) this.$extra, (sa.k_2) this.$callback, composer, k0.d_2.X(this.$changed | 1), this.$changed1);
                return fa.q_2.a;
            case 1:
                k0.m_2 composer2 = (k0.m_2) obj;
                ((Integer) obj2).intValue();
                AtomButtonKt.AtomButton((x0.o_2) this.$target, (Button) this.$model, (String) this.$data, (Uri) this.$extra, (sa.a_2) this.$callback, composer2, k0.d_2.X(this.$changed | 1), this.$changed1);
                return fa.q_2.a;
            // Any variant besides 0 and 1, including negative values, reaches
            // AtomImageErrorContent.
            default:
                k0.m_2 composer3 = (k0.m_2) obj;
                ((Integer) obj2).intValue();
                AtomImageKt.AtomImageErrorContent((X.u_2) this.$target, (ImageAppearance) this.$model, (String) this.$data, (Ratio) this.$extra, (sa.o_2) this.$callback, composer3, k0.d_2.X(this.$changed | 1), this.$changed1);
                return fa.q_2.a;
        }
    }
}

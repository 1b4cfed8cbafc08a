/*
 * Implements four one-argument callbacks in one class, picked by variant. Variants 0 and 1 apply
 * the stored scale and offset to a graphics layer scope, computing the translation with
 * calculateOffset. Variant 2 and every other value are tap handlers that either grow the scale or
 * reset both scale and offset. Variant 2 works through the BooksBookContents accessors and the
 * others through the DocumentBookContents accessors.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

import r6.v4_2;

public final class BookReaderZoomLambda implements sa.k_2 {
    public final int variant;
    /**
     * invoke casts this to k0.a0_2 in variants 0 and 1, so it must be of that type there. The tap
     * variants hand it to the accessors uncast.
     */
    public final k0.U_2 state;
    public final k0.X_2 offsetState;

    public BookReaderZoomLambda(k0.U_2 mutableFloatState, k0.X_2 mutableState, int variant) {
        this.variant = variant;
        this.state = mutableFloatState;
        this.offsetState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                D0.C_2 graphicsLayerScope = (D0.C_2) obj;
                k0.a0_2 mutableFloatState = (k0.a0_2) this.state;
                // The translation comes from calculateOffset. It receives the current scale, the
                // two components of j0 truncated to int and packed by v4_2.a, the constant
                // C0.c_2.b in the centroid slot, and the stored offset.
                long translation = BookReaderContainerKt.calculateOffset(mutableFloatState.d(), v4_2.a((int) C0.f_2.d(graphicsLayerScope.j0), (int) C0.f_2.b(graphicsLayerScope.j0)), C0.c_2.b, ((C0.c_2) this.offsetState.getValue()).a);
                graphicsLayerScope.w(C0.c_2.d(translation));
                graphicsLayerScope.x(C0.c_2.e(translation));
                graphicsLayerScope.i(mutableFloatState.d());
                graphicsLayerScope.j(mutableFloatState.d());
                graphicsLayerScope.u(D0.J_2.a);
                return fa.q_2.a;
            // Step for step the same transform as variant 0.
            case 1:
                D0.C_2 graphicsLayerScope2 = (D0.C_2) obj;
                k0.a0_2 mutableFloatState2 = (k0.a0_2) this.state;
                long translation2 = BookReaderContainerKt.calculateOffset(mutableFloatState2.d(), v4_2.a((int) C0.f_2.d(graphicsLayerScope2.j0), (int) C0.f_2.b(graphicsLayerScope2.j0)), C0.c_2.b, ((C0.c_2) this.offsetState.getValue()).a);
                graphicsLayerScope2.w(C0.c_2.d(translation2));
                graphicsLayerScope2.x(C0.c_2.e(translation2));
                graphicsLayerScope2.i(mutableFloatState2.d());
                graphicsLayerScope2.j(mutableFloatState2.d());
                graphicsLayerScope2.u(D0.J_2.a);
                return fa.q_2.a;
            case 2:
                // Double the zoom on each tap until the limit, then reset
                if (BookReaderContainerKt._access$BooksBookContents$lambda$41(this.state) < 5.0f) {
                    BookReaderContainerKt._access$BooksBookContents$lambda$42(this.state, BookReaderContainerKt._access$BooksBookContents$lambda$41(this.state) * 2.0f);
                } else {
                    long resetOffset = C0.c_2.b;
                    BookReaderContainerKt._access$BooksBookContents$lambda$45(this.offsetState, resetOffset);
                    BookReaderContainerKt._access$BooksBookContents$lambda$42(this.state, 1.0f);
                }
                return fa.q_2.a;
            default:
                // Same rule as variant 2, but through the DocumentBookContents accessors. Any
                // variant other than 0, 1 and 2 ends up here.
                if (BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$76(this.state) < 5.0f) {
                    BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$77(this.state, BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$76(this.state) * 2.0f);
                } else {
                    long resetOffset2 = C0.c_2.b;
                    BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$80(this.offsetState, resetOffset2);
                    BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$77(this.state, 1.0f);
                }
                return fa.q_2.a;
        }
    }
}

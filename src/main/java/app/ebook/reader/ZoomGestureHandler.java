/*
 * Handles one transform gesture step. The scale state is set to its old value times the zoom,
 * passed through q6.f5_2.e with 1.0 and 5.0. The pan is then combined with the new scale, and
 * clampPanOffset turns it, together with the scale, offsetX, offsetY and the current offset, into
 * the offset stored in offsetState. The rotation is read and ignored.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final /* synthetic */ class ZoomGestureHandler implements sa.o_2 {
    public final k0.U_2 scaleState;
    public final k0.V_2 offsetX;
    public final k0.V_2 offsetY;
    public final k0.X_2 offsetState;

    public ZoomGestureHandler(k0.U_2 scaleState, k0.V_2 offsetX, k0.V_2 offsetY, k0.X_2 offsetState) {
        this.scaleState = scaleState;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object zoomArg, Object panArg, Object rotationArg) {
        float zoom = ((Float) zoomArg).floatValue();
        long pan = ((C0.c_2) panArg).a;
        ((Float) rotationArg).floatValue();
        k0.U_2 floatStateHolder = this.scaleState;
        // Scale is kept between 1x and 5x
        ((k0.a0_2) floatStateHolder).f(q6.f5_2.e(((k0.a0_2) floatStateHolder).d() * zoom, 1.0f, 5.0f));
        // The scale is written before these reads, so value and the pan scaling both use the
        // updated scale; moving the write below them would use the old one.
        float value = ((k0.a0_2) floatStateHolder).d();
        long size = r6.v4_2.a(((k0.b0_2) this.offsetX).d(), ((k0.b0_2) this.offsetY).d());
        long scaledPan = C0.c_2.h(pan, ((k0.a0_2) floatStateHolder).d());
        long clampedOffset = BookReaderContainerKt.clampPanOffset(value, size, scaledPan, ((C0.c_2) this.offsetState.getValue()).a);
        this.offsetState.setValue(new C0.c_2(clampedOffset));
        return fa.q_2.a;
    }
}

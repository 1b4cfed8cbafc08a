/*
 * Handles one zoom gesture step. It multiplies the stored scale by the zoom factor within the
 * bounds given to f5_2.e. Then, unless the locked flag reads true, it recomputes the offset with
 * calculateOffset from the container size, the centroid and the previous offset. The third
 * argument must be a Float but is otherwise unused.
 */
package app.ebook.reader;

import k0.Q0_2;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

import q6.f5_2;

import r6.v4_2;

public final class ZoomGestureLambda implements sa.o_2 {
    public final k0.U_2 $scaleState;
    public final Q0_2 $gestureLocked;
    public final k0.V_2 $containerWidth;
    public final k0.V_2 $containerHeight;
    public final k0.X_2 $offset$delegate;

    public ZoomGestureLambda(k0.U_2 mutableFloatState, Q0_2 compiledValue, k0.V_2 mutableIntState, k0.V_2 mutableIntState2, k0.X_2 mutableState) {
        this.$scaleState = mutableFloatState;
        this.$gestureLocked = compiledValue;
        this.$containerWidth = mutableIntState;
        this.$containerHeight = mutableIntState2;
        this.$offset$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float zoom = (Float) obj;
        C0.c_2 centroid = (C0.c_2) obj2;
        ((Float) obj3).floatValue();
        k0.a0_2 zoomState = (k0.a0_2) this.$scaleState;
        // Keep the scale between 0.25x and 5x
        zoomState.f(f5_2.e(zoomState.d() * zoom, 0.25f, 5.0f));
        // When locked, the scale still changes but the offset stays as it was.
        if (!((Boolean) this.$gestureLocked.getValue()).booleanValue()) {
            float scale = zoomState.d();
            long containerSize = v4_2.a(((k0.b0_2) this.$containerWidth).d(), ((k0.b0_2) this.$containerHeight).d());
            // The centroid is scaled by the scale already updated above, not by the scale from
            // before this gesture step.
            long scaledCentroid = C0.c_2.h(centroid.a, zoomState.d());
            k0.X_2 mutableState = this.$offset$delegate;
            long offset = BookReaderContainerKt.calculateOffset(scale, containerSize, scaledCentroid, ((C0.c_2) mutableState.getValue()).a);
            mutableState.setValue(new C0.c_2(offset));
        }
        return fa.q_2.a;
    }
}

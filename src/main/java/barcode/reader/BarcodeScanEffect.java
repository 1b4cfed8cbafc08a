/*
 * Starts the camera scanning pipeline when the reader is ready and returns the cleanup object for
 * this effect. When the view model state is BarcodeReaderReady and cameraState holds a value, it
 * builds a Rect from the overlay's offsets and content size. It then fetches or creates the
 * process-wide provider future and chains a step onto it. Finally it hands the resulting task a
 * CameraAnalysisRunnable to run on the executor from D1.e_2.a(context). In every other case
 * nothing starts, but a dispose object bound to torchState is still returned.
 */
package barcode.reader;

import B.A_2;

import D5.j;

import android.content.Context;
import android.graphics.Rect;
import android.util.Size;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt$BarcodeReaderScreenStateless$lambda$25$$inlined$onDispose$1;
import li.yapp.sdk.features.barcode.presentation.view.composable.CaptureFrameLayout;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;

import q6.E0_2;

import z.f0_2;
import z.s_2;

public final class BarcodeScanEffect implements Function1 {
    public final YLBarcodeReaderViewModel.State state;
    public final l1.b_2 density;
    public final Context context;
    public final MutableState cameraState;
    public final CaptureFrameLayout overlayLayout;
    public final Function1 onFormats;
    public final int orientation;
    public final Size previewSize;
    public final LifecycleOwner lifecycleOwner;
    public final Function2 onBarcodeResult;
    public final Function1 onClose;
    public final MutableState torchState;
    public final Function1 onTorchChanged;
    public final MutableState flashOn;

    public BarcodeScanEffect(YLBarcodeReaderViewModel.State state, l1.b_2 density, Context context, MutableState cameraState, CaptureFrameLayout overlayLayout, Function1 onFormats, int orientation, Size previewSize, LifecycleOwner lifecycleOwner, Function2 onBarcodeResult, Function1 onClose, MutableState torchState, Function1 onTorchChanged, MutableState flashOn) {
        this.state = state;
        this.density = density;
        this.context = context;
        this.cameraState = cameraState;
        this.overlayLayout = overlayLayout;
        this.onFormats = onFormats;
        this.orientation = orientation;
        this.previewSize = previewSize;
        this.lifecycleOwner = lifecycleOwner;
        this.onBarcodeResult = onBarcodeResult;
        this.onClose = onClose;
        this.torchState = torchState;
        this.onTorchChanged = onTorchChanged;
        this.flashOn = flashOn;
    }

    @Override
    public final Object invoke(Object scope) {
        YLBarcodeReaderViewModel.State state = this.state;
        l1.b_2 density = this.density;
        Context context = this.context;
        MutableState cameraState = this.cameraState;
        CaptureFrameLayout overlayLayout = this.overlayLayout;
        Function1 onFormats = this.onFormats;
        int orientation = this.orientation;
        Size previewSize = this.previewSize;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Function2 onBarcodeResult = this.onBarcodeResult;
        Function1 onClose = this.onClose;
        MutableState torchState = this.torchState;
        Function1 onTorchChanged = this.onTorchChanged;
        MutableState flashOn = this.flashOn;
        // cameraState's value is later bound to the camera together with the analysis use case, so
        // the pipeline starts only when that value is present.
        if (state == YLBarcodeReaderViewModel.State.BarcodeReaderReady && ((f0_2) cameraState.getValue()) != null) {
            int left = (int) density.R(overlayLayout.getStartOffset_D9Ej5fM());
            int top = (int) density.R(overlayLayout.getTopOffset_D9Ej5fM());
            // Each overlay value passes through density.R and is truncated to int. The right edge
            // is R(start) + R(width), and the bottom edge is R(top) + R(height), each truncated
            // once after the sum. For example, if R gives 42.7 for start and 300.5 for width, left
            // is 42 but right is (int) 343.2 = 343.
            Rect rect = new Rect(left, top, (int) (density.R(overlayLayout.getStartOffset_D9Ej5fM()) + density.R(overlayLayout.getContentWidth_u2uoSUM(density))), (int) (density.R(overlayLayout.getTopOffset_D9Ej5fM()) + density.R(overlayLayout.getContentHeight_u2uoSUM(density))));
            J.d_2 provider = J.d_2.e;
            Object lock = provider.a;
            q1.k_2 future;
            // Create the shared initialization future only once
            synchronized (lock) {
                future = provider.b;
                if (future == null) {
                    s_2 cameraInstance = new s_2(context);
                    future = com.bumptech.glide.f_2.b(new j(2, provider, cameraInstance));
                    provider.b = future;
                }
            }
            A_2 ioContextFactory = new A_2(10, context);
            D.a_2 ioExecutor = E0_2.a();
            // The runnable reads this task's result with get() and casts it to J.d_2, so the
            // runnable is passed to the task's a method rather than being called directly here.
            E.b_2 cameraProcessNativeTask = E.f_2.g(future, new A6.a_2(7, ioContextFactory), ioExecutor);
            // Arguments are mapped by position. The runnable's flashState receives cameraState,
            // and its onFormats and onScan receive onBarcodeResult and onClose. Its flashOn
            // receives this torchState, and its torchState receives this flashOn.
            cameraProcessNativeTask.a(new CameraAnalysisRunnable(onFormats, orientation, previewSize, cameraProcessNativeTask, lifecycleOwner, rect, onBarcodeResult, onClose, cameraState, torchState, onTorchChanged, flashOn), D1.e_2.a(context));
        }
        // The same kind of dispose object is returned whether or not scanning was started, and it
        // always wraps torchState.
        return new BarcodeReaderScreenKt$BarcodeReaderScreenStateless$lambda$25$$inlined$onDispose$1(torchState);
    }
}

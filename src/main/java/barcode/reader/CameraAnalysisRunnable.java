/*
 * Builds an image analysis use case wired to a barcode scanner, binds it to the camera for the
 * given lifecycle owner, and publishes camera flash information into Compose state. run first gets
 * scanner options from onFrame, then configures and checks the analysis builder. It creates the
 * scanner and a CodeAnalyzer that reports through BarcodeResultHandler, and installs that analyzer
 * on the shared executor. It then unbinds every bound camera, binds the new use cases and observes
 * the torch LiveData through onFlashChanged. Last, it writes whether the camera reports a flash
 * unit into torchState.
 */
package barcode.reader;

import B.F_2;
import B.J_2;
import B.W_2;

import U5.C_2;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ObserverAdapter;
import app.callbacks.ForwardingCallback;

import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer;

import q6.R7_2;
import q6.U7_2;
import q6.i5_2;
import q6.n0_2;

import w.m_2;

import z.G_2;
import z.f0_2;
import z.o_2;

public final class CameraAnalysisRunnable implements Runnable {
    public final Function1 onFrame;
    public final int rotation;
    public final Size previewSize;
    public final E.b_2 scannerConfig;
    public final LifecycleOwner lifecycleOwner;
    public final Rect scanRect;
    public final Function2 onFormats;
    public final Function1 onScan;
    public final MutableState flashState;
    public final MutableState flashOn;
    public final Function1 onFlashChanged;
    public final MutableState torchState;

    /**
     * Static, so one single-thread executor is shared by every instance and every run. Analyzer
     * calls from an earlier binding and from a new one queue on the same thread.
     */
    private static final ExecutorService sharedAnalysisExecutor = Executors.newSingleThreadExecutor();

    public CameraAnalysisRunnable(Function1 onFrame, int rotation, Size previewSize, E.b_2 scannerConfig, LifecycleOwner lifecycleOwner, Rect scanRect, Function2 onFormats, Function1 onScan, MutableState flashState, MutableState flashOn, Function1 onFlashChanged, MutableState torchState) {
        this.onFrame = onFrame;
        this.rotation = rotation;
        this.previewSize = previewSize;
        this.scannerConfig = scannerConfig;
        this.lifecycleOwner = lifecycleOwner;
        this.scanRect = scanRect;
        this.onFormats = onFormats;
        this.onScan = onScan;
        this.flashState = flashState;
        this.flashOn = flashOn;
        this.onFlashChanged = onFlashChanged;
        this.torchState = torchState;
    }

    @Override
    public final void run() {
        Function1 onFrame = this.onFrame;
        int rotation = this.rotation;
        Size previewSize = this.previewSize;
        E.b_2 scannerConfig = this.scannerConfig;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Rect scanRect = this.scanRect;
        Function2 onFormats = this.onFormats;
        Function1 onScan = this.onScan;
        State flashState = this.flashState;
        MutableState flashOn = this.flashOn;
        Function1 onFlashChanged = this.onFlashChanged;
        MutableState torchState = this.torchState;
        // onFrame is called with the rotation value and its result is cast to u8.b_2. That result
        // becomes the scanner options used below.
        u8.b_2 scannerOptions = (u8.b_2) onFrame.invoke(rotation);
        y.c_2 builder = new y.c_2(1);
        // previewSize is stored under J_2.h, the key read back below as the resolution. The next
        // line stores 0 under F_2.T.
        builder.T.o(J_2.h, previewSize);
        Integer defaultValue = 0;
        builder.T.o(F_2.T, defaultValue);
        B.c_2 aspectRatioKey = J_2.e;
        W_2 resolvedBuilderDefaults = builder.T;
        Object resolution = null;
        Object aspectRatio = null;
        // h throws IllegalArgumentException for an absent key, so each lookup is wrapped and an
        // absent option leaves the value null. Because previewSize was just stored under the
        // resolution key, this throws whenever the builder also holds a value under J_2.e.
        try {
            aspectRatio = resolvedBuilderDefaults.h(aspectRatioKey);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        if (aspectRatio != null) {
            B.c_2 resolutionKey = J_2.h;
            try {
                resolution = resolvedBuilderDefaults.h(resolutionKey);
            } catch (IllegalArgumentException e) {
                // option not set
            }
            if (resolution != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }
        Object forceDefault = G_2.n;
        W_2 optionsBundle = W_2.b(builder.T);
        F_2 analysisConfig = new F_2(optionsBundle);
        // G_2 is accepted by BarcodeResultHandler as an ImageAnalysis, which lets the handler
        // clear this same use case's analyzer later.
        G_2 imageAnalysis = new G_2(analysisConfig);
        // One single-thread executor shared by all runs; analyzer calls for this use case run on it.
        ExecutorService executor = sharedAnalysisExecutor;
        C_2.k(scannerOptions, "You must provide a valid BarcodeScannerOptions.");
        y8.b_2 factory = (y8.b_2) s8.f_2.c().a(y8.b_2.class);
        y8.e_2 scannerDelegate = (y8.e_2) factory.a.L1(scannerOptions);
        Executor executor2 = (Executor) factory.b.a.get();
        R7_2 clientInfo = U7_2.b(y8.a_2.c() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning");
        y8.c_2 scanner = new y8.c_2(scannerOptions, scannerDelegate, executor2, clientInfo);
        // onFormats becomes the decoder and rotation becomes the format argument. After the first
        // non-empty decode, the handler clears the analyzer on imageAnalysis and passes the string
        // to onScan.
        BarcodeResultHandler analyzer = new BarcodeResultHandler(onFormats, rotation, imageAnalysis, onScan);
        CodeAnalyzer codeAnalyzer = new CodeAnalyzer(scanner, null, previewSize, scanRect, analyzer, 2, null);
        // The wrapped analyzer and the executor are written together under analyzerHolder.j0. When
        // no analyzer was recorded before (l is null), c is set to 1 and k() is called before l
        // stores the new CodeAnalyzer.
        synchronized (imageAnalysis.k) {
            z.J_2 analyzerHolder = imageAnalysis.j;
            if_.a_2 wrappedAnalyzer = new if_.a_2(26, codeAnalyzer);
            synchronized (analyzerHolder.j0) {
                analyzerHolder.S = wrappedAnalyzer;
                analyzerHolder.Y = executor;
            }
            if (imageAnalysis.l == null) {
                imageAnalysis.c = 1;
                imageAnalysis.k();
            }
            imageAnalysis.l = codeAnalyzer;
        }
        // The chained task's result is cast to J.d_2, the same provider type that
        // BarcodeScanEffect creates its future from.
        J.d_2 cameraProvider = (J.d_2) scannerConfig.get();
        n0_2.a();
        // Unbind every camera that is still bound before binding again
        b4.h_2 repository = cameraProvider.c;
        // While repository.S is held, each bound entry has its adapter's g() list passed to i()
        // under the entry's lock. The entry's lifecycle owner is then read under that lock and
        // handed to repository.y.
        synchronized (repository.S) {
            for (J.a_2 key : (Set<J.a_2>) ((HashMap) repository.T).keySet()) {
                J.b_2 boundCamera = (J.b_2) ((HashMap) repository.T).get(key);
                synchronized (boundCamera.S) {
                    F.h_2 adapter = boundCamera.U;
                    adapter.i((ArrayList) adapter.g());
                }
                LifecycleOwner owner;
                synchronized (boundCamera.S) {
                    owner = boundCamera.T;
                }
                repository.y(owner);
            }
        }
        // The bound use cases are flashState's f0_2 value and imageAnalysis. BarcodeScanEffect
        // only schedules this runnable when that value is non-null.
        J.b_2 binding = cameraProvider.a(lifecycleOwner, o_2.c, (f0_2) flashState.getValue(), imageAnalysis);
        // flashOn is BarcodeScanEffect's torchState, the same state its returned dispose object
        // wraps.
        flashOn.setValue(binding.U.S.X);
        t.o_2 cameraInfo = binding.U.S.Z;
        Object infoLock = cameraInfo.c;
        LiveData torchLiveData;
        // The code always ends with non-null LiveData. If no control d exists yet, e is created
        // with an initial 0 and used. Otherwise an existing e is used, or control.j.b when e is
        // null. On a fresh camera info with d null, the first run creates e, and later runs reuse
        // it.
        synchronized (infoLock) {
            t.g_2 control = cameraInfo.d;
            if (control == null) {
                if (cameraInfo.e == null) {
                    Integer initialState = 0;
                    cameraInfo.e = new t.n_2(initialState);
                }
                torchLiveData = cameraInfo.e;
            } else {
                torchLiveData = cameraInfo.e;
                if (torchLiveData == null) {
                    torchLiveData = control.j.b;
                }
            }
        }
        // Torch updates reach onFlashChanged through ForwardingCallback and ObserverAdapter.
        // Because observe is tied to lifecycleOwner, delivery follows that owner's lifecycle.
        ForwardingCallback torchCallback = new ForwardingCallback(7, onFlashChanged);
        torchLiveData.observe(lifecycleOwner, new ObserverAdapter(7, torchCallback));
        u.f_2 characteristics = binding.U.S.Z.b;
        boolean flashAvailable;
        // Some devices fail while reading the flash characteristic
        if (w.i_2.a.b(m_2.class) != null) {
            i5_2.d(3, "FlashAvailability");
            try {
                Boolean available = (Boolean) characteristics.a(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (available == null) {
                    i5_2.d(5, "FlashAvailability");
                }
                if (available != null) {
                    flashAvailable = available;
                } else {
                    flashAvailable = false;
                }
            } catch (BufferUnderflowException e) {
                flashAvailable = false;
            }
        } else {
            Boolean available = (Boolean) characteristics.a(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (available == null) {
                i5_2.d(5, "FlashAvailability");
            }
            if (available != null) {
                flashAvailable = available;
            } else {
                flashAvailable = false;
            }
        }
        // torchState here is BarcodeScanEffect's flashOn, so flash availability ends up in that
        // state.
        torchState.setValue(flashAvailable);
    }
}

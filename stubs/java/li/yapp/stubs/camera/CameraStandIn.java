package li.yapp.stubs.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.util.Size;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import static li.yapp.stubs.StandInProxy.answer;

/**
 * Stand-in for the device's back camera, which gives CameraX no frames under Robolectric. What it
 * sees is a white scene holding, inside the reader's capture frame (as a user holds a code up to
 * it), the QR code of the text in the setting {@code start.barcode} (made for the run with ZXing);
 * without the setting it gives no frames. {@link #feed} hands the analyzer set on a bound
 * ImageAnalysis those frames: a CameraX ImageProxy over a YUV_420_888 android.media.Image as large
 * as the preview, upright (rotation 0). One comes every 100 ms on the camera's own thread, once the
 * analyzer closed the one before, until the analyzer is cleared or the use case unbound. The
 * ImageProxy answers only getImage, getImageInfo (getRotationDegrees, getTimestamp), getWidth,
 * getHeight, getFormat and close; any other member throws UnsupportedOperationException.
 */
public final class CameraStandIn {
    /** The setting that holds the text of the code the camera sees. */
    public static final String PROPERTY = "start.barcode";

    private CameraStandIn() {
    }

    /**
     * Gives the analyzer of {@code analysis} (bound to the camera) frames of {@code size}, with the
     * code, three quarters of the capture frame's side, centred in {@code frame}.
     */
    public static void feed(ImageAnalysis analysis, Size size, Rect frame) {
        String code = System.getProperty(PROPERTY, "");
        if (code.isEmpty()) return;
        byte[] luminance = scene(code, size, frame);
        Thread camera = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(100);
                    ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field(analysis, "mSubscribedAnalyzer");
                    Executor executor = (Executor) field(analysis, "mSubscribedAnalyzerExecutor");
                    if (analyzer == null || executor == null || analysis.getCamera() == null) return;
                    CountDownLatch closed = new CountDownLatch(1);
                    ImageProxy image = frame(luminance, size, closed::countDown);
                    executor.execute(() -> analyzer.analyze(image));
                    closed.await();
                }
            } catch (InterruptedException | ReflectiveOperationException e) {
                // The camera stops.
            }
        }, "camera stand-in");
        camera.setDaemon(true);
        camera.start();
    }

    /**
     * A private field of ImageAnalysis, where it keeps its analyzer and the analyzer's executor
     * (setAnalyzer sets them, clearAnalyzer clears them), as its camera pipeline reads them.
     */
    private static Object field(ImageAnalysis analysis, String name) throws ReflectiveOperationException {
        Field field = ImageAnalysis.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(analysis);
    }

    /** The scene's luminance, one byte a pixel: white, with the code's dark modules in [frame]. */
    private static byte[] scene(String code, Size size, Rect frame) {
        byte[] luminance = new byte[size.getWidth() * size.getHeight()];
        Arrays.fill(luminance, (byte) 255);
        int side = Math.min(frame.width(), frame.height()) * 3 / 4;
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int left = frame.centerX() - matrix.getWidth() / 2;
        int top = frame.centerY() - matrix.getHeight() / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) luminance[(top + y) * size.getWidth() + left + x] = 0;
            }
        }
        return luminance;
    }

    private static ImageProxy frame(byte[] luminance, Size size, Runnable onClose) {
        int width = size.getWidth();
        int height = size.getHeight();
        long timestamp = System.nanoTime();
        byte[] chroma = new byte[(width / 2) * (height / 2)];
        Arrays.fill(chroma, (byte) 128);
        Image.Plane[] planes = {plane(luminance, width), plane(chroma, width / 2), plane(chroma, width / 2)};
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return timestamp; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
        ImageInfo info = answer(ImageInfo.class, (name, args) -> {
            switch (name) {
                case "getRotationDegrees": return 0;
                case "getTimestamp": return timestamp;
                default: return null;
            }
        });
        return answer(ImageProxy.class, (name, args) -> {
            switch (name) {
                case "getImage": return image;
                case "getImageInfo": return info;
                case "getWidth": return width;
                case "getHeight": return height;
                case "getFormat": return ImageFormat.YUV_420_888;
                case "close": onClose.run(); return Boolean.TRUE;
                default: return null;
            }
        });
    }

    private static Image.Plane plane(byte[] bytes, int rowStride) {
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes).asReadOnlyBuffer(); }
        };
    }
}

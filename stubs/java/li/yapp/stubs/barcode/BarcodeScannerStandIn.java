package li.yapp.stubs.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's barcode scanner, whose decoder is native code that runs only on a device:
 * it reads the code in an image with ZXing (com.google.zxing:core) and answers it as an ML Kit
 * Barcode (raw and display value, format, URL or text type, and bounding box and corner points
 * from ZXing's result points, in the image's pixels), if its format is one the options ask for.
 * Answered: process(InputImage) of a YUV_420_888 media image, as CameraX's analysis gives (its
 * luminance plane is read as it lies: the rotation is not applied), getDetectorType and close; any
 * other member throws UnsupportedOperationException.
 */
public final class BarcodeScannerStandIn {
    private BarcodeScannerStandIn() {
    }

    /** Stands for BarcodeScanning.getClient(options). */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        int formats = options.zza();
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanner.class.getClassLoader(), new Class<?>[] {BarcodeScanner.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return "BarcodeScanner stand-in";
                case "getDetectorType": return Detector.TYPE_BARCODE_SCANNING;
                case "close": return null;
                case "process":
                    if (args.length == 1 && args[0] instanceof InputImage && ((InputImage) args[0]).getMediaImage() != null) {
                        Barcode barcode = read(((InputImage) args[0]).getMediaImage());
                        boolean asked = barcode != null && (formats == Barcode.FORMAT_ALL_FORMATS || (formats & barcode.getFormat()) != 0);
                        return Tasks.forResult(asked ? Collections.singletonList(barcode) : Collections.<Barcode>emptyList());
                    }
                    // Falls through.
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        });
    }

    private static Barcode read(Image image) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        buffer.rewind();
        byte[] luminance = new byte[buffer.remaining()];
        buffer.get(luminance);
        int rows = luminance.length / plane.getRowStride();
        Result result;
        try {
            result = new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    luminance, plane.getRowStride(), rows, 0, 0, image.getWidth(), Math.min(rows, image.getHeight()), false))),
                Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (NotFoundException e) {
            return null;
        }
        ResultPoint[] points = result.getResultPoints();
        Point[] corners = new Point[points.length];
        Rect box = new Rect((int) points[0].getX(), (int) points[0].getY(), (int) points[0].getX(), (int) points[0].getY());
        for (int i = 0; i < points.length; i++) {
            corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            box.union(corners[i].x, corners[i].y);
        }
        String text = result.getText();
        int format = format(result.getBarcodeFormat().name());
        int type = text.startsWith("http://") || text.startsWith("https://") ? Barcode.TYPE_URL : Barcode.TYPE_TEXT;
        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[] {BarcodeSource.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getFormat": return format;
                case "getValueType": return type;
                case "getRawValue":
                case "getDisplayValue": return text;
                case "getRawBytes": return result.getRawBytes();
                case "getBoundingBox": return new Rect(box);
                case "getCornerPoints": return corners.clone();
                default: return null;
            }
        });
        return new Barcode(source);
    }

    /** ML Kit's format of ZXing's format name. */
    private static int format(String zxing) {
        switch (zxing) {
            case "QR_CODE": return Barcode.FORMAT_QR_CODE;
            case "AZTEC": return Barcode.FORMAT_AZTEC;
            case "CODABAR": return Barcode.FORMAT_CODABAR;
            case "CODE_39": return Barcode.FORMAT_CODE_39;
            case "CODE_93": return Barcode.FORMAT_CODE_93;
            case "CODE_128": return Barcode.FORMAT_CODE_128;
            case "DATA_MATRIX": return Barcode.FORMAT_DATA_MATRIX;
            case "EAN_8": return Barcode.FORMAT_EAN_8;
            case "EAN_13": return Barcode.FORMAT_EAN_13;
            case "ITF": return Barcode.FORMAT_ITF;
            case "PDF_417": return Barcode.FORMAT_PDF417;
            case "UPC_A": return Barcode.FORMAT_UPC_A;
            case "UPC_E": return Barcode.FORMAT_UPC_E;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }
}

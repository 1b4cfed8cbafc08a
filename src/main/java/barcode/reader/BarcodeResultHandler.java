/*
 * Turns a list of scan results into a barcode string and delivers it at most once per analyzer.
 * invoke asks the decoder for a string from the stored format and the list. A non-empty string
 * clears the ImageAnalysis analyzer before onResult receives it. An empty string leaves analysis
 * running, so the next frame gets another try.
 */
package barcode.reader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.camera.core.ImageAnalysis;

public final class BarcodeResultHandler implements Function1 {
    public final Function2 decoder;
    public final int format;
    public final ImageAnalysis controller;
    public final Function1 onResult;

    public BarcodeResultHandler(Function2 decoder, int format, ImageAnalysis imageAnalysis, Function1 onResult) {
        this.decoder = decoder;
        this.format = format;
        this.controller = imageAnalysis;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object result) {
        Function2 decoder = this.decoder;
        int format = this.format;
        ImageAnalysis imageAnalysis = this.controller;
        Function1 onResult = this.onResult;
        // The input must be a List and the decoder must return a String, or the casts throw.
        List list = (List) result;
        String str = (String) decoder.invoke(format, list);
        if (str.length() > 0) {
            // Stop analyzing once a code has been read
            imageAnalysis.clearAnalyzer();
            onResult.invoke(str);
        }
        return Unit.INSTANCE;
    }
}

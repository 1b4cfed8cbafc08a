/*
 * Adapts two view model operations to one single-argument function, selected by kind. Kind 0
 * unboxes an Integer and returns the result of createBarcodeScannerOptions. Every other kind
 * unboxes a Boolean, passes it to setOnLight and returns Unit.
 */
package barcode.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;

public final class BarcodeViewModelCallback implements Function1 {
    public final int kind;
    public final YLBarcodeReaderViewModel model;

    public BarcodeViewModelCallback(YLBarcodeReaderViewModel yLBarcodeReaderViewModel, int kind) {
        this.kind = kind;
        this.model = yLBarcodeReaderViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // A value of the wrong boxed type for the chosen kind throws ClassCastException.
                int intValue = ((Integer) value).intValue();
                return this.model.createBarcodeScannerOptions(intValue);
            }
            default: {
                boolean booleanValue = ((Boolean) value).booleanValue();
                this.model.setOnLight(booleanValue);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds the state of a suspended save call on YLBarcodeReaderHistoryLocalDataSource. Resuming
 * stores the incoming result, sets the top bit of label, and calls save again with this object as
 * its continuation.
 */
package barcode;

import ja.Continuation;

import la.ContinuationImpl;

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource;

// Continuation state of YLBarcodeReaderHistoryLocalDataSource.save.
public final class BarcodeHistorySaveContinuation extends ContinuationImpl {
    public YLBarcodeReaderHistoryLocalDataSource savedSource;
    public Object result;
    public int label;
    public String stringArg1;
    public String stringArg2;
    public final YLBarcodeReaderHistoryLocalDataSource this$0;

    public BarcodeHistorySaveContinuation(YLBarcodeReaderHistoryLocalDataSource barcodereaderhistorylocaldatasource, Continuation continuation) {
        super(continuation);
        this.this$0 = barcodereaderhistorylocaldatasource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended save.
        this.label |= Integer.MIN_VALUE;
        // Passes null for both arguments and returns whatever save returns straight to the caller
        // of invokeSuspend.
        return this.this$0.save(null, null, this);
    }
}

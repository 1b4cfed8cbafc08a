/*
 * Collects Form2ViewModel view actions for an input page and acts only on ScanBarcode. For that
 * action it stores the target's key on the fragment, starts the barcode reader and marks the
 * action consumed. FormResultHandler variant 0 later reads that key to find which text item
 * receives the scan.
 */
package app.form2.support;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class ViewActionCollector implements FlowCollector<Object> {
   public final Form2InputPageFragment fragment;

   public ViewActionCollector(Form2InputPageFragment form2InputPageFragment) {
      this.fragment = form2InputPageFragment;
   }

   @Override
   public final Object emit(Object object, Continuation continuation) {
      Form2ViewModel.ViewAction action = (Form2ViewModel.ViewAction) object;
      if (action instanceof Form2ViewModel.ViewAction.ScanBarcode) {
         Form2ViewModel.ViewAction.ScanBarcode scanBarcode = (Form2ViewModel.ViewAction.ScanBarcode) action;
         Form2InputPageFragment fragment = this.fragment;
         // Stored before launching because the result handler looks the key up; a second scan
         // started before the first result arrives overwrites it.
         fragment.barcodeTargetKey = scanBarcode.getTarget().getKey();
         fragment.launchBarcodeReader();
         // Other action types are neither handled nor consumed by this collector.
         fragment.getViewModel().consumeViewAction();
      }
      // Returns without suspending, so the flow moves on to its next value at once.
      return Unit.INSTANCE;
   }
}

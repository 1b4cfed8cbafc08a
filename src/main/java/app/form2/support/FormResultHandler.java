/*
 * Handles activity results for a Form2InputPageFragment. Variant 0 takes a barcode scan result and
 * writes the scanned text into the text item whose key matches the fragment's barcodeTargetKey,
 * asking first if that item already has a value. ViewActionCollector sets that key just before the
 * reader is launched. Any other variant hands the result to ActivityResultCoroutine, launched in
 * the fragment's lifecycle scope.
 */
package app.form2.support;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;


import java.util.ArrayList;
import java.util.Iterator;

import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FormResultHandler implements ActivityResultCallback<ActivityResult> {
   public final int variant;
   public final Form2InputPageFragment fragment;

   public FormResultHandler(Form2InputPageFragment form2InputPageFragment, int variant) {
      this.variant = variant;
      this.fragment = form2InputPageFragment;
   }

   @Override
   public final void onActivityResult(ActivityResult obj) {
      String stringExtra;
      ActivityResult result = (ActivityResult) obj;
      Form2InputPageFragment fragment = this.fragment;
      switch (this.variant) {
         case 0:
            // Barcode reader result: fill it into the text input the scan was started for
            Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
            Intrinsics.checkNotNullParameter(result, "result");
            // -1 is Activity.RESULT_OK; a cancelled or failed scan returns here without clearing
            // barcodeTargetKey, so the key stays set.
            if (result.getResultCode() == -1) {
               Intent intent = result.getData();
               if (intent != null) {
                  stringExtra = intent.getStringExtra("INTENT_RESULT_BARCODE");
               } else {
                  stringExtra = null;
               }
               // A missing intent, a missing extra or an empty string is ignored in the same way,
               // and the key again stays set.
               if (stringExtra != null && stringExtra.length() > 0) {
                  // An empty key means no item asked for a scan, so the value is dropped.
                  if (fragment.barcodeTargetKey.length() > 0) {
                     // Only text items can take a scanned value, so other component items are
                     // filtered out before the key search.
                     ArrayList textItems = new ArrayList();
                     for (Object element : fragment.componentItems) {
                        if (element instanceof InputTextComponentItem) {
                           textItems.add(element);
                        }
                     }
                     Iterator it = textItems.iterator();
                     InputTextComponentItem inputTextComponentItem = null;
                     // The first match wins, so with duplicate keys only the earliest item in
                     // componentItems is updated; with no match the value is dropped.
                     while (it.hasNext()) {
                        InputTextComponentItem candidate = (InputTextComponentItem) it.next();
                        if (Intrinsics.areEqual(candidate.getTextInfo().getKey(), fragment.barcodeTargetKey)) {
                           inputTextComponentItem = candidate;
                           break;
                        }
                     }
                     InputTextComponentItem inputTextComponentItem2 = inputTextComponentItem;
                     if (inputTextComponentItem2 != null) {
                        // With an existing value the user must confirm the overwrite: Yes runs
                        // MultiActionClickListener variant 0, which writes the value, and No only
                        // closes the dialog.
                        if (inputTextComponentItem2.getTextInfo().hasValue()) {
                           new AlertDialog.Builder(fragment.getActivity()).setMessage(R.string.form2_text_input_number_confirm_override).setPositiveButton(android.R.string.yes, new MultiActionClickListener(0, inputTextComponentItem2, stringExtra)).setNegativeButton(android.R.string.no, (DialogInterface.OnClickListener) null).show();
                        } else {
                           inputTextComponentItem2.updateText(stringExtra);
                        }
                     }
                     // Cleared whether or not an item matched and while the dialog may still be
                     // open; the dialog's listener already holds its own item and value, so
                     // clearing here cannot lose them.
                     fragment.barcodeTargetKey = "";
                     return;
                  }
                  return;
               }
               return;
            } else {
               return;
            }
         default:
   			Form2InputPageFragment.Companion companion2 = Form2InputPageFragment.Companion;
   			Intrinsics.checkNotNullParameter(result, "it");
   			// launch returns at once and the result is processed later inside the coroutine, which
   			// is cancelled together with the fragment's lifecycle.
   			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityResultCoroutine(fragment, result, null));
   			return;
      }
   }
}

/*
 * Dialog button handler whose item and value fields are cast according to variant. Variant 0
 * writes a scanned string into a text input item, and variant 1 passes an address component info
 * to a LambdaDispatcher. Any other variant starts a dial intent from a product detail fragment.
 * The which argument is ignored, so the button it is attached to decides when it runs.
 */
package app.form2.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.dispatch.LambdaDispatcher;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
   public final int variant;
   public final Object item;
   public final Object value;

   public MultiActionClickListener(int typeId, Object item, Object value) {
      this.variant = typeId;
      this.item = item;
      this.value = value;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.variant) {
         case 0:
            // Overwrite the text input with the scanned value
            Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
            ((InputTextComponentItem) this.item).updateText((String) this.value);
            return;
         case 1:
            // Hand the address component to the callback
            ((LambdaDispatcher) this.item).invoke((InputAddressComponentInfo) this.value);
            return;
         default:
            // Open the dialer with the URI, without "//" and "-"
            YLProductDetailFragment.Companion companion2 = YLProductDetailFragment.Companion;
            Intent intent = new Intent("android.intent.action.DIAL");
            Uri uri = (Uri) this.item;
            String string = uri.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            // The replacements act on the whole URI string, so a "-" anywhere in it is removed,
            // not only in the number.
            intent.setData(Uri.parse(string.replace("//", "").replace("-", "")));
            ((YLProductDetailFragment) this.value).startActivity(intent);
            return;
      }
   }
}

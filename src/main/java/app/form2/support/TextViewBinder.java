/*
 * Sets a TextView's text from the argument, and both variants do exactly the same. The argument is
 * cast to String, so a non-string fails with ClassCastException, while null shows empty text.
 */
package app.form2.support;

import android.widget.TextView;

import kotlin.Unit;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import kotlin.jvm.functions.Function1;

public final class TextViewBinder implements Function1 {
   public final int variant;
   public final TextView view;

   public TextViewBinder(TextView textView, int variant) {
      this.variant = variant;
      this.view = textView;
   }

   @Override
   public final Object invoke(Object obj) {
      Unit unit = Unit.INSTANCE;
      String str = (String) obj;
      switch (this.variant) {
         case 0:
            Form2InputPagerFragment.Companion companion = Form2InputPagerFragment.Companion;
            this.view.setText(str);
            return unit;
         default:
            Form2InputPagerFragment.Companion companion2 = Form2InputPagerFragment.Companion;
            this.view.setText(str);
            return unit;
      }
   }
}

/*
 * Adapts a Kotlin no-argument function to Runnable, so run invokes the stored function once and
 * discards whatever it returns.
 */
package app.form2.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunner implements Runnable {
	public final Function0 action;
   public final int variant;

   public ActionRunner(Function0 function0, int variant) {
      this.variant = variant;
      this.action = function0;
   }

   @Override
   public final void run() {
      switch (this.variant) {
         case 0:
            this.action.invoke();
            return;
         case 1:
            this.action.invoke();
            return;
         // Only the default variant checks the action for null first, so a null action fails there
         // with Kotlin's null-parameter error; variants 0 and 1 fail at the invoke call itself.
         default:
            Intrinsics.checkNotNullParameter(this.action, "$tmp0");
            this.action.invoke();
            return;
      }
   }
}

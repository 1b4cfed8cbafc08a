package app.form2.support;

import sa.a_2;
import ta.l_2;

/**
 * Runnable wrapper for a no-argument action. Every variant runs the action exactly once. Only the
 * default branch makes an extra call first.
 */
public final class ActionRunner implements Runnable {
	public final a_2 action;
   public final int variant;

   public ActionRunner(a_2 function0, int variant) {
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
         default:
            l_2.e(this.action, "$tmp0");
            this.action.invoke();
            return;
      }
   }
}

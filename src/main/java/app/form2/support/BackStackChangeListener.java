package app.form2.support;

import Kb.y_2;

import Mb.m_2;
import Mb.n_2;
import Mb.p_2;
import Mb.t_2;
import Mb.u_2;
import fa.q_2;
import g2.N_2;
import g2.Q_2;
import ja.j;

import li.yapp.sdk.core.presentation.extension.ObservableBackPressedDispatcher;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment$onCreate$1;

/**
 * One back-stack listener type. The variant fixes what target and owner must be. A mismatch fails
 * with ClassCastException on the first back-stack change.
 */
public final class BackStackChangeListener implements N_2 {
   public final int variant;
   public final Object target;
   public final Object owner;

   public BackStackChangeListener(int variant, Object obj, Object obj2) {
      this.variant = variant;
      this.target = obj;
      this.owner = obj2;
   }

   @Override
   public final void onBackStackChanged() {
      switch (this.variant) {
         case 0:
            Form2Fragment$onCreate$1 callback = (Form2Fragment$onCreate$1) this.target;
            Form2Fragment fragment = (Form2Fragment) this.owner;
            // The callback is enabled only while the child back stack holds entries. When the
            // stack is empty, back presses fall through to other handlers.
            callback.setEnabled(fragment.getChildFragmentManager().A() > 0);
            return;
         case 1:
            t_2 effectDispatcher = (t_2) ((u_2) this.target);
            Integer backStackCount = ((Q_2) this.owner).A();
            // Variant 1 forwards the new back-stack count on every change.
            Object sendResult = effectDispatcher.s(backStackCount);
            if (sendResult instanceof m_2) {
               // Sending right away failed, so send blocking
               p_2 sendBlock = new p_2(effectDispatcher, backStackCount, null);
               Object blockResult = y_2.A(j.S, sendBlock);
               // The result is read and discarded. The send is made only for its effect.
               Object value = ((n_2) blockResult).a;
            } else {
               q_2 unit = (q_2) sendResult;
            }
            return;
         default:
            YLMainActivity.Companion companion = YLMainActivity.Companion;
            ObservableBackPressedDispatcher.Callback callback2 = (ObservableBackPressedDispatcher.Callback) this.target;
            YLMainActivity activity = (YLMainActivity) this.owner;
            // Same rule as variant 0, but for the activity's own back stack.
            callback2.setEnabled(activity.getSupportFragmentManager().A() > 0);
            return;
      }
   }
}

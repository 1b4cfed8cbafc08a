/*
 * Reacts to fragment back-stack changes in one of three ways, chosen by variant, which also
 * decides how target and owner are cast. Variant 0 and the default enable a back-press callback
 * only while the watched fragment manager has entries. For variant 0 that manager is the child
 * manager of a Form2Fragment, and for the default it is the support manager of YLMainActivity.
 * Variant 1 pushes the current entry count into a producer channel, so whatever consumes that
 * channel sees each change.
 */
package app.form2.support;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import li.yapp.sdk.core.presentation.extension.ObservableBackPressedDispatcher;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
   /**
    * Chooses the branch in onBackStackChanged and so the runtime types target and owner must have;
    * a mismatch fails with ClassCastException at the first back-stack change, not at construction.
    */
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
            OnBackPressedCallback callback = (OnBackPressedCallback) this.target;
            Form2Fragment fragment = (Form2Fragment) this.owner;
            // Enabled only when the count is above 0, e.g. one pushed child page gives count 1 and
            // enables it; at 0 it is disabled and the dispatcher skips it for the next enabled
            // callback.
            callback.setEnabled(fragment.getChildFragmentManager().getBackStackEntryCount() > 0);
            return;
         case 1:
            SendChannel effectDispatcher = (ProducerScope) this.target;
            Integer backStackCount = ((FragmentManager) this.owner).getBackStackEntryCount();
            // Variant 1 forwards the new back-stack count on every change; when it can't be sent
            // right away, it is sent blocking.
            ChannelsKt.trySendBlocking(effectDispatcher, backStackCount);
            return;
         default:
            YLMainActivity.Companion companion = YLMainActivity.Companion;
            ObservableBackPressedDispatcher.Callback callback2 = (ObservableBackPressedDispatcher.Callback) this.target;
            YLMainActivity activity = (YLMainActivity) this.owner;
            // Same rule as variant 0, applied to the activity's support fragment manager.
            callback2.setEnabled(activity.getSupportFragmentManager().getBackStackEntryCount() > 0);
            return;
      }
   }
}

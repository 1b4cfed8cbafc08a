/*
 * Deferred action for one input item. It wraps the item in a ThunkInvoker and posts a
 * DispatchRunnable carrying the fragment, that invoker and the item position to the fragment's
 * view, so the work runs later on the main thread.
 */
package app.form2.support;

import android.view.View;

import yapp.clicks.ThunkInvoker;
import kotlin.Unit;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem;
import kotlin.jvm.functions.Function0;

public final class PostLayoutAction implements Function0 {
   public final Form2InputPageFragment fragment;
   public final BaseInputComponentItem item;
   public final int position;

   public PostLayoutAction(Form2InputPageFragment fragment, int position, BaseInputComponentItem item) {
      this.fragment = fragment;
      this.position = position;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Posts an action for the item and its position on the fragment's view, if it has one
      Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
      ThunkInvoker action = new ThunkInvoker(7, this.item);
      Form2InputPageFragment fragment = this.fragment;
      View view = fragment.getView();
      // Without a view, e.g. before onCreateView or after onDestroyView, nothing is posted and the
      // call returns Unit.
      if (view != null) {
         view.post(new DispatchRunnable(fragment, action, this.position));
      }
      return Unit.INSTANCE;
   }
}

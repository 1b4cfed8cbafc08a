/*
 * Routes a click to one of four view-model actions of a Form2InputPagerFragment, chosen by
 * variant. Variant 0 dismisses, 1 and 2 step to the previous and next input, and any other value
 * collapses the bottom sheet. The clicked view is ignored, so each button needs its own instance.
 */
package app.form2.support;

import android.view.View;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;

public final class InputPagerClickListener implements View.OnClickListener {
   /**
    * Values above 2, and negative ones, all fall through to the collapse branch.
    */
   public final int variant;
   public final Form2InputPagerFragment fragment;

   public InputPagerClickListener(Form2InputPagerFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.variant) {
         case 0:
            // Dismiss the input
            Form2InputPagerFragment.Companion companion = Form2InputPagerFragment.Companion;
            // The view model is fetched from the fragment on each click, so the listener holds
            // only the fragment.
            this.fragment.getViewModel().dismissInput();
            return;
         case 1:
            // Move to the previous input
            Form2InputPagerFragment.Companion companion2 = Form2InputPagerFragment.Companion;
            this.fragment.getViewModel().moveToPrevInput();
            return;
         case 2:
            // Move to the next input
            Form2InputPagerFragment.Companion companion3 = Form2InputPagerFragment.Companion;
            this.fragment.getViewModel().moveToNextInput();
            return;
         default:
            // Collapse the bottom sheet
            Form2InputPagerFragment.Companion companion4 = Form2InputPagerFragment.Companion;
            this.fragment.getViewModel().collapseBottomSheet();
            return;
      }
   }
}

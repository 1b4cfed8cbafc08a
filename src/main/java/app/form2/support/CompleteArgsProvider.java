/*
 * Supplies a required argument from a Form2CompleteFragment's arguments bundle. Variant 0 returns
 * the Page stored under "page", and any other variant returns the CompleteScreenAppearance stored
 * under "appearance". Both branches use the typed getParcelable on API 33 and later, and the
 * untyped one plus a type check before that. Both throw IllegalStateException when the arguments,
 * the key or a value of the right type is missing, so arguments must be set before invoke runs.
 */
package app.form2.support;

import android.os.Build;
import android.os.Bundle;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Page;
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance;
import li.yapp.sdk.features.form2.presentation.view.Form2CompleteFragment;
import kotlin.jvm.functions.Function0;

public final class CompleteArgsProvider implements Function0 {
   public final int variant;
   public final Form2CompleteFragment fragment;

   public CompleteArgsProvider(Form2CompleteFragment form2CompleteFragment, int variant) {
      this.variant = variant;
      this.fragment = form2CompleteFragment;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // Read the "page" argument of the fragment
            Form2CompleteFragment.Companion companion = Form2CompleteFragment.Companion;
            Form2CompleteFragment fragment = this.fragment;
            Bundle args = fragment.getArguments();
            if (args != null) {
               Page page;
               // The class-taking getParcelable only exists from API 33; older devices must use
               // the untyped form.
               if (Build.VERSION.SDK_INT >= 33) {
                  page = args.getParcelable("page", Page.class);
               } else {
                  Object obj = args.getParcelable("page");
                  // A value of another type under "page" is treated as absent instead of causing a
                  // ClassCastException, so it ends in the same IllegalStateException below.
                  if (!(obj instanceof Page)) {
                     obj = null;
                  }
                  page = (Page) obj;
               }
               if (page != null) {
                  return page;
               }
            }
            // Reached when the arguments are null or hold no Page; the exception carries no
            // message.
            throw new IllegalStateException();
         default:
            // Read the "appearance" argument of the fragment
            Form2CompleteFragment.Companion companion2 = Form2CompleteFragment.Companion;
            Form2CompleteFragment fragment2 = this.fragment;
            Bundle args2 = fragment2.getArguments();
            if (args2 != null) {
               CompleteScreenAppearance completeScreenAppearance;
               if (Build.VERSION.SDK_INT >= 33) {
                  completeScreenAppearance = args2.getParcelable("appearance", CompleteScreenAppearance.class);
               } else {
                  Object obj2 = args2.getParcelable("appearance");
                  if (!(obj2 instanceof CompleteScreenAppearance)) {
                     obj2 = null;
                  }
                  completeScreenAppearance = (CompleteScreenAppearance) obj2;
               }
               if (completeScreenAppearance != null) {
                  return completeScreenAppearance;
               }
            }
            throw new IllegalStateException();
      }
   }
}

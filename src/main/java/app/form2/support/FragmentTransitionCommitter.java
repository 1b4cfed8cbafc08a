/*
 * Builds a transaction that swaps the given fragment into the Form2Fragment's container on its
 * child fragment manager, after setting the given object as that fragment's enter transition. The
 * transaction is returned uncommitted, so the caller must commit it.
 */
package app.form2.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.databinding.FragmentForm2Binding;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;

public final class FragmentTransitionCommitter implements Function2<Fragment, Object, FragmentTransaction> {
   public final FragmentForm2Binding binding;
   public final Form2Fragment fragment;

   public FragmentTransitionCommitter(Form2Fragment form2Fragment, FragmentForm2Binding fragmentForm2Binding) {
      this.fragment = form2Fragment;
      this.binding = fragmentForm2Binding;
   }

   @Override
   public final FragmentTransaction invoke(Fragment fragment, Object transition) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(transition, "transition");
      // Set before the replace is built, so the transition is already on the fragment when the
      // caller commits and the transaction runs.
      fragment.setEnterTransition(transition);
      FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
      FragmentTransaction transaction = childFragmentManager.beginTransaction();
      // replace removes whatever fragment is already in that container, and nothing is added to
      // the back stack here.
      transaction.replace(this.binding.fragmentContainer.getId(), fragment);
      return transaction;
   }
}

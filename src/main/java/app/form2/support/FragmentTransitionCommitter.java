package app.form2.support;

import g2.Q_2;
import g2.c0_2;
import g2.w_2;
import sa.n_2;

import li.yapp.sdk.databinding.FragmentForm2Binding;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import ta.l_2;

/**
 * Places the given fragment in the form's container with its enter transition already set.
 */
public final class FragmentTransitionCommitter implements n_2 {
   public final FragmentForm2Binding binding;
   public final Form2Fragment fragment;

   public FragmentTransitionCommitter(Form2Fragment form2Fragment, FragmentForm2Binding fragmentForm2Binding) {
      this.fragment = form2Fragment;
      this.binding = fragmentForm2Binding;
   }

   @Override
   public final Object invoke(Object p, Object p2) {
      w_2 fragment = (w_2) p;
      Object transition = p2;
      l_2.e(fragment, "fragment");
      l_2.e(transition, "transition");
      // The transition is set before the fragment is placed, so it applies when the fragment
      // enters.
      fragment.setEnterTransition(transition);
      Q_2 childFragmentManager = this.fragment.getChildFragmentManager();
      c0_2 transaction = com.google.android.gms.internal.clearcut.n_2.k(childFragmentManager, childFragmentManager);
      transaction.e(fragment, this.binding.fragmentContainer.getId());
      // Nothing here commits. The caller decides when the returned object is used.
      return transaction;
   }
}

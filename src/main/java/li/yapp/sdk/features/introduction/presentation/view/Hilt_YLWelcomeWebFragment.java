/*
 * Hilt base class for YLWelcomeWebFragment, built on YLCustomDetailFragment. On attach it wraps
 * the host context once and injects the fragment's members. It hands the wrapped context to
 * getContext and to the layout inflater. The component comes from the inherited
 * generatedComponent.
 */
package li.yapp.sdk.features.introduction.presentation.view;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_YLWelcomeWebFragment extends YLCustomDetailFragment {
  public ContextWrapper fragmentContext;

  public boolean hasParentContext;

  public boolean injected = false;

  public Hilt_YLWelcomeWebFragment() {
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Any wrapper from an earlier attach must belong to the same activity; otherwise checkState
    // throws IllegalStateException.
    ContextWrapper wrappedContext = fragmentContext;

    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    // ensureContext runs before inject, so the wrapper exists before injection starts.
    inject();
  }

  public final void ensureContext() {
    if (fragmentContext == null) {
      fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, at the same time the wrapper is built.
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null until attached unless the get-context fix is disabled. After that, the wrapper
    // is built once and reused.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContext();
    return fragmentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((YLWelcomeWebFragment_GeneratedInjector) generatedComponent()).injectYLWelcomeWebFragment((YLWelcomeWebFragment) this);
    }
  }
}

package li.yapp.sdk.features.telretor;

import hilt.ViewComponentManager;
import hilt.FragmentContextWrapper;

import contextfix.HiltContextUtils;

import generated.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import support.Preconditions;
import support.HiltViewModelFactory;

/**
 * Base for YLBioFragment. It wraps the fragment context, injects members once on attach, and
 * creates its component lazily.
 */
public abstract class Hilt_YLBioFragment extends YLBaseFragment implements GeneratedComponentManager {
  public volatile ViewComponentManager componentManager;

  public FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public final Object componentManagerLock = new Object();

  // Returns null before attachment unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // With the fix disabled, a wrapper built earlier is returned even after the base context is
    // gone.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    FragmentContextWrapper wrapper = contextWrapper;
    // The wrapper is kept across attaches and only created once. Attaching to a different activity
    // would leave it tied to the old one, so checkState throws instead.
    Preconditions.checkState(wrapper == null || ViewComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureContextWrapper();
    inject();
  }

  /**
   * Runs only while no wrapper exists. disableGetContextFix is therefore decided from the first
   * attach context only.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = HiltContextUtils.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped with this fragment, not just the activity.
    return delegate.cloneInContext(new FragmentContextWrapper(delegate, this));
  }

  public void inject() {
    // Both onAttach overloads call inject(); the flag keeps injection to at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((YLBioFragment_GeneratedInjector) generatedComponent()).injectYLBioFragment((YLBioFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return viewComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return viewComponentManager();
  }

  public final ViewComponentManager viewComponentManager() {
    // Double-checked locking. componentManager is volatile, so other threads see the instance
    // fully built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited default factory with HiltViewModelFactory.
    return HiltViewModelFactory.wrapFactory(
      this, super.getDefaultViewModelProviderFactory());
  }
}

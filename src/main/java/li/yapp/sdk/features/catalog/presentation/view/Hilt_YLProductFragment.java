package li.yapp.sdk.features.catalog.presentation.view;

import managers.ViewComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import contexts.HiltContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import utils.Preconditions;
import utils.HiltViewModelFactory;

public abstract class Hilt_YLProductFragment extends YLBaseFragment implements GeneratedComponentManager {
  public FragmentContextWrapper contextWrapper;

  public boolean disableContextWrapper;

  public volatile ViewComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The manager is created lazily, at most once. The volatile field plus the second check under
   * the lock keep concurrent callers from building two.
   */
  public final ViewComponentManager componentManager() {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Fails when a later attach resolves to a different activity than the existing wrapper, as
    // happens with a retained fragment.
    Preconditions.checkArgument(wrapper == null || ViewComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      disableContextWrapper = HiltContextUtils.shouldDisableContextWrapper(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null once the base context is gone unless wrapping is disabled for it. Otherwise the
    // same wrapper is returned every time.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public void inject() {
    // Marked before injecting so that repeated attaches leave the injected fields untouched.
    if (!injected) {
      injected = true;
      ((YLProductFragment_GeneratedInjector) generatedComponent()).injectYLProductFragment((YLProductFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }
}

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

public abstract class Hilt_YLProductDetailFragment extends YLBaseFragment implements GeneratedComponentManager {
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
   * Double-checked locking. The volatile field lets the unlocked first read see a fully built
   * manager, and the lock ensures only one is ever created.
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
    // A repeat attach is accepted only when the existing wrapper still resolves to this same
    // activity. A fragment reattached to another activity fails here.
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
    // While detached this returns null, unless wrapping is disabled for the context. In that case
    // the cached wrapper is still handed out.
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
    // The flag is set before injecting, so a second onAttach never injects the fields again.
    if (!injected) {
      injected = true;
      ((YLProductDetailFragment_GeneratedInjector) generatedComponent()).injectYLProductDetailFragment((YLProductDetailFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Gives the thumbnail home fragment access to Hilt's fragment component. On attach it wraps the
 * host context once and injects members once. The component manager is built lazily under a lock.
 * The wrapper is what getContext returns, and a new wrapper backs each layout inflater.
 */
package li.yapp.sdk.features.animationlayout.presentation.view;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for YLHomeThumbnailFragment. It wraps the fragment context, injects members once on attach, and
 * creates its component lazily.
 */
public abstract class Hilt_YLHomeThumbnailFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until viewComponentManager first runs; volatile so a thread reading it outside the
   * lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Built only when null, so a reattach reuses the first wrapper; onAttach(Activity) compares the
   * wrapper's activity with the incoming one.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from the host context when the wrapper is built; when true, getContext hands out the
   * wrapper even with no current host context.
   */
  public boolean disableGetContextFix;

  /**
   * Set before the injector runs, so a second onAttach for the same attach, or any later attach,
   * skips injection.
   */
  public boolean injected = false;

  public final Object componentManagerLock = new Object();

  // Returns null before attachment unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A non-null wrapper whose activity differs from the new one means the fragment outlived its
    // activity, so attaching stops here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both the wrapper and the flag come from super.getContext(), so this must run after
      // super.onAttach has set the host.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    // The delegate inflater is cloned with a wrapper around its own context, so inflated views
    // find this fragment's component.
    return delegate.cloneInContext(FragmentComponentManager.createContextWrapper(delegate, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((YLHomeThumbnailFragment_GeneratedInjector) generatedComponent()).injectYLHomeThumbnailFragment((YLHomeThumbnailFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Creates the component on the first call through the manager and returns the same one
    // afterwards.
    return viewComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return viewComponentManager();
  }

  public final FragmentComponentManager viewComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops a thread that waited for it from replacing a
        // manager another thread just made.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    // Subclasses may override this; by default the manager is bound to this fragment.
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited default factory with Hilt's view model factory.
    return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }
}

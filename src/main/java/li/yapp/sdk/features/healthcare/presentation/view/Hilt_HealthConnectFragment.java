/*
 * Base class that hooks HealthConnectFragment into Hilt. On attach it wraps the host context once,
 * then injects the fragment's members through the generated component. The component manager is
 * created lazily and shared by generatedComponent and inject. getContext and onGetLayoutInflater
 * hand out the wrapped context, so lookups and inflated views see the fragment's component. The
 * default ViewModel factory is routed through Hilt, and a tracing field is set through
 * TraceFieldInterface.
 */
package li.yapp.sdk.features.healthcare.presentation.view;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_HealthConnectFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    public Trace _nr_trace;

  /**
   * Built once in ensureContext and reused after that; it is null until the first attach.
   */
  public ContextWrapper fragmentContext;

  /**
   * Set from FragmentGetContextFix in ensureContext. When true, getContext returns the wrapper
   * even while the parent context is null.
   */
  public boolean hasParentContext;

  /**
   * Declared volatile so the unlocked first check in componentManagerLazy sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_HealthConnectFragment() {
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerLazy();
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager is set, and the inner
   * check stops two threads from each creating one.
   */
  public final FragmentComponentManager componentManagerLazy() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager to be stored in this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Holds the wrapper from any earlier attach. If that wrapper belongs to a different activity,
    // checkState throws IllegalStateException.
    ContextWrapper wrappedContext = fragmentContext;

    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureContext();
    // ensureContext runs first, so the wrapper exists before injection starts.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  public final void ensureContext() {
    if (fragmentContext == null) {
      fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach there is nothing to wrap, so null is returned instead of building the wrapper
    // too early, unless the get-context fix is disabled.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContext();
    return fragmentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so Hilt can supply ViewModels for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views inflated here resolve through the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  public void inject() {
    // Both onAttach overloads call inject, and this flag ensures members are injected only on the
    // first call.
    if (!injected) {
      injected = true;
      ((HealthConnectFragment_GeneratedInjector) generatedComponent()).injectHealthConnectFragment((HealthConnectFragment) this);
    }
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {
      try {
          _nr_trace = nr_trace;
      } catch (Exception e) {
        /* Ignore */
      }
  }
}

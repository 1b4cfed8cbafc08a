package li.yapp.sdk.features.healthcare.presentation.view;

import C9.i_2;
import C9.l_2;

import F9.b_2;

import Ib.n_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import g2.w_2;

import q6.V4_2;
import q6.f0_2;

@Instrumented
public abstract class Hilt_HealthConnectFragment extends w_2 implements b_2, TraceFieldInterface {
    public Trace _nr_trace;

  public l_2 fragmentContext;

  public boolean hasParentContext;

  public volatile i_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_HealthConnectFragment() {
  }

  public b_2 componentManager() {
    return componentManagerLazy();
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
   * and the lock ensures only one is created per fragment.
   */
  public final i_2 componentManagerLazy() {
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
  public i_2 createComponentManager() {
    return new i_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    l_2 wrappedContext = fragmentContext;

    // The wrapped context is built only once, so a later attach must come from the same activity
    // it wraps rather than silently keeping the old one.
    V4_2.a(
        wrappedContext == null || i_2.b(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureContext();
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
      fragmentContext = new l_2(super.getContext(), this);
      hasParentContext = n_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with no parent context there is nothing to wrap, so null is returned instead
    // of building the wrapper too early.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContext();
    return fragmentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return f0_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater makes views inflated by this fragment see the fragment's wrapper
    // context instead of the bare activity.
    return inflater.cloneInContext(new l_2(inflater, this));
  }

  @Override
  public void onStart() {
    x0_3 = true;
  }

  @Override
  public void onStop() {
    x0_3 = true;
  }

  public void inject() {
    // Both onAttach overloads may run for one attach. The flag is set before injecting, so members
    // are injected once, and a reentrant call does not repeat it.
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

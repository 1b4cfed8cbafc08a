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

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import fragments.Fragment;

import utils.Preconditions;
import utils.HiltViewModelFactory;

@Instrumented
public abstract class Hilt_YLProductDetailVerticalFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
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
   * The volatile read skips the lock once the manager exists. The second null check inside the
   * lock stops two threads from each creating one.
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
    // Reattaching is allowed only to the activity the wrapper was built for. A different activity
    // trips this check.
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
    // Returns null when detached unless the context wrapper is disabled. Otherwise the wrapper is
    // created lazily and reused.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a wrapper around the inflater's context, so view-level injection can
    // find this fragment.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public void inject() {
    // Injection runs once per instance even though both onAttach overloads call this.
    if (!injected) {
      injected = true;
      ((YLProductDetailVerticalFragment_GeneratedInjector) generatedComponent()).injectYLProductDetailVerticalFragment((YLProductDetailVerticalFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onStart() {
    // Records that the lifecycle callback ran
    calledSuper = true;
  }

  @Override
  public void onStop() {
    // Records that the lifecycle callback ran
    calledSuper = true;
  }

  /**
   * Holds the trace handed in through _nr_setTrace.
   */
  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
      _nr_trace = nr_trace;

    } catch (Exception e) {
      // Failed to initialize the trace object

    }
  }
}

package li.yapp.sdk.core.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import components.FragmentContextWrapper;
import components.ViewComponentManager;

import generated.GeneratedComponentManager;

import hilt.HiltContextUtils;

import fragment.Fragment;

import support.HiltViewModelFactory;
import support.Preconditions;

/**
 * Hilt base for YLMoreFragment: wraps the context, builds the component lazily and injects once
 * per instance.
 */
@Instrumented
public abstract class Hilt_YLMoreFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    public volatile ViewComponentManager componentManager;
    public FragmentContextWrapper componentContext = null;
    public final Object componentLock = new Object();
    public boolean hasBaseContext = false;
    public boolean injected = false;
    public Trace _nr_trace;

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.hasBaseContext = HiltContextUtils.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    /**
     * Double-checked locking; the volatile field lets a thread outside the lock see a fully built
     * manager.
     */
    public final ViewComponentManager componentManagerInstance() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = createComponentManager();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this);
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null instead of a wrapper around a null base, unless a base
        // context was already seen.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag makes this idempotent; AndroidX routes onAttach(Context) into
     * onAttach(Activity), so both overloads run on one attach.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((YLMoreFragment_GeneratedInjector) generatedComponent()).injectYLMoreFragment((YLMoreFragment) this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt wrapper so views inflated here resolve the fragment's
        // component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onStart() {
        // Records that the lifecycle callback ran.
        called = true;
    }

    @Override
    public void onStop() {
        called = true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails when a cached wrapper belongs to another activity, meaning the fragment was
        // reattached somewhere else.
        Preconditions.checkState(fragmentContextWrapper == null || ViewComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping happens before inject, so getContext already returns the wrapper during
        // injection.
        ensureContext();
        inject();
    }
}

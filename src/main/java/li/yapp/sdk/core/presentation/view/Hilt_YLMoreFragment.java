/*
 * Hilt base for YLMoreFragment: it wraps the host context in a component-aware wrapper and injects
 * the fragment when it is attached. Both onAttach overloads call ensureContext, which wraps the
 * context once, and then inject, which runs the generated injector at most once. The component
 * manager is created lazily under componentLock. getContext and onGetLayoutInflater hand out the
 * wrapped context, so lookups and inflated views see the fragment's component. The class also
 * implements New Relic's trace interface by storing the trace it is handed.
 */
package li.yapp.sdk.core.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

@Instrumented
public abstract class Hilt_YLMoreFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * volatile so that the unlocked null check in componentManagerInstance sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext = null;
    public final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix on the first wrap; when true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean hasBaseContext = false;
    /**
     * Guards inject, so repeated attaches do not inject the fields a second time.
     */
    public boolean injected = false;
    public Trace _nr_trace;

    public final void ensureContext() {
        if (this.componentContext == null) {
            // The wrap happens once per instance; a later attach to a different activity is
            // rejected in onAttach(Activity) rather than rewrapped.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
     * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
     * check stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManagerInstance() {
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // Only stores the reference; the empty catch swallows any exception from the assignment.
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment yields null here, unless an earlier wrap found the get-context fix
        // disabled, in which case the stale wrapper is still returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested by this fragment go through
        // Hilt's factory and can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector runs, so a re-entrant call returns at once instead
        // of injecting twice.
        this.injected = true;
        ((YLMoreFragment_GeneratedInjector) generatedComponent()).injectYLMoreFragment((YLMoreFragment) this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware context, so views inflated through it can
        // reach the fragment's component.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails when the fragment was already wrapped for a different activity, which is what
        // reattaching a retained fragment produces.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not check that the wrapper's activity
        // matches the new context.
        ensureContext();
        inject();
    }
}

/*
 * Hilt base class for Form2ListFragment that wires the fragment into dependency injection at
 * attach time. onAttach builds one context wrapper from the base context and then injects the
 * subclass through the component of a FragmentComponentManager, which is created on first request.
 * getContext and onGetLayoutInflater return contexts wrapped around that manager, so code and
 * views using them see the same component. The wrapper, the injected flag and the manager are
 * fields shared by these methods. The wrapper and injection both depend on onAttach having run.
 */
package li.yapp.sdk.features.form2.presentation.view;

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
public abstract class Hilt_Form2ListFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Stores the value given to _nr_setTrace; this class never reads it back.
     */
    public Trace _nr_trace;
    /**
     * Set alongside the wrapper from the base context. When true, getContext no longer returns
     * null for a null base context.
     */
    public boolean disableContextWrapping;
    /**
     * Set before injecting, so repeated onAttach calls inject the subclass only once.
     */
    public boolean injected = false;
    /**
     * Volatile to support the lock-free first check in viewComponentManager.
     */
    public volatile FragmentComponentManager viewComponentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper fragmentContextWrapper;

    /**
     * Passes a layout resource id to Fragment(int), which inflates that layout for the view.
     */
    public Hilt_Form2ListFragment(int i) {
        super(i);
    }

    public GeneratedComponentManager componentManager() {
        return viewComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return viewComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while no base context exists instead of building a wrapper, unless the flag
        // switches this off.
        if (super.getContext() == null && !this.disableContextWrapping) {
            return null;
        }
        ensureFragmentContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories wraps Fragment's factory for this fragment and returns
        // the default ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((Form2ListFragment_GeneratedInjector) generatedComponent()).injectForm2ListFragment((Form2ListFragment) this);
        }
    }

    public final void ensureFragmentContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            // Created at first attach from the base context at that time and reused afterwards.
            // onAttach(Activity) guards against re-attaching to a different activity.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context gives inflated views a path to this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureFragmentContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper2 = this.fragmentContextWrapper;
        // An existing wrapper has to point at the same activity. Otherwise checkState fails, which
        // keeps a retained fragment from mixing a new activity with the old component.
        Preconditions.checkState(fragmentContextWrapper2 == null || FragmentComponentManager.findActivity(fragmentContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureFragmentContextWrapper();
        inject();
    }

    public final FragmentComponentManager viewComponentManager() {
        if (this.viewComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // The inner check under the lock keeps concurrent callers from each creating a
                // manager.
                if (this.viewComponentManager == null) {
                    this.viewComponentManager = createComponentManager();
                }
            }
        }
        return this.viewComponentManager;
    }

    @Override
    public void onStart() {
        // Only forwards to Fragment.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception unused) {
        }
    }
}

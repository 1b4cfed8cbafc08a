/*
 * Lifecycle observer that runs a supplied callback when its owner is destroyed and then detaches
 * itself, so the callback fires at most once per registration.
 */
package app.billing;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OnDestroyObserver implements DefaultLifecycleObserver {
    public final Function0 invoker;

    public OnDestroyObserver(Function0 thunkInvoker) {
        this.invoker = thunkInvoker;
    }

    // runs the callback once the owner is destroyed, then stops observing
    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.invoker.invoke();
        // Removal happens after the callback, so a callback that throws leaves the observer
        // registered.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }
}

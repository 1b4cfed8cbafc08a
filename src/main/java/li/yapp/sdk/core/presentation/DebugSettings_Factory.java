/*
 * Makes a new DebugSettings from a Context on every get call. create wraps the Context provider,
 * and newInstance calls the constructor directly when a Context is already at hand.
 */
package li.yapp.sdk.core.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSettings_Factory implements Factory<DebugSettings> {
  public final Provider<Context> contextProvider;

  public DebugSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugSettings get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DebugSettings_Factory create(Provider<Context> contextProvider) {
    return new DebugSettings_Factory(contextProvider);
  }

  public static DebugSettings newInstance(Context context) {
    return new DebugSettings(context);
  }
}

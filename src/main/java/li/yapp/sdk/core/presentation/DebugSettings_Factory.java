package li.yapp.sdk.core.presentation;

import G9.e_2;

import android.content.Context;

public final class DebugSettings_Factory implements e_2 {
  public final ba.a_2 contextProvider;

  public DebugSettings_Factory(ba.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugSettings get() {
    // Each call reads the context provider and builds a new DebugSettings around the Context it
    // yields.
    return newInstance((Context) contextProvider.get());
  }

  public static DebugSettings_Factory create(ba.a_2 contextProvider) {
    return new DebugSettings_Factory(contextProvider);
  }

  public static DebugSettings newInstance(Context context) {
    return new DebugSettings(context);
  }
}

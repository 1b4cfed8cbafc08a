package li.yapp.sdk.core.presentation.di;

import G9.e_2;

import androidx.lifecycle.LifecycleCoroutineScope;

import ba.a_2;

import g2.w_2;

import q6.c5_2;

public final class FragmentComponentModule_ProvideViewLifecycleScopeFactory implements e_2 {
  public final a_2 fragmentProvider;

  public FragmentComponentModule_ProvideViewLifecycleScopeFactory(
      a_2 fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleCoroutineScope get() {
    // This and the ProvideLifecycleScope factory both return LifecycleCoroutineScope, so a binding
    // mixed up between them still compiles unnoticed.
    return provideViewLifecycleScope((w_2) fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideViewLifecycleScopeFactory create(
      a_2 fragmentProvider) {
    return new FragmentComponentModule_ProvideViewLifecycleScopeFactory(fragmentProvider);
  }

  public static LifecycleCoroutineScope provideViewLifecycleScope(w_2 fragment) {
    // The scope goes through c5_2.a before it is returned. Keep that call ahead of the return.
    LifecycleCoroutineScope scope = FragmentComponentModule.INSTANCE.provideViewLifecycleScope(fragment);
    c5_2.a(scope);
    return scope;
  }
}

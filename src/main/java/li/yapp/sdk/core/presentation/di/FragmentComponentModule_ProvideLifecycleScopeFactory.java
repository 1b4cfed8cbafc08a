package li.yapp.sdk.core.presentation.di;

import G9.e_2;

import androidx.lifecycle.LifecycleCoroutineScope;

import ba.a_2;

import g2.w_2;

import q6.c5_2;

public final class FragmentComponentModule_ProvideLifecycleScopeFactory implements e_2 {
  public final a_2 fragmentProvider;

  public FragmentComponentModule_ProvideLifecycleScopeFactory(a_2 fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleCoroutineScope get() {
    // The fragment is fetched again on every get(), so the scope is tied to whichever fragment the
    // provider yields.
    return provideLifecycleScope((w_2) fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideLifecycleScopeFactory create(
      a_2 fragmentProvider) {
    return new FragmentComponentModule_ProvideLifecycleScopeFactory(fragmentProvider);
  }

  public static LifecycleCoroutineScope provideLifecycleScope(w_2 fragment) {
    // The scope passes through c5_2.a before being handed out. Keep that step between lookup and
    // return.
    LifecycleCoroutineScope scope = FragmentComponentModule.INSTANCE.provideLifecycleScope(fragment);
    c5_2.a(scope);
    return scope;
  }
}

package li.yapp.sdk.core.presentation.di;

import G9.e_2;

import androidx.lifecycle.LifecycleOwner;

import ba.a_2;

import g2.w_2;

import q6.c5_2;

public final class FragmentComponentModule_ProvideLifeCycleOwnerFactory implements e_2 {
  public final a_2 fragmentProvider;

  public FragmentComponentModule_ProvideLifeCycleOwnerFactory(a_2 fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    // The fragment is read from the provider on every call, so the owner follows whichever
    // fragment the provider yields.
    return provideLifeCycleOwner((w_2) fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideLifeCycleOwnerFactory create(
      a_2 fragmentProvider) {
    return new FragmentComponentModule_ProvideLifeCycleOwnerFactory(fragmentProvider);
  }

  public static LifecycleOwner provideLifeCycleOwner(w_2 fragment) {
    // The module's result goes through c5_2.a before it is returned. Keep that call ahead of the
    // return.
    LifecycleOwner owner = FragmentComponentModule.INSTANCE.provideLifeCycleOwner(fragment);
    c5_2.a(owner);
    return owner;
  }
}

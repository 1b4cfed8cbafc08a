package li.yapp.sdk.core.presentation.di;

import G9.e_2;

import androidx.lifecycle.LifecycleOwner;

import ba.a_2;

import g2.w_2;

import q6.c5_2;

public final class FragmentComponentModule_ProvideViewLifecycleOwnerFactory implements e_2 {
  public final a_2 fragmentProvider;

  public FragmentComponentModule_ProvideViewLifecycleOwnerFactory(
      a_2 fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    // This and the ProvideLifeCycleOwner factory both return LifecycleOwner, so a binding mixed up
    // between them still compiles.
    return provideViewLifecycleOwner((w_2) fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideViewLifecycleOwnerFactory create(
      a_2 fragmentProvider) {
    return new FragmentComponentModule_ProvideViewLifecycleOwnerFactory(fragmentProvider);
  }

  public static LifecycleOwner provideViewLifecycleOwner(w_2 fragment) {
    // The module's owner is passed to c5_2.a first and only then returned.
    LifecycleOwner owner = FragmentComponentModule.INSTANCE.provideViewLifecycleOwner(fragment);
    c5_2.a(owner);
    return owner;
  }
}

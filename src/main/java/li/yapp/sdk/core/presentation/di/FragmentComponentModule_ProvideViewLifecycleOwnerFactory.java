/*
 * Supplies the LifecycleOwner that FragmentComponentModule's provideViewLifecycleOwner returns for
 * a Fragment. This is a separate binding from the one provideLifeCycleOwner supplies. get fetches
 * the fragment from its provider on each call and delegates to the static method, which can also
 * be called directly with a fragment in hand.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Factory;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

public final class FragmentComponentModule_ProvideViewLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  /**
   * Raw provider; a value that is not a Fragment fails the cast in get with ClassCastException.
   */
  public final Provider fragmentProvider;

  public FragmentComponentModule_ProvideViewLifecycleOwnerFactory(
      Provider fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideViewLifecycleOwner((Fragment) fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideViewLifecycleOwnerFactory create(
      Provider fragmentProvider) {
    return new FragmentComponentModule_ProvideViewLifecycleOwnerFactory(fragmentProvider);
  }

  public static LifecycleOwner provideViewLifecycleOwner(Fragment fragment) {
    // The module's owner is passed to Preconditions.checkNotNullFromProvides first and only then returned.
    LifecycleOwner owner = FragmentComponentModule.INSTANCE.provideViewLifecycleOwner(fragment);
    // Throws a NullPointerException when the module yields null, so a missing owner fails here
    // rather than at the point of use.
    Preconditions.checkNotNullFromProvides(owner);
    return owner;
  }
}

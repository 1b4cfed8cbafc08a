/*
 * Supplies a LifecycleOwner for a Fragment by asking the singleton FragmentComponentModule for it.
 * get pulls the fragment from its provider on every call, so the owner follows whichever fragment
 * the provider yields at that moment. The static provideLifeCycleOwner can be used directly when a
 * fragment is already at hand.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Factory;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

public final class FragmentComponentModule_ProvideLifeCycleOwnerFactory implements Factory<LifecycleOwner> {
  /**
   * Raw provider; a value that is not a Fragment fails the cast in get with ClassCastException.
   */
  public final Provider fragmentProvider;

  public FragmentComponentModule_ProvideLifeCycleOwnerFactory(Provider fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifeCycleOwner((Fragment) fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideLifeCycleOwnerFactory create(
      Provider fragmentProvider) {
    return new FragmentComponentModule_ProvideLifeCycleOwnerFactory(fragmentProvider);
  }

  public static LifecycleOwner provideLifeCycleOwner(Fragment fragment) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned. Keep that call ahead of the
    // return.
    LifecycleOwner owner = FragmentComponentModule.INSTANCE.provideLifeCycleOwner(fragment);
    // If the module returns null, this throws a NullPointerException instead of letting null reach
    // the injection site.
    Preconditions.checkNotNullFromProvides(owner);
    return owner;
  }
}

/*
 * Supplies the LifecycleCoroutineScope that FragmentComponentModule's provideViewLifecycleScope
 * returns for a Fragment. This is a separate binding from provideLifecycleScope. Each get reads
 * the fragment from its provider and delegates to the static method, which callers can also use
 * directly. No scope is kept between calls.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Factory;

import androidx.lifecycle.LifecycleCoroutineScope;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

public final class FragmentComponentModule_ProvideViewLifecycleScopeFactory implements Factory<LifecycleCoroutineScope> {
  /**
   * Raw provider; anything other than a Fragment fails the cast in get with ClassCastException.
   */
  public final Provider fragmentProvider;

  public FragmentComponentModule_ProvideViewLifecycleScopeFactory(
      Provider fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleCoroutineScope get() {
    return provideViewLifecycleScope((Fragment) fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideViewLifecycleScopeFactory create(
      Provider fragmentProvider) {
    return new FragmentComponentModule_ProvideViewLifecycleScopeFactory(fragmentProvider);
  }

  public static LifecycleCoroutineScope provideViewLifecycleScope(Fragment fragment) {
    // The scope goes through Preconditions.checkNotNullFromProvides before it is returned. Keep that call ahead of the return.
    LifecycleCoroutineScope scope = FragmentComponentModule.INSTANCE.provideViewLifecycleScope(fragment);
    // Throws a NullPointerException if the module returns null, so a null scope never reaches the
    // code being injected.
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }
}

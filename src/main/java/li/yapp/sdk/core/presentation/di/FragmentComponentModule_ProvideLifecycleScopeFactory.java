/*
 * Supplies a Fragment's LifecycleCoroutineScope, as returned by the singleton
 * FragmentComponentModule. Each get reads the fragment from its provider and delegates to the
 * static provideLifecycleScope, which callers may also use directly with a fragment in hand.
 * Nothing is stored, so each get asks the module again for the fragment the provider currently
 * yields.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Factory;

import androidx.lifecycle.LifecycleCoroutineScope;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

public final class FragmentComponentModule_ProvideLifecycleScopeFactory implements Factory<LifecycleCoroutineScope> {
  /**
   * Raw provider; anything other than a Fragment fails the cast in get with ClassCastException.
   */
  public final Provider fragmentProvider;

  public FragmentComponentModule_ProvideLifecycleScopeFactory(Provider fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleCoroutineScope get() {
    return provideLifecycleScope((Fragment) fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideLifecycleScopeFactory create(
      Provider fragmentProvider) {
    return new FragmentComponentModule_ProvideLifecycleScopeFactory(fragmentProvider);
  }

  public static LifecycleCoroutineScope provideLifecycleScope(Fragment fragment) {
    // The scope passes through Preconditions.checkNotNullFromProvides before being handed out. Keep that step between lookup and
    // return.
    LifecycleCoroutineScope scope = FragmentComponentModule.INSTANCE.provideLifecycleScope(fragment);
    // A null from the module makes this throw a NullPointerException, so no caller ever receives a
    // null scope.
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }
}

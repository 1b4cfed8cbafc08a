/*
 * Sets four fields of YLBioFragment from providers: the search-bar history repository, the
 * ExoPlayer instance pool, the activation manager and the Bio remote data source. injectMembers
 * queries each provider once per call and assigns the values through the static inject methods.
 * Those methods can also be called on their own with values that are already resolved.
 */
package li.yapp.sdk.features.telretor;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository;

public final class YLBioFragment_MembersInjector implements MembersInjector {
  public final Provider searchBarHistoryRepositoryProvider;

  public final Provider exoPlayerInstancePoolProvider;

  public final Provider activationManagerProvider;

  public final Provider remoteDataSourceProvider;

  public YLBioFragment_MembersInjector(Provider searchBarHistoryRepositoryProvider,
      Provider exoPlayerInstancePoolProvider,
      Provider activationManagerProvider,
      Provider remoteDataSourceProvider) {
    this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
    this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  /**
   * An untyped entry point. An argument that is not a YLBioFragment fails with a
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLBioFragment) instance);
  }

  public void injectMembers(YLBioFragment instance) {
    // The providers are queried in field order. If one throws, the fields before it stay assigned
    // and the fields after it stay unset.
    injectSearchBarHistoryRepository(instance, (SearchBarHistoryRepository) searchBarHistoryRepositoryProvider.get());
    injectExoPlayerInstancePool(instance, (ExoPlayerInstancePool) exoPlayerInstancePoolProvider.get());
    injectActivationManager(instance, (ActivationManager) activationManagerProvider.get());
    injectRemoteDataSource(instance, (YLBioRemoteDataSource) remoteDataSourceProvider.get());
  }

  /**
   * Returns the injector as a raw MembersInjector. The argument order must match the mapping in
   * injectMembers, because all parameters share the raw Provider type and a swap would only fail
   * at the casts.
   */
  public static MembersInjector create(
      Provider searchBarHistoryRepositoryProvider,
      Provider exoPlayerInstancePoolProvider,
      Provider activationManagerProvider,
      Provider remoteDataSourceProvider) {
    return new YLBioFragment_MembersInjector(searchBarHistoryRepositoryProvider, exoPlayerInstancePoolProvider, activationManagerProvider, remoteDataSourceProvider);
  }

  /**
   * Each of these static methods assigns its field directly and overwrites any value already
   * there.
   */
  public static void injectSearchBarHistoryRepository(YLBioFragment instance,
      SearchBarHistoryRepository searchBarHistoryRepository) {
    instance.searchBarHistoryRepository = searchBarHistoryRepository;
  }

  public static void injectExoPlayerInstancePool(YLBioFragment instance,
      ExoPlayerInstancePool exoPlayerInstancePool) {
    instance.exoPlayerInstancePool = exoPlayerInstancePool;
  }

  public static void injectActivationManager(YLBioFragment instance,
      ActivationManager activationManager) {
    instance.activationManager = activationManager;
  }

  public static void injectRemoteDataSource(YLBioFragment instance,
      YLBioRemoteDataSource remoteDataSource) {
    instance.remoteDataSource = remoteDataSource;
  }
}

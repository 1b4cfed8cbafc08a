package li.yapp.sdk.features.telretor;

import di.Provider;

import inject.DependencyProvider;

/**
 * Each get() creates a new YLBioRepository around the data source the provider returns. Whether
 * the source is shared depends on that provider.
 */
public final class YLBioRepository_Factory implements Provider {
  public final DependencyProvider remoteDataSourceProvider;

  public YLBioRepository_Factory(DependencyProvider remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLBioRepository get() {
    return newInstance((YLBioRemoteDataSource) remoteDataSourceProvider.get());
  }

  public static YLBioRepository_Factory create(DependencyProvider remoteDataSourceProvider) {
    return new YLBioRepository_Factory(remoteDataSourceProvider);
  }

  public static YLBioRepository newInstance(YLBioRemoteDataSource remoteDataSource) {
    return new YLBioRepository(remoteDataSource);
  }
}

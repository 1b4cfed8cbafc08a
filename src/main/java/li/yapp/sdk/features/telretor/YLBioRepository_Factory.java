/*
 * Builds YLBioRepository objects on top of a YLBioRemoteDataSource provider. get() queries the
 * provider and casts its value on every call, so each repository gets whatever data source the
 * provider returns at that moment.
 */
package li.yapp.sdk.features.telretor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YLBioRepository_Factory implements Factory<YLBioRepository> {
  public final Provider remoteDataSourceProvider;

  public YLBioRepository_Factory(Provider remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLBioRepository get() {
    return newInstance((YLBioRemoteDataSource) remoteDataSourceProvider.get());
  }

  public static YLBioRepository_Factory create(Provider remoteDataSourceProvider) {
    return new YLBioRepository_Factory(remoteDataSourceProvider);
  }

  public static YLBioRepository newInstance(YLBioRemoteDataSource remoteDataSource) {
    return new YLBioRepository(remoteDataSource);
  }
}

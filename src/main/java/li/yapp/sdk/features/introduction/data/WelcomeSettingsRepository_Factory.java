/*
 * Builds WelcomeSettingsRepository objects for Dagger from an ActivationRemoteDataSource provider
 * and an ActivationJsonMapper provider. get takes one value from each provider on every call. It
 * passes them to newInstance, which calls the constructor with the data source first and the
 * mapper second.
 */
package li.yapp.sdk.features.introduction.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.core.data.api.ActivationRemoteDataSource;
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper;

public final class WelcomeSettingsRepository_Factory implements Factory<WelcomeSettingsRepository> {
  /**
   * This is a raw provider, and get casts its value to ActivationRemoteDataSource. A provider of
   * any other type fails there with ClassCastException.
   */
  public final Provider remoteDataSourceProvider;

  public final Provider mapperProvider;

  public WelcomeSettingsRepository_Factory(
      Provider remoteDataSourceProvider,
      Provider mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public WelcomeSettingsRepository get() {
    return newInstance((ActivationRemoteDataSource) remoteDataSourceProvider.get(), (ActivationJsonMapper) mapperProvider.get());
  }

  public static WelcomeSettingsRepository_Factory create(
      Provider remoteDataSourceProvider,
      Provider mapperProvider) {
    return new WelcomeSettingsRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  public static WelcomeSettingsRepository newInstance(ActivationRemoteDataSource remoteDataSource,
      ActivationJsonMapper mapper) {
    return new WelcomeSettingsRepository(remoteDataSource, mapper);
  }
}

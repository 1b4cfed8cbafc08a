package li.yapp.sdk.features.introduction.data;

import G9.e_2;

import ba.a_2;

import li.yapp.sdk.core.data.api.ActivationRemoteDataSource;
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper;

/**
 * No instance is cached, so every get() yields a new WelcomeSettingsRepository.
 */
public final class WelcomeSettingsRepository_Factory implements e_2 {
  public final a_2 remoteDataSourceProvider;

  public final a_2 mapperProvider;

  public WelcomeSettingsRepository_Factory(
      a_2 remoteDataSourceProvider,
      a_2 mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public WelcomeSettingsRepository get() {
    // Both sources share one declared type. Swapping the constructor arguments compiles but fails
    // at these casts at runtime.
    return newInstance((ActivationRemoteDataSource) remoteDataSourceProvider.get(), (ActivationJsonMapper) mapperProvider.get());
  }

  public static WelcomeSettingsRepository_Factory create(
      a_2 remoteDataSourceProvider,
      a_2 mapperProvider) {
    return new WelcomeSettingsRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  public static WelcomeSettingsRepository newInstance(ActivationRemoteDataSource remoteDataSource,
      ActivationJsonMapper mapper) {
    return new WelcomeSettingsRepository(remoteDataSource, mapper);
  }
}

/*
 * Builds HealthCareUseCase objects for Dagger from two providers, one for a HealthCareDataSource
 * and one for an ApiDataSource. Each get call takes a value from both providers and passes them,
 * in that order, to newInstance, which runs the constructor.
 */
package li.yapp.sdk.features.healthcare.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.features.healthcare.data.ApiDataSource;

public final class HealthCareUseCase_Factory implements Factory<HealthCareUseCase> {
  /**
   * This is a raw provider, and get casts its value to HealthCareDataSource.
   */
  public final Provider dataSourceProvider;

  public final Provider apiDataSourceProvider;

  public HealthCareUseCase_Factory(Provider dataSourceProvider,
      Provider apiDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  @Override
  public HealthCareUseCase get() {
    return newInstance((HealthCareDataSource) dataSourceProvider.get(), (ApiDataSource) apiDataSourceProvider.get());
  }

  public static HealthCareUseCase_Factory create(
      Provider dataSourceProvider,
      Provider apiDataSourceProvider) {
    return new HealthCareUseCase_Factory(dataSourceProvider, apiDataSourceProvider);
  }

  public static HealthCareUseCase newInstance(HealthCareDataSource dataSource,
      ApiDataSource apiDataSource) {
    return new HealthCareUseCase(dataSource, apiDataSource);
  }
}

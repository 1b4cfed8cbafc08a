package li.yapp.sdk.features.healthcare.domain.usecase;

import G9.e_2;

import ba.a_2;

import li.yapp.sdk.features.healthcare.data.ApiDataSource;

public final class HealthCareUseCase_Factory implements e_2 {
  public final a_2 dataSourceProvider;

  public final a_2 apiDataSourceProvider;

  public HealthCareUseCase_Factory(a_2 dataSourceProvider,
      a_2 apiDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  @Override
  public HealthCareUseCase get() {
    // Every get() builds a new HealthCareUseCase from what the two sources return at that moment.
    // A source yielding the wrong type fails here with ClassCastException.
    return newInstance((HealthCareDataSource) dataSourceProvider.get(), (ApiDataSource) apiDataSourceProvider.get());
  }

  public static HealthCareUseCase_Factory create(
      a_2 dataSourceProvider,
      a_2 apiDataSourceProvider) {
    return new HealthCareUseCase_Factory(dataSourceProvider, apiDataSourceProvider);
  }

  public static HealthCareUseCase newInstance(HealthCareDataSource dataSource,
      ApiDataSource apiDataSource) {
    return new HealthCareUseCase(dataSource, apiDataSource);
  }
}

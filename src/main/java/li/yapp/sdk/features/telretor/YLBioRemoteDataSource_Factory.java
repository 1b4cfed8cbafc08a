package li.yapp.sdk.features.telretor;

import di.Provider;

import inject.DependencyProvider;

import li.yapp.sdk.core.data.api.service.YLService;

/**
 * Each get() creates a new YLBioRemoteDataSource around the YLService the provider returns.
 * Whether the service is shared depends on that provider.
 */
public final class YLBioRemoteDataSource_Factory implements Provider {
  public final DependencyProvider ylServiceProvider;

  public YLBioRemoteDataSource_Factory(DependencyProvider ylServiceProvider) {
    this.ylServiceProvider = ylServiceProvider;
  }

  @Override
  public YLBioRemoteDataSource get() {
    return newInstance((YLService) ylServiceProvider.get());
  }

  public static YLBioRemoteDataSource_Factory create(DependencyProvider ylServiceProvider) {
    return new YLBioRemoteDataSource_Factory(ylServiceProvider);
  }

  public static YLBioRemoteDataSource newInstance(YLService ylService) {
    return new YLBioRemoteDataSource(ylService);
  }
}

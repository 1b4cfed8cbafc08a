/*
 * Builds YLBioRemoteDataSource objects from a YLService provider. get() queries the provider and
 * casts its value on every call, producing a new data source each time. newInstance builds one
 * from a service the caller already has.
 */
package li.yapp.sdk.features.telretor;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.core.data.api.service.YLService;

public final class YLBioRemoteDataSource_Factory implements Factory<YLBioRemoteDataSource> {
  public final Provider ylServiceProvider;

  public YLBioRemoteDataSource_Factory(Provider ylServiceProvider) {
    this.ylServiceProvider = ylServiceProvider;
  }

  @Override
  public YLBioRemoteDataSource get() {
    return newInstance((YLService) ylServiceProvider.get());
  }

  public static YLBioRemoteDataSource_Factory create(Provider ylServiceProvider) {
    return new YLBioRemoteDataSource_Factory(ylServiceProvider);
  }

  public static YLBioRemoteDataSource newInstance(YLService ylService) {
    return new YLBioRemoteDataSource(ylService);
  }
}

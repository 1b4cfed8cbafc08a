/*
 * Builds CatalogUseCase objects by asking the stored provider for a CatalogRepository on every get
 * and handing it to the constructor through newInstance.
 */
package li.yapp.sdk.features.catalog.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.features.catalog.data.CatalogRepository;

public final class CatalogUseCase_Factory implements Factory<CatalogUseCase> {
  public final Provider catalogRepositoryProvider;

  public CatalogUseCase_Factory(Provider catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public CatalogUseCase get() {
    // A new use case is made per call; whether use cases share a repository depends only on what
    // the provider returns.
    return newInstance((CatalogRepository) catalogRepositoryProvider.get());
  }

  public static CatalogUseCase_Factory create(
      Provider catalogRepositoryProvider) {
    return new CatalogUseCase_Factory(catalogRepositoryProvider);
  }

  public static CatalogUseCase newInstance(CatalogRepository repository) {
    return new CatalogUseCase(repository);
  }
}

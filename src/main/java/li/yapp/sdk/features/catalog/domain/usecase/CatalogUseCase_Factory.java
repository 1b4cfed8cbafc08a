package li.yapp.sdk.features.catalog.domain.usecase;

import factory.Factory;

import provider.DependencyProvider;

import li.yapp.sdk.features.catalog.data.CatalogRepository;

public final class CatalogUseCase_Factory implements Factory {
  public final DependencyProvider catalogRepositoryProvider;

  public CatalogUseCase_Factory(DependencyProvider catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public CatalogUseCase get() {
    // The untyped provider must yield a CatalogRepository or this cast throws ClassCastException.
    // A new use case is built per call.
    return newInstance((CatalogRepository) catalogRepositoryProvider.get());
  }

  public static CatalogUseCase_Factory create(
      DependencyProvider catalogRepositoryProvider) {
    return new CatalogUseCase_Factory(catalogRepositoryProvider);
  }

  public static CatalogUseCase newInstance(CatalogRepository repository) {
    return new CatalogUseCase(repository);
  }
}

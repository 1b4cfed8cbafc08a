package li.yapp.sdk.features.catalog.data.api;

import factory.Factory;

import holder.CatalogMapperFactoryHolder;

public final class CatalogMapper_Factory implements Factory {
  @Override
  public CatalogMapper get() {
    // Each call builds a new mapper, and nothing is cached.
    return newInstance();
  }

  /**
   * Returns one shared factory from the holder rather than a new one, since the mapper has no
   * dependencies.
   */
  public static CatalogMapper_Factory create() {
    return CatalogMapperFactoryHolder.INSTANCE;
  }

  public static CatalogMapper newInstance() {
    return new CatalogMapper();
  }
}

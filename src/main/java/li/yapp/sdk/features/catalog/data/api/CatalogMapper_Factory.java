/*
 * Supplies CatalogMapper objects to the injection graph; every get or newInstance call builds a
 * fresh mapper, which needs no dependencies.
 */
package li.yapp.sdk.features.catalog.data.api;

import dagger.internal.Factory;

public final class CatalogMapper_Factory implements Factory<CatalogMapper> {
  @Override
  public CatalogMapper get() {
    return newInstance();
  }

  public static CatalogMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogMapper newInstance() {
    return new CatalogMapper();
  }

  /**
   * The nested holder is loaded only when create first reads INSTANCE, so the one shared factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CatalogMapper_Factory INSTANCE = new CatalogMapper_Factory();
  }
}

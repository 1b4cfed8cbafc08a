/*
 * Builds CatalogDesignSettingsUseCase objects on demand: get pulls a
 * GetApplicationDesignSettingsUseCase from the stored provider and passes it to newInstance, which
 * calls the constructor. create and the constructor only keep the provider, so nothing is resolved
 * until get runs.
 */
package li.yapp.sdk.features.catalog.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

public final class CatalogDesignSettingsUseCase_Factory implements Factory<CatalogDesignSettingsUseCase> {
  /**
   * Raw provider whose result is cast on each get, so a provider of another type fails there with
   * ClassCastException.
   */
  public final Provider getApplicationDesignSettingsUseCaseProvider;

  public CatalogDesignSettingsUseCase_Factory(
      Provider getApplicationDesignSettingsUseCaseProvider) {
    this.getApplicationDesignSettingsUseCaseProvider = getApplicationDesignSettingsUseCaseProvider;
  }

  @Override
  public CatalogDesignSettingsUseCase get() {
    return newInstance((GetApplicationDesignSettingsUseCase) getApplicationDesignSettingsUseCaseProvider.get());
  }

  public static CatalogDesignSettingsUseCase_Factory create(
      Provider getApplicationDesignSettingsUseCaseProvider) {
    return new CatalogDesignSettingsUseCase_Factory(getApplicationDesignSettingsUseCaseProvider);
  }

  public static CatalogDesignSettingsUseCase newInstance(
      GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase) {
    return new CatalogDesignSettingsUseCase(getApplicationDesignSettingsUseCase);
  }
}

/*
 * Fills the catalogUseCase field of a YLProductFragment with a use case fetched from the provider
 * at every injectMembers call; create only stores the provider.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLProductFragment_MembersInjector implements MembersInjector {
  public final Provider catalogUseCaseProvider;

  public YLProductFragment_MembersInjector(Provider catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector create(
      Provider catalogUseCaseProvider) {
    return new YLProductFragment_MembersInjector(catalogUseCaseProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((YLProductFragment) instance);
  }

  public void injectMembers(YLProductFragment instance) {
    injectCatalogUseCase(instance, (CatalogUseCase) catalogUseCaseProvider.get());
  }

  /**
   * Static, so a caller holding a use case can set the field without a provider; the field must be
   * reachable from this package.
   */
  public static void injectCatalogUseCase(YLProductFragment instance,
      CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }
}

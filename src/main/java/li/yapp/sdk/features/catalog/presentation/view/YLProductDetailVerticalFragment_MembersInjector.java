/*
 * Sets the catalogUseCase field of a YLProductDetailVerticalFragment: injectMembers takes a
 * CatalogUseCase from the provider on each call and hands it to the static injectCatalogUseCase,
 * which writes the field directly.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLProductDetailVerticalFragment_MembersInjector implements MembersInjector {
  public final Provider catalogUseCaseProvider;

  public YLProductDetailVerticalFragment_MembersInjector(
      Provider catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector create(
      Provider catalogUseCaseProvider) {
    return new YLProductDetailVerticalFragment_MembersInjector(catalogUseCaseProvider);
  }

  public void injectMembers(Object instance) {
    // Any object that is not a YLProductDetailVerticalFragment throws ClassCastException here.
    injectMembers((YLProductDetailVerticalFragment) instance);
  }

  public void injectMembers(YLProductDetailVerticalFragment instance) {
    injectCatalogUseCase(instance, (CatalogUseCase) catalogUseCaseProvider.get());
  }

  public static void injectCatalogUseCase(YLProductDetailVerticalFragment instance,
      CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }
}

/*
 * Hands a YLShopMapFragment its ShopDesignSettingsUseCase. The provider passed to create is
 * stored, and each injectMembers call takes a fresh value from it and writes it straight into the
 * fragment's field. Both injectMembers overloads end in the static
 * injectShopDesignSettingsUseCase.
 */
package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLShopMapFragment_MembersInjector implements MembersInjector {
  /**
   * A raw Provider whose result is cast to ShopDesignSettingsUseCase on each get, so a provider of
   * another type fails only when injection runs.
   */
  public final Provider shopDesignSettingsUseCaseProvider;

  public YLShopMapFragment_MembersInjector(Provider shopDesignSettingsUseCaseProvider) {
    this.shopDesignSettingsUseCaseProvider = shopDesignSettingsUseCaseProvider;
  }

  public static MembersInjector create(Provider shopDesignSettingsUseCaseProvider) {
    return new YLShopMapFragment_MembersInjector(shopDesignSettingsUseCaseProvider);
  }

  /**
   * Untyped entry point. Passing anything other than a YLShopMapFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLShopMapFragment) instance);
  }

  public void injectMembers(YLShopMapFragment instance) {
    injectShopDesignSettingsUseCase(instance, (ShopDesignSettingsUseCase) shopDesignSettingsUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so shopDesignSettingsUseCase must not be private in YLShopMapFragment.
   */
  public static void injectShopDesignSettingsUseCase(YLShopMapFragment instance, ShopDesignSettingsUseCase shopDesignSettingsUseCase) {
    instance.shopDesignSettingsUseCase = shopDesignSettingsUseCase;
  }
}

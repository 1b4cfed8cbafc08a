/*
 * Injects the design settings use case into a TabWebViewFragment. injectMembers takes a value from
 * the provider on each call and writes it through the static setter, which other injectors can
 * also call directly.
 */
package li.yapp.sdk.features.webview.presentation.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

/**
 * Fills the one injected member of a TabWebViewFragment, the design settings use case.
 */
public final class TabWebViewFragment_MembersInjector implements MembersInjector<TabWebViewFragment> {
  private final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public TabWebViewFragment_MembersInjector(
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
  }

  public static MembersInjector<TabWebViewFragment> create(
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    return new TabWebViewFragment_MembersInjector(applicationDesignSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(TabWebViewFragment instance) {
    // One get per injection; whether instances are shared depends on the provider's binding.
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
  }

  public static void injectApplicationDesignSettingsUseCase(TabWebViewFragment instance,
      GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    // Writes the field directly, because Kotlin's lateinit var exposes its backing field with the
    // setter's public visibility.
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}

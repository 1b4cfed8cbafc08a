/*
 * Assisted factory for HealthCareViewModel. It keeps providers for the SavedStateHandle, the
 * BaseApplication and the HealthCareUseCase. get combines a screenUid from the caller with a fresh
 * value from each provider. newInstance passes the four values to the constructor with screenUid
 * first, and HealthCareViewModel_Factory_Impl delegates its create to get.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;

public final class HealthCareViewModel_Factory {
  public final Provider savedStateHandleProvider;

  public final Provider applicationProvider;

  public final Provider useCaseProvider;

  public HealthCareViewModel_Factory(Provider savedStateHandleProvider,
      Provider applicationProvider,
      Provider useCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * screenUid comes from the caller, not a provider, so each call can target its own screen. The
   * other three values are fetched again on every call.
   */
  public HealthCareViewModel get(String screenUid) {
    return newInstance(screenUid, (SavedStateHandle) savedStateHandleProvider.get(), (BaseApplication) applicationProvider.get(), (HealthCareUseCase) useCaseProvider.get());
  }

  public static HealthCareViewModel_Factory create(
      Provider savedStateHandleProvider,
      Provider applicationProvider,
      Provider useCaseProvider) {
    return new HealthCareViewModel_Factory(savedStateHandleProvider, applicationProvider, useCaseProvider);
  }

  public static HealthCareViewModel newInstance(String screenUid, SavedStateHandle savedStateHandle,
      li.yapp.sdk.BaseApplication application, HealthCareUseCase useCase) {
    return new HealthCareViewModel(screenUid, savedStateHandle, application, useCase);
  }
}

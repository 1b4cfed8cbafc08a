package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import ba.a_2;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;

/**
 * screenUid is supplied by the caller at creation time, while the other three arguments come from
 * the injected sources. That is why there is no no-argument get().
 */
public final class HealthCareViewModel_Factory {
  public final a_2 savedStateHandleProvider;

  public final a_2 applicationProvider;

  public final a_2 useCaseProvider;

  public HealthCareViewModel_Factory(a_2 savedStateHandleProvider,
      a_2 applicationProvider,
      a_2 useCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Creates a new view model on each call. screenUid is forwarded unchanged, null included.
   */
  public HealthCareViewModel get(String screenUid) {
    return newInstance(screenUid, (SavedStateHandle) savedStateHandleProvider.get(), (BaseApplication) applicationProvider.get(), (HealthCareUseCase) useCaseProvider.get());
  }

  public static HealthCareViewModel_Factory create(
      a_2 savedStateHandleProvider,
      a_2 applicationProvider,
      a_2 useCaseProvider) {
    return new HealthCareViewModel_Factory(savedStateHandleProvider, applicationProvider, useCaseProvider);
  }

  public static HealthCareViewModel newInstance(String screenUid, SavedStateHandle savedStateHandle,
      li.yapp.sdk.BaseApplication application, HealthCareUseCase useCase) {
    return new HealthCareViewModel(screenUid, savedStateHandle, application, useCase);
  }
}

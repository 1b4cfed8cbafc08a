package li.yapp.sdk.core.presentation;

import G9.e_2;

import li.yapp.sdk.core.domain.usecase.ReviewUseCase;

public final class ReviewDialogManager_Factory implements e_2 {
  public final ba.a_2 useCaseProvider;

  public ReviewDialogManager_Factory(ba.a_2 useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ReviewDialogManager get() {
    // The use case is fetched from the provider on every call, and a new ReviewDialogManager wraps
    // it.
    return newInstance((ReviewUseCase) useCaseProvider.get());
  }

  public static ReviewDialogManager_Factory create(
      ba.a_2 useCaseProvider) {
    return new ReviewDialogManager_Factory(useCaseProvider);
  }

  public static ReviewDialogManager newInstance(ReviewUseCase useCase) {
    return new ReviewDialogManager(useCase);
  }
}

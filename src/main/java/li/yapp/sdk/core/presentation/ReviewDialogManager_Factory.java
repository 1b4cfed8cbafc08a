/*
 * Builds a new ReviewDialogManager around a ReviewUseCase on each get call. The provider field is
 * raw, so the cast in get is the only type check, and it fails at runtime with ClassCastException
 * if the provider yields something else.
 */
package li.yapp.sdk.core.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.ReviewUseCase;

public final class ReviewDialogManager_Factory implements Factory<ReviewDialogManager> {
  public final Provider useCaseProvider;

  public ReviewDialogManager_Factory(Provider useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ReviewDialogManager get() {
    return newInstance((ReviewUseCase) useCaseProvider.get());
  }

  public static ReviewDialogManager_Factory create(
      Provider useCaseProvider) {
    return new ReviewDialogManager_Factory(useCaseProvider);
  }

  public static ReviewDialogManager newInstance(ReviewUseCase useCase) {
    return new ReviewDialogManager(useCase);
  }
}

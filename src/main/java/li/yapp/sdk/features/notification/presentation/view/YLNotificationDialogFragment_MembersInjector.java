/*
 * Fills the readNotificationUseCase field of a YLNotificationDialogFragment from a Provider.
 * create wraps the provider; each injectMembers call takes one instance from it with get() and
 * passes it to the static setter, which writes the field directly. The provider is held untyped,
 * so its result is cast to ReadNotificationUseCase on every call.
 */
package li.yapp.sdk.features.notification.presentation.view;

import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLNotificationDialogFragment_MembersInjector implements MembersInjector {
  public final Provider readNotificationUseCaseProvider;

  public YLNotificationDialogFragment_MembersInjector(Provider readNotificationUseCaseProvider) {
    this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
  }

  public static MembersInjector create(Provider readNotificationUseCaseProvider) {
    return new YLNotificationDialogFragment_MembersInjector(readNotificationUseCaseProvider);
  }

  /**
   * Untyped entry point. Passing anything other than a YLNotificationDialogFragment throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLNotificationDialogFragment) instance);
  }

  public void injectMembers(YLNotificationDialogFragment instance) {
    // get() is called on every injection, so whether two dialogs share one use case is up to the
    // provider's binding.
    injectReadNotificationUseCase(instance, (ReadNotificationUseCase) readNotificationUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so readNotificationUseCase must not be private in
   * YLNotificationDialogFragment.
   */
  public static void injectReadNotificationUseCase(YLNotificationDialogFragment instance,
      ReadNotificationUseCase readNotificationUseCase) {
    instance.readNotificationUseCase = readNotificationUseCase;
  }
}

/*
 * Sets the bookDetailUseCase field of a YLBookDetailFragment from a provider. create and the
 * constructor only keep the provider. Each injectMembers call asks the provider again, so whether
 * fragments share one use case depends on the provider.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLBookDetailFragment_MembersInjector implements MembersInjector {
  public final Provider bookDetailUseCaseProvider;

  public YLBookDetailFragment_MembersInjector(Provider bookDetailUseCaseProvider) {
    this.bookDetailUseCaseProvider = bookDetailUseCaseProvider;
  }

  public static MembersInjector create(
      Provider bookDetailUseCaseProvider) {
    return new YLBookDetailFragment_MembersInjector(bookDetailUseCaseProvider);
  }

  /**
   * Untyped entry point. A non-YLBookDetailFragment argument throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLBookDetailFragment) instance);
  }

  public void injectMembers(YLBookDetailFragment instance) {
    // The provider is raw, so its value is cast here; a provider of any other type fails with
    // ClassCastException.
    injectBookDetailUseCase(instance, (BookDetailUseCase) bookDetailUseCaseProvider.get());
  }

  public static void injectBookDetailUseCase(YLBookDetailFragment instance,
      BookDetailUseCase bookDetailUseCase) {
    instance.bookDetailUseCase = bookDetailUseCase;
  }
}

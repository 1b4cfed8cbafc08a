/*
 * Fills the injected fields of a YLWelcomeWebFragment from eight providers. The first seven feed
 * fields declared by YLCustomDetailFragment and are set through that class's static injectors. The
 * last feeds the healthCarePermissionChecker field. On each call, injectMembers takes one value
 * from every provider and assigns them in a fixed order, inherited fields first. create and the
 * constructor take the providers in that same order, so each argument must match the type its
 * injector casts to.
 */
package li.yapp.sdk.features.introduction.presentation.view;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_MembersInjector;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.routing.NativeActionResolver;

import dagger.MembersInjector;

public final class YLWelcomeWebFragment_MembersInjector implements MembersInjector {
  /**
   * Like the other provider fields, this one is raw; injectMembers casts its value to
   * YLAdIDManager.
   */
  public final Provider adIdManagerProvider;

  public final Provider permissionManagerProvider;

  public final Provider defaultManagerProvider;

  public final Provider okHttpClientProvider;

  public final Provider nativeActionResolverProvider;

  public final Provider webFormAutoCompleteRepositoryProvider;

  public final Provider allowDeeplinkUseCaseProvider;

  public final Provider healthCarePermissionCheckerProvider;

  public YLWelcomeWebFragment_MembersInjector(
      Provider adIdManagerProvider,
      Provider permissionManagerProvider,
      Provider defaultManagerProvider,
      Provider okHttpClientProvider,
      Provider nativeActionResolverProvider,
      Provider webFormAutoCompleteRepositoryProvider,
      Provider allowDeeplinkUseCaseProvider,
      Provider healthCarePermissionCheckerProvider) {
    this.adIdManagerProvider = adIdManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nativeActionResolverProvider = nativeActionResolverProvider;
    this.webFormAutoCompleteRepositoryProvider = webFormAutoCompleteRepositoryProvider;
    this.allowDeeplinkUseCaseProvider = allowDeeplinkUseCaseProvider;
    this.healthCarePermissionCheckerProvider = healthCarePermissionCheckerProvider;
  }

  public static MembersInjector create(
      Provider adIdManagerProvider,
      Provider permissionManagerProvider,
      Provider defaultManagerProvider,
      Provider okHttpClientProvider,
      Provider nativeActionResolverProvider,
      Provider webFormAutoCompleteRepositoryProvider,
      Provider allowDeeplinkUseCaseProvider,
      Provider healthCarePermissionCheckerProvider) {
    return new YLWelcomeWebFragment_MembersInjector(adIdManagerProvider, permissionManagerProvider, defaultManagerProvider, okHttpClientProvider, nativeActionResolverProvider, webFormAutoCompleteRepositoryProvider, allowDeeplinkUseCaseProvider, healthCarePermissionCheckerProvider);
  }

  public void injectMembers(Object instance) {
    // Casts the untyped instance, so anything that is not a YLWelcomeWebFragment throws
    // ClassCastException.
    injectMembers((YLWelcomeWebFragment) instance);
  }

  public void injectMembers(YLWelcomeWebFragment instance) {
    // Uses the parent fragment's injectors, so fields declared on YLCustomDetailFragment are set
    // the same way as for that class itself.
    YLCustomDetailFragment_MembersInjector.injectYlAdIdManager(instance, (YLAdIDManager) adIdManagerProvider.get());
    YLCustomDetailFragment_MembersInjector.injectPermissionManager(instance, (PermissionManager) permissionManagerProvider.get());
    YLCustomDetailFragment_MembersInjector.injectDefaultManager(instance, (YLDefaultManager) defaultManagerProvider.get());
    YLCustomDetailFragment_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) okHttpClientProvider.get());
    YLCustomDetailFragment_MembersInjector.injectNativeActionResolver(instance, (NativeActionResolver) nativeActionResolverProvider.get());
    YLCustomDetailFragment_MembersInjector.injectWebFormAutoCompleteRepository(instance, (WebFormAutoCompleteRepository) webFormAutoCompleteRepositoryProvider.get());
    YLCustomDetailFragment_MembersInjector.injectAllowDeeplinkUseCase(instance, (AllowDeeplinkUseCase) allowDeeplinkUseCaseProvider.get());
    // This field is set last, after all the inherited ones.
    injectHealthCarePermissionChecker(instance, (HealthCarePermissionChecker) healthCarePermissionCheckerProvider.get());
  }

  /**
   * Being static, this can be called with a checker already in hand, without any provider.
   */
  public static void injectHealthCarePermissionChecker(YLWelcomeWebFragment instance,
      HealthCarePermissionChecker healthCarePermissionChecker) {
    instance.healthCarePermissionChecker = healthCarePermissionChecker;
  }
}

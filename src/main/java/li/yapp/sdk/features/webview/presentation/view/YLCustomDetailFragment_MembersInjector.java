/*
 * Sets the seven dependencies of a YLCustomDetailFragment by writing straight into its fields. A
 * caller builds the injector with create or the constructor, handing over one Provider per field.
 * injectMembers then asks every provider for a value and passes it to the matching static helper,
 * in a fixed order. The injector keeps no state but its providers, so one instance can fill any
 * number of fragments.
 */
package li.yapp.sdk.features.webview.presentation.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.routing.NativeActionResolver;

import okhttp3.OkHttpClient;

/**
 * Fills the seven injected members of a YLCustomDetailFragment. The static inject helpers are
 * also used by the injectors of its subclasses (YLWelcomeWebFragment).
 */
public final class YLCustomDetailFragment_MembersInjector implements MembersInjector<YLCustomDetailFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether fragments share one
   * instance depends on how that binding is scoped.
   */
  private final Provider<YLAdIDManager> ylAdIdManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<YLDefaultManager> defaultManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NativeActionResolver> nativeActionResolverProvider;

  private final Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider;

  private final Provider<AllowDeeplinkUseCase> allowDeeplinkUseCaseProvider;

  /**
   * Stores the providers as given, without null checks; a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public YLCustomDetailFragment_MembersInjector(Provider<YLAdIDManager> ylAdIdManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NativeActionResolver> nativeActionResolverProvider,
      Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider,
      Provider<AllowDeeplinkUseCase> allowDeeplinkUseCaseProvider) {
    this.ylAdIdManagerProvider = ylAdIdManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nativeActionResolverProvider = nativeActionResolverProvider;
    this.webFormAutoCompleteRepositoryProvider = webFormAutoCompleteRepositoryProvider;
    this.allowDeeplinkUseCaseProvider = allowDeeplinkUseCaseProvider;
  }

  /**
   * Same as calling the constructor with the providers in the same order.
   */
  public static MembersInjector<YLCustomDetailFragment> create(
      Provider<YLAdIDManager> ylAdIdManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NativeActionResolver> nativeActionResolverProvider,
      Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider,
      Provider<AllowDeeplinkUseCase> allowDeeplinkUseCaseProvider) {
    return new YLCustomDetailFragment_MembersInjector(ylAdIdManagerProvider, permissionManagerProvider, defaultManagerProvider, okHttpClientProvider, nativeActionResolverProvider, webFormAutoCompleteRepositoryProvider, allowDeeplinkUseCaseProvider);
  }

  /**
   * Fields are filled top to bottom. If a provider throws, the fields before it stay set and the
   * ones after it keep their old values. For example, a failure in okHttpClientProvider leaves
   * nativeActionResolver, webFormAutoCompleteRepository and allowDeeplinkUseCase unset.
   */
  @Override
  public void injectMembers(YLCustomDetailFragment instance) {
    injectYlAdIdManager(instance, ylAdIdManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectDefaultManager(instance, defaultManagerProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectNativeActionResolver(instance, nativeActionResolverProvider.get());
    injectWebFormAutoCompleteRepository(instance, webFormAutoCompleteRepositoryProvider.get());
    // Runs last, so the deeplink use case is the first field left unset when an earlier provider
    // fails.
    injectAllowDeeplinkUseCase(instance, allowDeeplinkUseCaseProvider.get());
  }

  /**
   * Each static helper assigns one field directly, overwriting any earlier value and passing null
   * through, so the fragment's fields must be visible to this package.
   */
  public static void injectYlAdIdManager(YLCustomDetailFragment instance,
      YLAdIDManager ylAdIdManager) {
    instance.ylAdIdManager = ylAdIdManager;
  }

  public static void injectPermissionManager(YLCustomDetailFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectDefaultManager(YLCustomDetailFragment instance,
      YLDefaultManager defaultManager) {
    instance.defaultManager = defaultManager;
  }

  /**
   * The client is stored as given; nothing here builds or configures it.
   */
  public static void injectOkHttpClient(YLCustomDetailFragment instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectNativeActionResolver(YLCustomDetailFragment instance,
      NativeActionResolver nativeActionResolver) {
    instance.nativeActionResolver = nativeActionResolver;
  }

  public static void injectWebFormAutoCompleteRepository(YLCustomDetailFragment instance,
      WebFormAutoCompleteRepository webFormAutoCompleteRepository) {
    instance.webFormAutoCompleteRepository = webFormAutoCompleteRepository;
  }

  public static void injectAllowDeeplinkUseCase(YLCustomDetailFragment instance,
      AllowDeeplinkUseCase allowDeeplinkUseCase) {
    instance.allowDeeplinkUseCase = allowDeeplinkUseCase;
  }
}

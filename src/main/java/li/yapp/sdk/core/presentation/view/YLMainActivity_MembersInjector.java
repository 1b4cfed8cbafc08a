/*
 * Dagger members injector that fills the injected fields of a YLMainActivity from eleven
 * providers. The providers are handed in once, through the constructor or create, and kept. Each
 * injectMembers call asks every provider for an instance with get() and assigns it through a
 * static inject method for that field. Because a provider is asked on every call, whether two
 * activities share an instance depends on how that provider is scoped.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.PermissionSerialExecutor;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.notification.presentation.util.NotificationChannelBuilder;
import li.yapp.sdk.features.notification.presentation.util.NotificationDialogRequestReceiver;
import li.yapp.sdk.features.notification.presentation.util.NotificationPermissionChecker;
import li.yapp.sdk.support.YLTangerine;

public final class YLMainActivity_MembersInjector implements MembersInjector {
  /**
   * Each Provider field is kept for the injector's lifetime and is read only inside injectMembers,
   * never at construction.
   */
  public final Provider notificationChannelBuilderProvider;

  public final Provider notificationPermissionCheckerProvider;

  public final Provider authenticationManagerProvider;

  public final Provider authRepositoryProvider;

  public final Provider billingManagerProvider;

  public final Provider permissionManagerProvider;

  public final Provider activationManagerProvider;

  public final Provider tangerineProvider;

  public final Provider permissionSerialExecutorProvider;

  public final Provider notificationDialogRequestReceiverProvider;

  /**
   * The Gson provider fills the activity's gson field, which comes last in the injection order.
   */
  public final Provider gsonProvider;

  /**
   * The constructor only stores the providers; none of them is called until injectMembers runs.
   */
  public YLMainActivity_MembersInjector(
      Provider notificationChannelBuilderProvider,
      Provider notificationPermissionCheckerProvider,
      Provider authenticationManagerProvider,
      Provider authRepositoryProvider,
      Provider billingManagerProvider,
      Provider permissionManagerProvider,
      Provider activationManagerProvider,
      Provider tangerineProvider,
      Provider permissionSerialExecutorProvider,
      Provider notificationDialogRequestReceiverProvider,
      Provider gsonProvider) {
    this.notificationChannelBuilderProvider = notificationChannelBuilderProvider;
    this.notificationPermissionCheckerProvider = notificationPermissionCheckerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.tangerineProvider = tangerineProvider;
    this.permissionSerialExecutorProvider = permissionSerialExecutorProvider;
    this.notificationDialogRequestReceiverProvider = notificationDialogRequestReceiverProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor. The providers are
   * raw types, so swapping two of them compiles but fails with a ClassCastException at injection.
   */
  public static MembersInjector create(
      Provider notificationChannelBuilderProvider,
      Provider notificationPermissionCheckerProvider,
      Provider authenticationManagerProvider,
      Provider authRepositoryProvider,
      Provider billingManagerProvider,
      Provider permissionManagerProvider,
      Provider activationManagerProvider,
      Provider tangerineProvider,
      Provider permissionSerialExecutorProvider,
      Provider notificationDialogRequestReceiverProvider,
      Provider gsonProvider) {
    return new YLMainActivity_MembersInjector(notificationChannelBuilderProvider, notificationPermissionCheckerProvider, authenticationManagerProvider, authRepositoryProvider, billingManagerProvider, permissionManagerProvider, activationManagerProvider, tangerineProvider, permissionSerialExecutorProvider, notificationDialogRequestReceiverProvider, gsonProvider);
  }

  /**
   * Bridge for the raw MembersInjector interface; an argument that is not a YLMainActivity fails
   * with a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLMainActivity) instance);
  }

  /**
   * If one get() throws, the fields after it stay unset, because the assignments already made are
   * not undone.
   */
  public void injectMembers(YLMainActivity instance) {
    injectNotificationChannelBuilder(instance, (NotificationChannelBuilder) notificationChannelBuilderProvider.get());
    injectNotificationPermissionChecker(instance, (NotificationPermissionChecker) notificationPermissionCheckerProvider.get());
    injectAuthenticationManager(instance, (AuthenticationManager) authenticationManagerProvider.get());
    injectAuthRepository(instance, (YLAuthRepository) authRepositoryProvider.get());
    injectBillingManager(instance, (BillingManager) billingManagerProvider.get());
    injectPermissionManager(instance, (PermissionManager) permissionManagerProvider.get());
    // The activation provider fills the field named activationCodeManager, so the method name
    // follows the field and not the provider.
    injectActivationCodeManager(instance, (ActivationManager) activationManagerProvider.get());
    // tangerineProvider fills the field named tangerineModule.
    injectTangerineModule(instance, (YLTangerine) tangerineProvider.get());
    injectPermissionSerialExecutor(instance, (PermissionSerialExecutor) permissionSerialExecutorProvider.get());
    injectNotificationDialogRequestReceiver(instance, (NotificationDialogRequestReceiver) notificationDialogRequestReceiverProvider.get());
    injectGson(instance, (com.google.gson.Gson) gsonProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so the field must not be private. These
   * methods can also be called without injectMembers.
   */
  public static void injectActivationCodeManager(YLMainActivity instance,
      ActivationManager activationCodeManager) {
    instance.activationCodeManager = activationCodeManager;
  }

  public static void injectAuthRepository(YLMainActivity instance, YLAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectAuthenticationManager(YLMainActivity instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectBillingManager(YLMainActivity instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  /**
   * Gson is written fully qualified because it is not imported.
   */
  public static void injectGson(YLMainActivity instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectNotificationChannelBuilder(YLMainActivity instance,
      NotificationChannelBuilder notificationChannelBuilder) {
    instance.notificationChannelBuilder = notificationChannelBuilder;
  }

  public static void injectNotificationDialogRequestReceiver(YLMainActivity instance,
      NotificationDialogRequestReceiver notificationDialogRequestReceiver) {
    instance.notificationDialogRequestReceiver = notificationDialogRequestReceiver;
  }

  public static void injectNotificationPermissionChecker(YLMainActivity instance,
      NotificationPermissionChecker notificationPermissionChecker) {
    instance.notificationPermissionChecker = notificationPermissionChecker;
  }

  public static void injectPermissionManager(YLMainActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPermissionSerialExecutor(YLMainActivity instance,
      PermissionSerialExecutor permissionSerialExecutor) {
    instance.permissionSerialExecutor = permissionSerialExecutor;
  }

  public static void injectTangerineModule(YLMainActivity instance, YLTangerine tangerineModule) {
    instance.tangerineModule = tangerineModule;
  }
}

package li.yapp.sdk.core.presentation.view;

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

/**
 * Sets the dependencies of a YLMainActivity by assigning its fields directly, so every field
 * written below must be visible from this package.
 */
public final class YLMainActivity_MembersInjector implements w9.b_2 {
  public final ba.a_2 notificationChannelBuilderProvider;

  public final ba.a_2 notificationPermissionCheckerProvider;

  public final ba.a_2 authenticationManagerProvider;

  public final ba.a_2 authRepositoryProvider;

  public final ba.a_2 billingManagerProvider;

  public final ba.a_2 permissionManagerProvider;

  public final ba.a_2 activationManagerProvider;

  public final ba.a_2 tangerineProvider;

  public final ba.a_2 permissionSerialExecutorProvider;

  public final ba.a_2 notificationDialogRequestReceiverProvider;

  public final ba.a_2 gsonProvider;

  /**
   * Each argument is stored as given, with no null check; a missing one only fails once
   * injectMembers calls get() on it.
   */
  public YLMainActivity_MembersInjector(
      ba.a_2 notificationChannelBuilderProvider,
      ba.a_2 notificationPermissionCheckerProvider,
      ba.a_2 authenticationManagerProvider,
      ba.a_2 authRepositoryProvider,
      ba.a_2 billingManagerProvider,
      ba.a_2 permissionManagerProvider,
      ba.a_2 activationManagerProvider,
      ba.a_2 tangerineProvider,
      ba.a_2 permissionSerialExecutorProvider,
      ba.a_2 notificationDialogRequestReceiverProvider,
      ba.a_2 gsonProvider) {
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
   * Builds the same injector as the constructor, with the arguments in the same order.
   */
  public static w9.b_2 create(
      ba.a_2 notificationChannelBuilderProvider,
      ba.a_2 notificationPermissionCheckerProvider,
      ba.a_2 authenticationManagerProvider,
      ba.a_2 authRepositoryProvider,
      ba.a_2 billingManagerProvider,
      ba.a_2 permissionManagerProvider,
      ba.a_2 activationManagerProvider,
      ba.a_2 tangerineProvider,
      ba.a_2 permissionSerialExecutorProvider,
      ba.a_2 notificationDialogRequestReceiverProvider,
      ba.a_2 gsonProvider) {
    return new YLMainActivity_MembersInjector(notificationChannelBuilderProvider, notificationPermissionCheckerProvider, authenticationManagerProvider, authRepositoryProvider, billingManagerProvider, permissionManagerProvider, activationManagerProvider, tangerineProvider, permissionSerialExecutorProvider, notificationDialogRequestReceiverProvider, gsonProvider);
  }

  /**
   * Fails with ClassCastException when the instance is not a YLMainActivity.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLMainActivity) instance);
  }

  /**
   * Calls get() once on each field per injection. Each result is cast to its field type, so a
   * value of another type fails here with ClassCastException and the fields after it stay unset.
   */
  public void injectMembers(YLMainActivity instance) {
    injectNotificationChannelBuilder(instance, (NotificationChannelBuilder) notificationChannelBuilderProvider.get());
    injectNotificationPermissionChecker(instance, (NotificationPermissionChecker) notificationPermissionCheckerProvider.get());
    injectAuthenticationManager(instance, (AuthenticationManager) authenticationManagerProvider.get());
    injectAuthRepository(instance, (YLAuthRepository) authRepositoryProvider.get());
    injectBillingManager(instance, (BillingManager) billingManagerProvider.get());
    injectPermissionManager(instance, (PermissionManager) permissionManagerProvider.get());
    // The activation value goes into the activity's activationCodeManager field, not one named
    // after the field here.
    injectActivationCodeManager(instance, (ActivationManager) activationManagerProvider.get());
    // The tangerine value goes into the tangerineModule field.
    injectTangerineModule(instance, (YLTangerine) tangerineProvider.get());
    injectPermissionSerialExecutor(instance, (PermissionSerialExecutor) permissionSerialExecutorProvider.get());
    injectNotificationDialogRequestReceiver(instance, (NotificationDialogRequestReceiver) notificationDialogRequestReceiverProvider.get());
    // Gson is written with its full package name; the activity field has the same type.
    injectGson(instance, (com.google.gson.Gson) gsonProvider.get());
  }

  /**
   * Each static setter writes one field and leaves the others alone, so a single dependency can be
   * set without running injectMembers.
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

/*
 * Dagger/Hilt component for one activity, built from the app's AppComponent, its ScopedProviders
 * and the activity itself. The constructor wraps the activity as a fixed instance and makes
 * FeatureProvider objects with ids 0, 1 and 2 for the permission manager, the FragmentActivity and
 * the notification dialog receiver. The first and third of these are cached per component by
 * DoubleCheck. Fragments get their components from FragmentBuilder, and view models get a
 * ViewModelBuilder.Builder over the same two parents. The inject methods fill activity fields from
 * these providers and from AppComponent's.
 */
package app.di.factory;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.YLSplashActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.NoNavigationBarActivity;
import li.yapp.sdk.core.presentation.view.NoNavigationBarActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.YLMainActivity_MembersInjector;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideTangerineFactory;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity_GeneratedInjector;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity;
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity_GeneratedInjector;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity_GeneratedInjector;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity_GeneratedInjector;
import li.yapp.sdk.features.notification.presentation.util.NotificationDialogRequestReceiver;

/**
 * The component of one activity: what the activity's screens share (its permission manager and
 * notification dialog receiver), the injection of the activity, the fragment components below it,
 * and the view model factory of its `by viewModels()`. The module kind for FeatureProvider is 0.
 */
public final class ActivityModule extends ModuleBase implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        YLSplashActivity_GeneratedInjector,
        FullScreenFragmentActivity_GeneratedInjector,
        NoNavigationBarActivity_GeneratedInjector,
        YLMainActivity_GeneratedInjector,
        YLBarcodeReaderActivity_GeneratedInjector,
        YLBookReaderActivity_GeneratedInjector,
        YLPdfJsReaderActivity_GeneratedInjector,
        YLPrSearchActivity_GeneratedInjector,
        YLPointCardFullScreenActivity_GeneratedInjector,
        YLAuthActivity_GeneratedInjector,
        YLWelcomeActivity_GeneratedInjector {
    public final li.yapp.sdk.di.ActivityModule host;
    public final Activity activity;
    public final Provider<Activity> activityProvider;
    public final Provider<PermissionManager> permissionManagerProvider;
    public final Provider<FragmentActivity> fragmentActivityProvider;
    public final Provider<NotificationDialogRequestReceiver> notificationDialogRequestReceiverProvider;

    /**
     * Both parents go to ModuleBase, which holds them as the appComponent and scopedProviders
     * fields that the methods below read.
     */
    public ActivityModule(AppComponent appComponent, ScopedProviders scopedProviders, li.yapp.sdk.di.ActivityModule host, Activity activity) {
        super(appComponent, scopedProviders);
        this.host = host;
        this.activity = activity;
        // InstanceFactory.create throws NullPointerException for a null activity, so the component
        // cannot exist without one; every get() returns that same activity object.
        this.activityProvider = InstanceFactory.create(activity);
        // DoubleCheck gives one PermissionManager per activity component: every get(), including
        // the one in injectYLMainActivity, returns the first instance built.
        this.permissionManagerProvider = DoubleCheck.provider(new FeatureProvider(appComponent, this, 0, 0));
        // Not wrapped, so each get() goes to FeatureProvider again; whether it hands back the same
        // FragmentActivity each time is decided there.
        this.fragmentActivityProvider = new FeatureProvider(appComponent, this, 1, 0);
        // Cached like the permission manager: one receiver per activity component, shared by
        // everything this component injects.
        this.notificationDialogRequestReceiverProvider = DoubleCheck.provider(new FeatureProvider(appComponent, this, 2, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the view model keys with a fresh component builder; both are gathered again on
        // each call and nothing here is stored.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The keys come from a static call on ViewModelBuilder and do not depend on this activity
        // component.
        return ViewModelBuilder.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder per call, parented on the app component and this activity's
        // ScopedProviders; this ActivityModule itself is not passed on.
        return new ViewModelBuilder.Builder(appComponent, scopedProviders);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each fragment gets its own builder, with this component as its parent.
        return new FragmentBuilder(this);
    }

    /**
     * Builds the component of one fragment of this activity; the fragment is required.
     */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        public final ActivityModule activityModule;
        /**
         * Null until fragment() is called; build() checks it.
         */
        public Fragment fragment;

        public FragmentBuilder(ActivityModule activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            // checkNotNull throws NullPointerException at once for a null fragment, so this method
            // never stores null.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Throws IllegalStateException naming Fragment when fragment() was never called.
            // Calling build() twice gives two separate components for the same fragment, each with
            // a new li.yapp.sdk.di.FragmentModule.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentModule(activityModule, new li.yapp.sdk.di.FragmentModule(), fragment);
        }
    }

    // The injection of each Hilt entry point: what its members injector or its @Inject fields ask for.
    @Override
    public void injectYLPointCardFullScreenActivity(YLPointCardFullScreenActivity activity) {
    }

    /**
     * The body is empty, as for every entry point here except YLMainActivity, so injecting these
     * activities sets nothing.
     */
    @Override
    public void injectYLSplashActivity(YLSplashActivity activity) {
    }

    @Override
    public void injectFullScreenFragmentActivity(FullScreenFragmentActivity activity) {
    }

    @Override
    public void injectNoNavigationBarActivity(NoNavigationBarActivity activity) {
    }

    @Override
    public void injectYLMainActivity(YLMainActivity activity) {
        // Values come from three places: AppComponent's cached providers, objects built for this
        // one call, and this activity component's own providers.
        YLMainActivity_MembersInjector.injectNotificationChannelBuilder(activity, appComponent.notificationChannelBuilderProvider.get());
        YLMainActivity_MembersInjector.injectNotificationPermissionChecker(activity, appComponent.notificationPermissionCheckerProvider.get());
        // A new AuthenticationManager over the application context on every injection; it is not
        // shared with other activities.
        YLMainActivity_MembersInjector.injectAuthenticationManager(activity, new AuthenticationManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)));
        YLMainActivity_MembersInjector.injectAuthRepository(activity, appComponent.authRepositoryProvider.get());
        // billingManager() is unscoped, so each injected YLMainActivity gets its own
        // BillingManager.
        YLMainActivity_MembersInjector.injectBillingManager(activity, appComponent.billingManager());
        // Activity-scoped: the same PermissionManager this component hands to anything else it
        // injects.
        YLMainActivity_MembersInjector.injectPermissionManager(activity, permissionManagerProvider.get());
        YLMainActivity_MembersInjector.injectActivationCodeManager(activity, appComponent.activationManagerProvider.get());
        // Tangerine, and Gson below, come straight from ApplicationModule's provide factories on
        // each injection, with no provider caching in between.
        YLMainActivity_MembersInjector.injectTangerineModule(activity, ApplicationModule_ProvideTangerineFactory.provideTangerine(appComponent.applicationModule));
        YLMainActivity_MembersInjector.injectPermissionSerialExecutor(activity, appComponent.permissionSerialExecutorProvider.get());
        // One receiver per activity component, from the DoubleCheck built in the constructor.
        YLMainActivity_MembersInjector.injectNotificationDialogRequestReceiver(activity, notificationDialogRequestReceiverProvider.get());
        YLMainActivity_MembersInjector.injectGson(activity, ApplicationModule_ProvideGsonFactory.provideGson(appComponent.applicationModule));
    }

    @Override
    public void injectYLBarcodeReaderActivity(YLBarcodeReaderActivity activity) {
    }

    @Override
    public void injectYLBookReaderActivity(YLBookReaderActivity activity) {
    }

    @Override
    public void injectYLPdfJsReaderActivity(YLPdfJsReaderActivity activity) {
    }

    @Override
    public void injectYLPrSearchActivity(YLPrSearchActivity activity) {
    }

    @Override
    public void injectYLAuthActivity(YLAuthActivity activity) {
    }

    @Override
    public void injectYLWelcomeActivity(YLWelcomeActivity activity) {
    }
}

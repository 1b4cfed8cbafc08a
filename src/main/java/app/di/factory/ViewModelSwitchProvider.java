/*
 * Builds, on each get() call, the object picked by a fixed integer index: a new view model for
 * indexes 0 to 22, a new factory for 23 to 34, or an AssertionError for any other index.
 * Dependencies come from three fields: providers and modules on the app component, the builder and
 * its own component, and the scoped providers for the main use case. Several cases also construct
 * their repositories, data sources and use cases inline, so those objects belong to the one view
 * model being built. The constructor only stores its arguments; nothing is resolved until get()
 * runs.
 */
package app.di.factory;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.data.LayoutSettingsRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.MemberIdSyncRepository;
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource;
import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.core.domain.usecase.CheckUnsupportedDeviceUseCase;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase;
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.YLMainUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.DebugSettings;
import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideTangerineFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutDesignSettingUseCase;
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeThumbnailViewModel;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogDesignSettingsUseCase;
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.YLCouponRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponRepository;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel;
import li.yapp.sdk.features.form2.data.Form2Repository;
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel;
import li.yapp.sdk.features.legal.data.LegalRemoteDataSource;
import li.yapp.sdk.features.legal.data.LegalRepository;
import li.yapp.sdk.features.legal.domain.usecase.LegalUseCase;
import li.yapp.sdk.features.legal.presentation.LegalViewModel;
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel;
import li.yapp.sdk.features.redirect.data.YLRedirectRepository;
import li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuRemoteDataSource;
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase;
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel;
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopListUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel;
import li.yapp.sdk.support.YLTangerine;

/* Creates the view model or assisted factory that belongs to its case index. */
public final class ViewModelSwitchProvider implements Provider {
    /**
     * Component whose provider fields and modules supply most constructor arguments; several cases
     * also read the builder's own component, and this code does not require the two to be the same
     * object.
     */
    public final AppComponent appComponent;
    /**
     * Chooses the branch in get(). Only 0 to 33 are handled; 0 to 22 give view models, 23 the
     * location manager factory and 24 to 33 the view models' assisted factories.
     */
    public final int caseIndex;
    /**
     * Read only in case 15, where it supplies the main use case.
     */
    public final ScopedProviders providers;
    /**
     * Supplies the saved state handle (case 19) and the location manager factory provider (case
     * 22). Through its appComponent field it also supplies the service, mappers, coupon manager,
     * default manager and IO dispatcher used to build inline repositories and use cases.
     */
    public final ViewModelBuilder viewModelBuilder;

    /**
     * Stores the four values without checks. A null component or builder shows up as a
     * NullPointerException only when a case that dereferences it runs, and a bad index only when
     * get() runs.
     */
    public ViewModelSwitchProvider(AppComponent appComponent, ScopedProviders providers, ViewModelBuilder viewModelBuilder, int caseIndex) {
        this.appComponent = appComponent;
        this.providers = providers;
        this.viewModelBuilder = viewModelBuilder;
        this.caseIndex = caseIndex;
    }

    /**
     * Returns a new object on every call and caches nothing, so two calls on a provider with index
     * 0 yield two distinct FavoriteViewModel instances. The dependencies those instances receive
     * are whatever the component providers hand out, which may be shared.
     */
    @Override
    public final Object get() {
        ViewModelBuilder viewModelBuilder = this.viewModelBuilder;
        AppComponent appComponent = this.appComponent;
        int caseIndex = this.caseIndex;
        // Every branch returns or throws, so no case falls through to the next. With index 12,
        // only the book use case provider is called and no other provider is touched.
        switch (caseIndex) {
            case 0:
                // Both use cases come from component providers. Each result is cast to its
                // parameter type, so a provider returning another type fails here with a
                // ClassCastException.
                return new FavoriteViewModel((GetApplicationDesignSettingsUseCase) appComponent.getApplicationDesignSettingsUseCaseProvider.get(), (FavoriteUseCase) appComponent.favoriteUseCaseProvider.get());
            case 1: {
                // Resolves the Application from the application context that the module provides.
                // The same pair of lines recurs in most branches that need an Application.
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                // Dagger's check throws a NullPointerException when the lookup yields null, so the
                // view model never receives a null application.
                Preconditions.checkNotNullFromProvides(application);
                // The Form2Repository is constructed here from the builder component's service and
                // mapper, so each Form2ViewModel gets its own repository instance. The validators,
                // location repository, auto-complete repository, default manager and cookie
                // manager come from the app component.
                return new Form2ViewModel(application, (InputTextComponentValidator) appComponent.inputTextComponentValidatorProvider.get(), (InputSelectComponentValidator) appComponent.inputSelectComponentValidatorProvider.get(), (InputDateComponentValidator) appComponent.inputDateComponentValidatorProvider.get(), new Form2Repository((YLService) viewModelBuilder.appComponent.serviceProvider.get(), (FromLayoutInfoMapper) viewModelBuilder.appComponent.fromLayoutInfoMapperProvider.get()), AppComponent.webFormAutoCompleteRepository(appComponent), (LocationRepository) appComponent.locationRepositoryProvider.get(), AppComponent.defaultManager(appComponent), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(appComponent.applicationModule));
            }
            case 2:
                // Gets only the animation layout design setting use case from its component
                // provider.
                return new HomeThumbnailViewModel((AnimationLayoutDesignSettingUseCase) appComponent.animationLayoutDesignSettingUseCaseProvider.get());
            case 3:
                // Builds the whole chain (remote data source, repository, use case) fresh for this
                // view model. Only the service is taken from a provider, on the builder's
                // component.
                return new LegalViewModel(new LegalUseCase(new LegalRepository(new LegalRemoteDataSource((YLService) viewModelBuilder.appComponent.serviceProvider.get()))));
            case 4: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // The PDF reader use case comes from its component provider; the view model
                // receives only that and the application.
                return new PdfJsReaderViewModel(application, (PdfJsReaderUseCase) appComponent.pdfJsReaderUseCaseProvider.get());
            }
            case 5: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // Builds the scroll menu use case and its repository inline, wrapping the remote
                // data source and mapper taken from the builder's component.
                return new ScrollMenuFragmentViewModel(application, new GetScrollMenuDataUseCase(new ScrollMenuDataRepository((ScrollMenuRemoteDataSource) viewModelBuilder.appComponent.scrollMenuRemoteDataSourceProvider.get(), (ScrollMenuDataMapper) viewModelBuilder.appComponent.scrollMenuDataMapperProvider.get())));
            }
            case 6: {
                // Here the application comes from the component's base application, not the
                // application context lookup. The raw application context is kept for
                // AuthenticationManager.
                BaseApplication application = appComponent.baseApplication();
                // The three providers are called before the context is checked, so a null context
                // is reported only after they have already run.
                WelcomeUseCase welcomeUseCase = (WelcomeUseCase) appComponent.welcomeUseCaseProvider.get();
                FirebaseCloudMessagingUseCase firebaseCloudMessagingUseCase = (FirebaseCloudMessagingUseCase) appComponent.firebaseCloudMessagingUseCaseProvider.get();
                ActivationManager activationManager = (ActivationManager) appComponent.activationManagerProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(context);
                // A new AuthenticationManager is made on each call from the context checked just
                // above. The default manager and debug settings also come from the component.
                return new SplashViewModel(application, welcomeUseCase, firebaseCloudMessagingUseCase, activationManager, new AuthenticationManager(context), AppComponent.defaultManager(appComponent), (DebugSettings) appComponent.debugSettingsProvider.get());
            }
            case 7: {
                WelcomeUseCase welcomeUseCase = (WelcomeUseCase) appComponent.welcomeUseCaseProvider.get();
                // As in case 6, both providers run before the context null check below.
                LayoutSettingsRepository layoutSettingsRepository = (LayoutSettingsRepository) appComponent.layoutSettingsRepositoryProvider.get();
                // This view model takes the application context itself, not an Application derived
                // from it.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(context);
                return new WelcomeActivityViewModel(welcomeUseCase, layoutSettingsRepository, context);
            }
            case 8: {
                WelcomeUseCase welcomeUseCase = (WelcomeUseCase) appComponent.welcomeUseCaseProvider.get();
                // The tangerine comes directly from the application module's provide method, not
                // from a provider field.
                YLTangerine tangerine = ApplicationModule_ProvideTangerineFactory.provideTangerine(appComponent.applicationModule);
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // Arguments are passed with the application last, unlike most view models here,
                // which take it first.
                return new WelcomeWebViewModel(welcomeUseCase, tangerine, application);
            }
            case 9: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // The auth repository and layout settings repository come from component
                // providers; only the application is looked up in this branch.
                return new YLAuthViewModel(application, (YLAuthRepository) appComponent.authRepositoryProvider.get(), (LayoutSettingsRepository) appComponent.layoutSettingsRepositoryProvider.get());
            }
            case 10:
                // Gets only the history use case from the component.
                return new YLBarcodeReaderHistoryViewModel((YLBarcodeReaderHistoryUseCase) appComponent.barcodeReaderHistoryUseCaseProvider.get());
            case 11: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // Unlike case 10, this view model receives the history repository rather than the
                // use case, plus the application.
                return new YLBarcodeReaderViewModel(application, (YLBarcodeReaderHistoryRepository) appComponent.barcodeReaderHistoryRepositoryProvider.get());
            }
            case 12:
                // Gets only the book use case from its component provider.
                return new YLBookViewModel((YLBookUseCase) appComponent.bookUseCaseProvider.get());
            case 13: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // From here on, the coupon detail use case, its repository and remote data source,
                // the coupon manager and the IO dispatcher all come from the builder's component.
                // The favorite and review use cases come from the app component.
                AppComponent builderComponent = viewModelBuilder.appComponent;
                // This is a second, separate application lookup through the builder component's
                // application context. It goes to the use case; the one above goes to the view model.
                Application couponApplication = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(builderComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(couponApplication);
                YLCouponDetailUseCase couponDetailUseCase = new YLCouponDetailUseCase(couponApplication, new YLCouponDetailRepository(new YLCouponDetailRemoteDataSource((YLService) builderComponent.serviceProvider.get()), (YLCouponManager) builderComponent.couponManagerProvider.get()));
                // A new CountdownUseCase is made on each call with the builder component's IO
                // dispatcher.
                return new YLCouponDetailViewModel(application, couponDetailUseCase, (FavoriteUseCase) appComponent.favoriteUseCaseProvider.get(), AppComponent.reviewUseCase(appComponent), new CountdownUseCase((CoroutineDispatcher) builderComponent.ioDispatcherProvider.get()));
            }
            case 14: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                AppComponent builderComponent = viewModelBuilder.appComponent;
                // Follows the same two-lookup pattern as case 13: this application goes to the use
                // case, and the one above goes to the view model.
                Application couponApplication = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(builderComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(couponApplication);
                // Mirrors case 13 with the list variants of the data source, repository and use
                // case. This view model takes design settings where the detail one takes the
                // review use case.
                YLCouponUseCase couponUseCase = new YLCouponUseCase(couponApplication, new YLCouponRepository(new YLCouponRemoteDataSource((YLService) builderComponent.serviceProvider.get()), (YLCouponManager) builderComponent.couponManagerProvider.get()));
                return new YLCouponViewModel(application, couponUseCase, (FavoriteUseCase) appComponent.favoriteUseCaseProvider.get(), (GetApplicationDesignSettingsUseCase) appComponent.getApplicationDesignSettingsUseCaseProvider.get(), new CountdownUseCase((CoroutineDispatcher) builderComponent.ioDispatcherProvider.get()));
            }
            case 15: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // Only this case reads the scoped providers, so the main use case comes from them
                // rather than from the app component.
                YLMainUseCase ylMainUseCase = (YLMainUseCase) providers.ylMainUseCaseProvider.get();
                AppComponent builderComponent = viewModelBuilder.appComponent;
                // The member ID sync repository is built inline from the builder component's
                // service and default manager, so a fresh one is made for each view model.
                MemberIdSyncRepository memberIdSyncRepository = new MemberIdSyncRepository(new MemberIdSyncRemoteDataSource((YLService) builderComponent.serviceProvider.get()), AppComponent.defaultManager(builderComponent));
                // The remaining eight arguments come from app component providers. Java evaluates
                // arguments left to right, so the design settings provider is called first and the
                // router provider last.
                return new YLMainViewModel(application, ylMainUseCase, memberIdSyncRepository, (GetApplicationDesignSettingsUseCase) appComponent.getApplicationDesignSettingsUseCaseProvider.get(), (GetNavigationSettingsUseCase) appComponent.getNavigationSettingsUseCaseProvider.get(), (StartupNotificationUseCase) appComponent.startupNotificationUseCaseProvider.get(), (SyncLayoutSettingsUseCase) appComponent.syncLayoutSettingsUseCaseProvider.get(), (CheckUnsupportedDeviceUseCase) appComponent.checkUnsupportedDeviceUseCaseProvider.get(), (ActivationManager) appComponent.activationManagerProvider.get(), (Router) appComponent.routerProvider.get());
            }
            case 16:
                // Cases 16 and 18 pass the component's base application instead of looking one up
                // from the context.
                return new YLMoreViewModel(appComponent.baseApplication(), (GetNavigationSettingsUseCase) appComponent.getNavigationSettingsUseCaseProvider.get());
            case 17: {
                NotificationHistoryScreenLayoutUseCase notificationHistoryScreenLayoutUseCase = (NotificationHistoryScreenLayoutUseCase) appComponent.notificationHistoryScreenLayoutUseCaseProvider.get();
                NotificationHistoryUseCase notificationHistoryUseCase = (NotificationHistoryUseCase) appComponent.notificationHistoryUseCaseProvider.get();
                ReadNotificationUseCase readNotificationUseCase = (ReadNotificationUseCase) appComponent.readNotificationUseCaseProvider.get();
                GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase = (GetApplicationDesignSettingsUseCase) appComponent.getApplicationDesignSettingsUseCaseProvider.get();
                // The four providers above are called before this lookup, so their objects have
                // been obtained even if the null check below throws.
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // The main dispatcher comes from the coroutine module's provide method and the IO
                // dispatcher from a component provider, so the view model receives both
                // dispatchers explicitly.
                return new YLNotificationViewModel(notificationHistoryScreenLayoutUseCase, notificationHistoryUseCase, readNotificationUseCase, getApplicationDesignSettingsUseCase, application, CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(appComponent.coroutineModule), (CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
            }
            case 18:
                // Same shape as case 16: the base application plus one use case from the
                // component.
                return new YLPrSearchViewModel(appComponent.baseApplication(), (YLPrSearchUseCase) appComponent.prSearchUseCaseProvider.get());
            case 19:
                // Only this case uses the builder's saved state handle, so the view model gets the
                // handle held by the builder this provider was created with.
                return new YLProductDetailViewModel(viewModelBuilder.savedStateHandle, (CatalogDesignSettingsUseCase) appComponent.catalogDesignSettingsUseCaseProvider.get());
            case 20:
                // Gets only the redirect repository from its component provider.
                return new YLRedirectViewModel((YLRedirectRepository) appComponent.redirectRepositoryProvider.get());
            case 21:
                // The shop list and shop map cases both call the shop design settings provider.
                return new YLShopListViewModel((YLShopListUseCase) appComponent.shopListUseCaseProvider.get(), (ShopDesignSettingsUseCase) appComponent.shopDesignSettingsUseCaseProvider.get());
            case 22:
                // The location manager factory is fetched through the builder's provider on each
                // call and cast to LocationManager.Factory.
                return new YLShopMapViewModel((YLShopMapUseCase) appComponent.shopMapUseCaseProvider.get(), (ShopDesignSettingsUseCase) appComponent.shopDesignSettingsUseCaseProvider.get(), (LocationManager.Factory) viewModelBuilder.locationManagerFactory.get());
            case 23:
                // Cases 23 to 33 return a factory, not a view model. Each call makes a new factory
                // holding this provider, so the factory reaches the same component, builder and
                // scoped providers.
                return new FactoryProvider23(this);
            case 24:
                // Each case from here to 33 passes this provider to its own factory class; what
                // that factory builds is decided by the class, not by this switch.
                return new FactoryProvider24(this);
            case 25:
                return new FactoryProvider25(this);
            case 26:
                return new FactoryProvider26(this);
            case 27:
                return new FactoryProvider27(this);
            case 28:
                return new FactoryProvider28(this);
            case 29:
                return new FactoryProvider29(this);
            case 30:
                return new FactoryProvider30(this);
            case 31:
                return new FactoryProvider31(this);
            case 32:
                return new FactoryProvider32(this);
            case 33:
                return new FactoryProvider33(this);
            case 34:
                // Returns a constructor reference cast to the factory interface, so this factory
                // captures neither this provider nor the component. Each view model it makes gets
                // only the arguments the factory method is called with.
                return (YappliReviewDialogViewModel.Factory) YappliReviewDialogViewModel::new;
            default:
                // Any index outside 0 to 34 ends here. The constructor accepts any int, so a bad
                // index shows up only when get() is called, with the index as the error's detail.
                throw new AssertionError(caseIndex);
        }
    }
}

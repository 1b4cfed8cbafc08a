/*
 * Builds, on demand, one object of the app's dependency graph for each integer id, using the
 * AppComponent it was given as the source of every dependency. get() divides the id by 100 to pick
 * one of two switch methods, and each case builds its object from the component's provider fields,
 * from static module factory methods that take the component's module fields, and from static
 * AppComponent helpers. This class caches nothing, so each get() runs its case again, and whether
 * callers share a result is decided outside this file. Cases on the activation and network path
 * get the YLService or the OkHttp client through DoubleCheck.lazy so that building them does not
 * run into a cycle. Ids outside 0 to 195 end in an AssertionError.
 */
package app.di.factory;

import okhttp3.OkHttpClient;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import coil.ImageLoader;

import li.yapp.sdk.analytics.FirebaseAnalyticsProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.config.YLGeoFenceManager;
import li.yapp.sdk.core.data.ActivationRepository;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.data.DeeplinkAllowListRepository;
import li.yapp.sdk.core.data.LayoutSettingsRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.NavigationSettingsRepository;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource;
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource;
import li.yapp.sdk.core.data.api.RetrofitBuilder;
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper;
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper;
import li.yapp.sdk.core.data.api.service.RedirectApiService;
import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideBarcodeReaderHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideBookReaderLocalStateDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideNewsSearchHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideSearchBarHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideYappliAnalyticsDataDaoFactory;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.domain.usecase.CheckUnsupportedDeviceUseCase;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.DebugSettings;
import li.yapp.sdk.core.presentation.PermissionSerialExecutor;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.core.support.BillingClientSecurity;
import li.yapp.sdk.core.util.SKUUtil;
import li.yapp.sdk.di.ApplicationModule_DownloadManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCoilImageLoaderFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideRoomFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideSettingsClientFactory;
import li.yapp.sdk.di.CoroutineModule_ProvideApplicationCoroutineScopeFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesDefaultDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesIoDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.RuntimeConfigModule_ProvideRuntimeCheckerFactory;
import li.yapp.sdk.di.network.NetworkModule_ProvideYLAnalyticsServiceFactory;
import li.yapp.sdk.di.network.NetworkModule_RedirectApiServiceFactory;
import li.yapp.sdk.di.network.NetworkModule_ServiceFactory;
import li.yapp.sdk.di.network.OkHttpClientModule_ProvideOkHttpClientFactory;
import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository;
import li.yapp.sdk.features.animationlayout.data.AnimationRemoteDataSource;
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutDesignSettingUseCase;
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutUseCase;
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomPageRepository;
import li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource;
import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ImageMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.HealthCareBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.VideoBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.UnknownBlockMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.VerticalGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.WrapGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ImageAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.TextAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.UnknownItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalDItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalEItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VideoAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page.BasicPageBlueprintMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space.MainSpaceMapper;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRemoteDataSource;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;
import li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource;
import li.yapp.sdk.features.catalog.data.CatalogRepository;
import li.yapp.sdk.features.catalog.data.api.CatalogMapper;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogDesignSettingsUseCase;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;
import li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource;
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource;
import li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource;
import li.yapp.sdk.features.ebook.data.repository.BookDetailRepository;
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository;
import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository;
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;
import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource;
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;
import li.yapp.sdk.features.telretor.YLBioRemoteDataSource;
import li.yapp.sdk.features.telretor.YLBioRepository;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryLocalDataSource;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.telretor.domain.usecase.TelreTorPopupUseCase;
import li.yapp.sdk.features.telretor.view.TelreTorPopupLauncher;
import li.yapp.sdk.features.healthcare.data.ApiDataSource;
import li.yapp.sdk.features.healthcare.di.HealthCareModule_ProvideHealthCareDataSourceFactory;
import li.yapp.sdk.features.healthcare.di.HealthCareModule_ProvideHealthCarePermissionCheckerFactory;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;
import li.yapp.sdk.features.news.data.YLPrSearchRepository;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;
import li.yapp.sdk.features.news.presentation.YLPrSearchActivityResultCallback;
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource;
import li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource;
import li.yapp.sdk.features.notification.data.datasource.ReadNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.repository.GeoPushHistoryRepository;
import li.yapp.sdk.features.notification.data.repository.NotificationRepository;
import li.yapp.sdk.features.notification.data.repository.ReadNotificationRepository;
import li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase;
import li.yapp.sdk.features.notification.presentation.util.NotificationChannelBuilder;
import li.yapp.sdk.features.notification.presentation.util.NotificationPermissionChecker;
import li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource;
import li.yapp.sdk.features.photo.data.YLPhotoRepository;
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;
import li.yapp.sdk.features.point1.data.PointCard1RemoteDataSource;
import li.yapp.sdk.features.point1.data.PointCard1Repository;
import li.yapp.sdk.features.point1.domain.PointCard1UseCase;
import li.yapp.sdk.features.redirect.data.YLRedirectRemoteDataSource;
import li.yapp.sdk.features.redirect.data.YLRedirectRepository;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuRemoteDataSource;
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;
import li.yapp.sdk.features.shop.data.CheckinRemoteDataSource;
import li.yapp.sdk.features.shop.data.CheckinRepository;
import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopListUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase;
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase;
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher;
import li.yapp.sdk.features.webview.data.WebViewRepository;
import li.yapp.sdk.features.webview.domain.WebViewUseCase;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import li.yapp.sdk.routing.NativeActionDispatcher;
import li.yapp.sdk.routing.NativeActionResolver;
import li.yapp.sdk.support.NewRelicSupport;
import li.yapp.sdk.support.YLFirebase;

import com.google.android.gms.location.FusedLocationProviderClient;

/** Provides all the dependencies that can be requested from a @Component. */
public final class DependencyProvider implements Provider {
  /**
   * Every case reads from this component. Its provider fields supply shared dependencies through
   * get(), its module fields are passed to the static module factory methods, and its instance
   * helpers such as baseApplication() and billingManager() supply the rest. All cases of one
   * instance read the same component.
   */
  public final AppComponent component;

  /**
   * Chooses the single binding this instance builds. It is final, so one DependencyProvider object
   * always runs the same case. Ids 0 to 195 have cases; any other value is accepted here and fails
   * only when get() runs.
   */
  public final int providerId;

  /**
   * Stores both values without checking them. A null component surfaces as a NullPointerException
   * on the first get() that reads it, and an unknown id surfaces as an AssertionError from get().
   */
  public DependencyProvider(final AppComponent component, final int providerId) {
    this.component = component;
    this.providerId = providerId;
  }

  /**
   * Returns a new result on every call by running the case for providerId, because this class
   * holds no cache. Example: id 137 gives 137 / 100 = 1, so providerId1 runs case 137; id 42 gives
   * 0, so providerId0 runs case 42. A negative id such as -5 also gives 0, because Java integer
   * division truncates toward zero, and providerId0's default then throws.
   */
  @Override
  public final Object get() {
    // Ids are grouped in blocks of 100, each block handled by its own switch.
    switch (providerId / 100) {
      // Covers ids 0 to 99. Through truncation it also takes negative ids from -99 to -1, which
      // then fail in providerId0's default.
      case 0:
        return providerId0();

      // Covers ids 100 to 199. providerId1 has cases only up to 195, so ids 196 to 199 fail in its
      // default and not in this switch.
      case 1:
        return providerId1();

      // Reached for ids of 200 or more and for ids of -100 or less. AssertionError(int) turns the
      // id into the error message, so the bad id appears in the stack trace.
      default:
        throw new AssertionError(providerId);
    }
  }

  /**
   * Handles ids 0 to 99. Each case either calls a module factory method with the matching module
   * field, or calls a constructor whose arguments come from the component. The casts are needed
   * because get() on the component's providers returns Object. A provider field wired to the wrong
   * type fails with ClassCastException at its cast, not at compile time.
   */
  private Object providerId0() {
    switch (providerId) {
      case 0:
        // Asks coroutineModule for the application scope. The cases below that take a
        // CoroutineScope read it through applicationCoroutineScopeProvider rather than calling
        // this module method themselves.
        return CoroutineModule_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope(component.coroutineModule);

      case 1:
        // Passes this provider itself, whose providerId is 1 here, to the new
        // ProviderBackedFactory. Each call creates another factory object around this same
        // instance.
        return new ProviderBackedFactory(this);

      // ActivationManager gets component.okHttpClientProvider through DoubleCheck.lazy, not the client
      // from get(). The client (case 7) calls activationManagerProvider.get() while it is being
      // built. Resolving the client here would run case 7, which would ask for this manager again
      // before this constructor has returned.
      case 2:
        // Java evaluates arguments left to right. The activation and launch-info repositories are
        // therefore resolved before defaultManager and billingManager are read, and a failure in
        // either repository stops the build before the lazy client wrapper is made.
        return new ActivationManager(
            component.baseApplication(),
            (ActivationRepository) component.activationRepositoryProvider.get(),
            (AppLaunchInfoRepository) component.appLaunchInfoRepositoryProvider.get(),
            AppComponent.defaultManager(component),
            DoubleCheck.lazy(component.okHttpClientProvider),
            component.billingManager()
            );

      // Takes only the activation remote data source. That source holds the service lazily, so
      // building this repository issues no get() on the network layer.
      case 3:
        return new ActivationRepository(
            (ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get()
            );

      // Gets component.serviceProvider through DoubleCheck.lazy rather than calling get(). The service
      // (case 5) is built from RetrofitBuilder (case 6), which needs the OkHttp client (case 7).
      // The client needs ActivationManager (case 2), which needs ActivationRepository (case 3),
      // which needs this data source. Calling serviceProvider.get() here would re-enter this case
      // before it returns, and that recursion would never end.
      case 4:
        return new ActivationRemoteDataSource(
            DoubleCheck.lazy(component.serviceProvider),
            (CoroutineScope) component.applicationCoroutineScopeProvider.get(),
            (CoroutineDispatcher) component.defaultDispatcherProvider.get()
            );

      // The network module builds the service from a RetrofitBuilder. Resolving that builder needs
      // the OkHttp client, so getting the service with get() starts the chain described at case 4.
      case 5:
        return NetworkModule_ServiceFactory.service(
            this.component.networkModule,
            (RetrofitBuilder) component.retrofitBuilderProvider.get()
            );

      // Gson comes from applicationModule directly, with no provider field in between. The client
      // is resolved with get(), and this is the step through which the builder, and every service
      // made from it, comes to need ActivationManager.
      case 6:
        return new RetrofitBuilder(
            ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule),
            (OkHttpClient) component.okHttpClientProvider.get()
            );

      case 7: {
        // The context is read from applicationContextModule and passed to checkNotNullFromProvides before any
        // constructor or module method receives it. Every context-taking case below repeats these
        // two steps, so keep them together when adding one.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // The ad-ID manager is resolved before ActivationManager because arguments run left to
        // right. Both are fetched in full with get(), which is why ActivationManager may hold this
        // client only lazily.
        return OkHttpClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(this.component.okHttpClientModule,
            context,
            (YLAdIDManager) component.adIdManagerProvider.get(),
            (ActivationManager) component.activationManagerProvider.get()
            );
      }

      // Has no dependencies, so each call constructs a new YLAdIDManager.
      case 8:
        return new YLAdIDManager();

      // Data sources such as those in cases 4 and 16 take this dispatcher through
      // defaultDispatcherProvider rather than calling the module themselves.
      case 9:
        return CoroutineModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(this.component.coroutineModule);

      // Builds the launch-info repository from the activation data source and the activation JSON
      // mapper. Cases 22 and 113 draw on the same two provider fields, and case 22 adds a
      // datastore source.
      case 10:
        return new AppLaunchInfoRepository(
            (ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get(),
            (ActivationJsonMapper) component.activationJsonMapperProvider.get()
            );

      case 11:
        return new ActivationJsonMapper();

      // Like cases 29, 32, 35 and 184, this DAO comes from roomModule and the
      // RoomDatabaseConfiguration held by the component's provider field. Every DAO in this class
      // therefore depends on that one configuration binding.
      case 12:
        return RoomModule_ProvideYappliAnalyticsDataDaoFactory.provideYappliAnalyticsDataDao(this.component.roomModule,
            (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

      case 13: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // The application module builds the Room configuration from the checked context alone,
        // with no other dependency.
        return ApplicationModule_ProvideRoomFactory.provideRoom(this.component.applicationModule, context);
      }

      case 14: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // This analytics service also needs a RetrofitBuilder. Like case 5, building it therefore
        // pulls in the OkHttp client and, through it, ActivationManager.
        return NetworkModule_ProvideYLAnalyticsServiceFactory.provideYLAnalyticsService(this.component.networkModule,
            context, (RetrofitBuilder) component.retrofitBuilderProvider.get());
      }

      case 15:
        // Resolves the layout data source, which holds the service lazily, then the context-based
        // LayoutJsonMapper and the application scope. NavigationSettingsRepository in case 121
        // takes the same three arguments.
        return new ApplicationDesignSettingsRepository(
            (LayoutRemoteDataSource) component.layoutRemoteDataSourceProvider.get(),
            (LayoutJsonMapper) component.layoutJsonMapperProvider.get(),
            (CoroutineScope) component.applicationCoroutineScopeProvider.get()
            );

      // Like case 4, this gets serviceProvider through DoubleCheck.lazy instead of get(), so no get() is
      // issued on the service provider while this object is built. Any new dependency on the
      // service from a case reachable from case 2 should follow the same pattern.
      case 16:
        return new LayoutRemoteDataSource(
            DoubleCheck.lazy(component.serviceProvider),
            (CoroutineScope) component.applicationCoroutineScopeProvider.get(),
            (CoroutineDispatcher) component.defaultDispatcherProvider.get()
            );

      case 17: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new LayoutJsonMapper(context);
      }

      case 18:
        // Wraps the design-settings repository alone. Cases 91, 105 and 127 each take a
        // GetApplicationDesignSettingsUseCase through getApplicationDesignSettingsUseCaseProvider.
        return new GetApplicationDesignSettingsUseCase(
            (ApplicationDesignSettingsRepository) component.applicationDesignSettingsRepositoryProvider.get()
            );

      // Mixed on purpose: serviceProvider is passed through DoubleCheck.lazy while Firebase and
      // ActivationManager are resolved with get(). Resolving ActivationManager here runs case 2 if
      // nothing has produced it yet.
      case 19: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // The runtime checker is built first from runtimeConfigModule and the checked context. A
        // null context therefore fails at the check before Firebase or ActivationManager is
        // requested.
        return new FirebaseCloudMessagingUseCase(
            RuntimeConfigModule_ProvideRuntimeCheckerFactory.provideRuntimeChecker(this.component.runtimeConfigModule, context),
            DoubleCheck.lazy(component.serviceProvider),
            (YLFirebase) component.firebaseProvider.get(),
            (ActivationManager) component.activationManagerProvider.get()
            );
      }

      case 20:
        // Has no dependencies, so each call constructs a new YLFirebase.
        return new YLFirebase();

      case 21:
        // The review use case comes from the static helper AppComponent.reviewUseCase, not from a
        // provider field. The helper is called each time this case runs.
        return new ReviewDialogManager(
            AppComponent.reviewUseCase(component)
            );

      case 22:
        // Besides the activation data source and JSON mapper, this repository takes a
        // ReviewDataStoreDataSource, the type that case 23 builds from the checked context.
        return new ReviewRepository(
            (ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get(),
            (ReviewDataStoreDataSource) component.reviewDataStoreDataSourceProvider.get(),
            (ActivationJsonMapper) component.activationJsonMapperProvider.get()
            );

      case 23: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new ReviewDataStoreDataSource(context);
      }

      case 24: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // Takes four arguments: the checked context, Gson from applicationModule, the
        // defaultManager helper, and the analytics DAO type that case 12 builds from the Room
        // configuration.
        return new YappliDataHubProxy(
            context,
            ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule),
            AppComponent.defaultManager(component),
            (YappliAnalyticsDataDao) component.yappliAnalyticsDataDaoProvider.get()
            );
      }

      case 25: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // The Coil image loader is built on the OkHttp client, so this case also resolves the
        // client and, through it, ActivationManager. Cases 182 and 183 take an ImageLoader through
        // coilImageLoaderProvider.
        return ApplicationModule_ProvideCoilImageLoaderFactory.provideCoilImageLoader(this.component.applicationModule,
            context, (OkHttpClient) component.okHttpClientProvider.get());
      }

      case 26:
        // Takes the OkHttp client and the news-search, barcode-reader and search-bar history
        // repositories, plus a web-form autocomplete repository from a static AppComponent helper.
        // Resolving these also resolves their local data sources and their Room DAOs.
        return new YLBoomerangAppSettings(
            (OkHttpClient) component.okHttpClientProvider.get(),
            (YLPrSearchHistoryRepository) component.prSearchHistoryRepositoryProvider.get(),
            (YLBarcodeReaderHistoryRepository) component.barcodeReaderHistoryRepositoryProvider.get(),
            (SearchBarHistoryRepository) component.searchBarHistoryRepositoryProvider.get(),
            AppComponent.webFormAutoCompleteRepository(component)
            );

      case 27:
        // Repository, local source and DAO form a three-step chain: this repository wraps the
        // local source, and case 28 builds that source on a NewsSearchHistoryDao from roomModule.
        // Cases 30 to 32 repeat the same shape for barcode history, and cases 33 to 35 for
        // search-bar history.
        return new YLPrSearchHistoryRepository(
            (YLPrSearchHistoryLocalDataSource) component.prSearchHistoryLocalDataSourceProvider.get()
            );

      case 28:
        return new YLPrSearchHistoryLocalDataSource(
            (NewsSearchHistoryDao) component.newsSearchHistoryDaoProvider.get()
            );

      case 29:
        return RoomModule_ProvideNewsSearchHistoryDaoFactory.provideNewsSearchHistoryDao(this.component.roomModule,
            (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

      case 30:
        return new YLBarcodeReaderHistoryRepository(
            (YLBarcodeReaderHistoryLocalDataSource) component.barcodeReaderHistoryLocalDataSourceProvider.get()
            );

      case 31:
        return new YLBarcodeReaderHistoryLocalDataSource(
            (BarcodeReaderHistoryDao) component.barcodeReaderHistoryDaoProvider.get()
            );

      case 32:
        return RoomModule_ProvideBarcodeReaderHistoryDaoFactory.provideBarcodeReaderHistoryDao(this.component.roomModule,
            (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

      case 33:
        return new SearchBarHistoryRepository(
            (SearchBarHistoryLocalDataSource) component.searchBarHistoryLocalDataSourceProvider.get()
            );

      case 34:
        return new SearchBarHistoryLocalDataSource(
            (SearchBarHistoryDao) component.searchBarHistoryDaoProvider.get()
            );

      case 35:
        return RoomModule_ProvideSearchBarHistoryDaoFactory.provideSearchBarHistoryDao(this.component.roomModule,
            (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

      case 36: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // The datastore source takes the checked context plus a WebFormAutoCompleteSerializer, the
        // type that case 37 builds from the same context.
        return new WebFormAutoCompleteDataStoreDataSource(
            context,
            (WebFormAutoCompleteSerializer) component.webFormAutoCompleteSerializerProvider.get()
            );
      }

      case 37: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new WebFormAutoCompleteSerializer(context);
      }

      case 38:
        // Has no dependencies, so each call constructs a new AnywhereActivityResultLauncher.
        return new AnywhereActivityResultLauncher();

      case 39:
        // Needs only the defaultManager value from the static AppComponent helper.
        return new NewRelicSupport(AppComponent.defaultManager(component));

      case 40: {
        // The Application value comes from Contexts.getApplication applied to the same context, and
        // is likewise passed to checkNotNullFromProvides before use. Cases 45, 92 to 103 and 128 follow this pattern.
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        // The main dispatcher comes straight from coroutineModule. The IO and default dispatchers
        // used elsewhere are read through provider fields instead.
        return new Router(
            application,
            ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule),
            (CoroutineScope) component.applicationCoroutineScopeProvider.get(),
            CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(this.component.coroutineModule)
            );
      }

      case 41: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new DebugSettings(context);
      }

      case 42:
        // Both repositories reach GeoPushHistoryLocalDataSource: GeoPushHistoryRepository takes it
        // directly, and NotificationRepository takes it as one of its own arguments.
        return new NotificationHistoryUseCase(
            (NotificationRepository) component.notificationRepositoryProvider.get(),
            (GeoPushHistoryRepository) component.geoPushHistoryRepositoryProvider.get()
            );

      case 43: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // Resolves the notification remote source, the geo-push local source and the geofence
        // manager, in that order, after the context has been checked.
        return new NotificationRepository(
            context,
            (NotificationRemoteDataSource) component.notificationRemoteDataSourceProvider.get(),
            (GeoPushHistoryLocalDataSource) component.geoPushHistoryLocalDataSourceProvider.get(),
            (YLGeoFenceManager) component.geoFenceManagerProvider.get()
            );
      }

      case 44:
        // Unlike cases 4 and 16, this source calls serviceProvider.get() directly. Building it
        // therefore builds the service, the RetrofitBuilder and the OkHttp client if nothing has
        // yet. Most other YLService consumers below do the same, so none of them may be needed by
        // ActivationManager or its repositories.
        return new NotificationRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 45: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        // Takes the checked Application and the IO dispatcher from ioDispatcherProvider.
        return new GeoPushHistoryLocalDataSource(
            application,
            (CoroutineDispatcher) component.ioDispatcherProvider.get()
            );
      }

      case 46:
        // Cases 45 and 51 take the IO dispatcher through ioDispatcherProvider rather than calling
        // this module method.
        return CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(this.component.coroutineModule);

      case 47:
        return new YLGeoFenceManager();

      case 48:
        // Wraps only the geo-push local source, the same provider field that
        // NotificationRepository reads.
        return new GeoPushHistoryRepository(
            (GeoPushHistoryLocalDataSource) component.geoPushHistoryLocalDataSourceProvider.get()
            );

      case 49:
        // Cases 49 to 51 form a chain: this use case wraps the read-notification repository, which
        // wraps a local source built from defaultManager and the IO dispatcher.
        return new ReadNotificationUseCase(
            (ReadNotificationRepository) component.readNotificationRepositoryProvider.get()
            );

      case 50:
        return new ReadNotificationRepository(
            (ReadNotificationLocalDataSource) component.readNotificationLocalDataSourceProvider.get()
            );

      case 51:
        return new ReadNotificationLocalDataSource(
            AppComponent.defaultManager(component),
            (CoroutineDispatcher) component.ioDispatcherProvider.get()
            );

      case 52:
        // Both resources and defaultManager come from static AppComponent helpers, so no provider
        // field is touched.
        return new FirebaseAnalyticsProxy(
            AppComponent.resources(component),
            AppComponent.defaultManager(component)
            );

      case 53:
        // Has no dependencies, so each call constructs a new BillingClientSecurity.
        return new BillingClientSecurity();

      case 54: {
        // The repository is resolved before the context is read. A failure inside the allow-list
        // repository therefore happens before the context null check. The constructor takes the
        // repository first and the context second.
        DeeplinkAllowListRepository repository = (DeeplinkAllowListRepository) component.deeplinkAllowListRepositoryProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new AllowDeeplinkUseCase(
            repository,
            context
            );
      }

      case 55:
        // Takes the activation data source. That source holds the service lazily, so building this
        // repository does not build the network chain.
        return new DeeplinkAllowListRepository(
            (ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get()
            );

      case 56:
        return new VideoDetailScreenLauncher(
            (VideoDetailContentUseCase) component.videoDetailContentUseCaseProvider.get()
            );

      case 57:
        // The video repository and its remote source are created with new on every call, so no
        // other case shares them. Only the YLService comes from the component, and it is fetched
        // with get().
        return new VideoDetailContentUseCase(
            new YLVideoRepository(
            new YLVideoRemoteDataSource(
            (YLService) component.serviceProvider.get()
             ))
            );

      case 58:
        // Takes the Router and the application scope from the component. Case 40 builds the Router
        // type with the main dispatcher.
        return new YLPrSearchActivityResultCallback(
            (Router) component.routerProvider.get(),
            (CoroutineScope) component.applicationCoroutineScopeProvider.get()
            );

      case 59: {
        CoroutineScope scope = (CoroutineScope) component.applicationCoroutineScopeProvider.get();
        // The scope is read first, and the popup launcher is built before the context is checked.
        // The launcher's use case comes from telreTorPopupUseCaseProvider, so its chain in cases
        // 60 to 62 is resolved at this point.
        TelreTorPopupLauncher launcher = new TelreTorPopupLauncher(
            (TelreTorPopupUseCase) component.telreTorPopupUseCaseProvider.get()
             );
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // TelreTorPopupLauncher and AuthenticationManager are created new on every call. The
        // other arguments come from the component.
        return new NativeActionDispatcher(
            scope,
            launcher,
            new AuthenticationManager(
            context
             ),
            (AllowDeeplinkUseCase) component.allowDeeplinkUseCaseProvider.get(),
            (YLFavoriteRepository) component.favoriteRepositoryProvider.get(),
            (YLRedirectRepository) component.redirectRepositoryProvider.get(),
            component.billingManager()
            );
      }

      case 60:
        // Cases 60 to 62 form a chain: this use case wraps YLBioRepository, which wraps a remote
        // source built on YLService with get().
        return new TelreTorPopupUseCase(
            (YLBioRepository) component.bioRepositoryProvider.get()
            );

      case 61:
        return new YLBioRepository(
            (YLBioRemoteDataSource) component.bioRemoteDataSourceProvider.get()
            );

      case 62:
        return new YLBioRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 63:
        return new YLFavoriteRepository(
            (YLFavoriteRemoteDataSource) component.favoriteRemoteDataSourceProvider.get()
            );

      case 64:
        // The favorite remote source gets YLService with get() and Gson straight from
        // applicationModule. NativeActionDispatcher and FavoriteUseCase in case 90 both take the
        // favorite repository through favoriteRepositoryProvider.
        return new YLFavoriteRemoteDataSource(
            (YLService) component.serviceProvider.get(),
            ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule)
            );

      case 65:
        return new YLRedirectRepository(
            (YLRedirectRemoteDataSource) component.redirectRemoteDataSourceProvider.get()
            );

      case 66:
        return new YLRedirectRemoteDataSource(
            (RedirectApiService) component.redirectApiServiceProvider.get()
            );

      case 67:
        // The network module builds the redirect service from the same RetrofitBuilder provider as
        // YLService. Getting it therefore also resolves the OkHttp client.
        return NetworkModule_RedirectApiServiceFactory.redirectApiService(this.component.networkModule,
            (RetrofitBuilder) component.retrofitBuilderProvider.get());

      case 68:
        // Has no dependencies, so each call constructs a new NativeActionResolver.
        return new NativeActionResolver();

      case 69: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new NotificationChannelBuilder(context);
      }

      case 70:
        // Combines GeoPushSettingsUseCase and FirebaseCloudMessagingUseCase. The latter resolves
        // ActivationManager with get(), so this case cannot be reached while ActivationManager is
        // still being built.
        return new NotificationPermissionChecker(
            (GeoPushSettingsUseCase) component.geoPushSettingsUseCaseProvider.get(),
            (FirebaseCloudMessagingUseCase) component.firebaseCloudMessagingUseCaseProvider.get()
            );

      case 71:
        return new GeoPushSettingsUseCase(
            (NotificationRepository) component.notificationRepositoryProvider.get()
            );

      case 72:
        // YLService reaches this repository twice: once through YLAuthRemoteDataSource and once
        // directly from serviceProvider. The context-based AuthJSONMapper is resolved between
        // them.
        return new YLAuthRepository(
            (YLAuthRemoteDataSource) component.authRemoteDataSourceProvider.get(),
            (AuthJSONMapper) component.authJSONMapperProvider.get(),
            (YLService) component.serviceProvider.get()
            );

      case 73:
        return new YLAuthRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 74: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new AuthJSONMapper(context);
      }

      case 75:
        // Has no dependencies, so each call constructs a new PermissionSerialExecutor.
        return new PermissionSerialExecutor();

      case 76:
        // Combines the module-provided HealthCareDataSource with ApiDataSource. Case 78 builds the
        // ApiDataSource type from YLService.
        return new HealthCareUseCase(
            (HealthCareDataSource) component.healthCareDataSourceProvider.get(),
            (ApiDataSource) component.apiDataSourceProvider.get()
            );

      case 77: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // healthCareModule builds the healthcare data source from the checked context and the
        // application scope.
        return HealthCareModule_ProvideHealthCareDataSourceFactory.provideHealthCareDataSource(this.component.healthCareModule,
            context, (CoroutineScope) component.applicationCoroutineScopeProvider.get());
      }

      case 78:
        return new ApiDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 79: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // Needs only the checked context.
        return new ExoPlayerInstancePool(context);
      }

      case 80:
        // Cases 80 to 83 form a chain: this use case wraps a repository that combines a remote
        // source on YLService with a no-argument CatalogMapper. Cases 85 to 88 repeat the same
        // shape for check-in.
        return new CatalogUseCase(
            (CatalogRepository) component.catalogRepositoryProvider.get()
            );

      case 81:
        return new CatalogRepository(
            (CatalogRemoteDataSource) component.catalogRemoteDataSourceProvider.get(),
            (CatalogMapper) component.catalogMapperProvider.get()
            );

      case 82:
        return new CatalogRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 83:
        return new CatalogMapper();

      case 84:
        // Reads the same notificationRepositoryProvider field as GeoPushSettingsUseCase in case
        // 71.
        return new NotificationHistoryScreenLayoutUseCase(
            (NotificationRepository) component.notificationRepositoryProvider.get()
            );

      case 85:
        return new CheckinUseCase(
            (CheckinRepository) component.checkinRepositoryProvider.get()
            );

      case 86:
        return new CheckinRepository(
            (CheckinRemoteDataSource) component.checkinRemoteDataSourceProvider.get(),
            (CheckinMapper) component.checkinMapperProvider.get()
            );

      case 87:
        return new CheckinRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 88:
        return new CheckinMapper();

      case 89:
        // Needs only defaultManager from the static AppComponent helper.
        return new SKUUtil(AppComponent.defaultManager(component));

      case 90:
        return new FavoriteUseCase(
            (YLFavoriteRepository) component.favoriteRepositoryProvider.get()
            );

      case 91:
        // Takes only the design-settings use case, as do cases 105 and 127.
        return new ShopDesignSettingsUseCase(
            (GetApplicationDesignSettingsUseCase) component.getApplicationDesignSettingsUseCaseProvider.get()
            );

      case 92: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        // The validators in cases 92 to 94 each take only the checked Application.
        return new InputTextComponentValidator(
            application
            );
      }

      case 93: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return new InputSelectComponentValidator(
            application
            );
      }

      case 94: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return new InputDateComponentValidator(
            application
            );
      }

      case 95: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        // Receives eight params mappers, resolved in the listed order. Cases 100, 102 and 103
        // themselves request BottomSheetParamsMapper or InputTextParamsMapper through the same
        // provider fields, so those two mappers are requested more than once during one build of
        // this object.
        return new FromLayoutInfoMapper(
            application,
            (TextParamsMapper) component.textParamsMapperProvider.get(),
            (ImageParamsMapper) component.imageParamsMapperProvider.get(),
            (InputTextParamsMapper) component.inputTextParamsMapperProvider.get(),
            (BottomSheetParamsMapper) component.bottomSheetParamsMapperProvider.get(),
            (BottomSheetShopParamsMapper) component.bottomSheetShopParamsMapperProvider.get(),
            (DateParamsMapper) component.dateParamsMapperProvider.get(),
            (AddressParamsMapper) component.addressParamsMapperProvider.get(),
            (NameParamsMapper) component.nameParamsMapperProvider.get()
            );
      }

      case 96: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return new TextParamsMapper(
            application
            );
      }

      case 97: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return new ImageParamsMapper(
            application
            );
      }

      case 98: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return new InputTextParamsMapper(
            application
            );
      }

      case 99: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return new BottomSheetParamsMapper(
            application
            );
      }

      // Every id from 0 to 99 has a case, so when called through get() this line is reached only
      // for negative ids from -99 to -1.
      default:
        throw new AssertionError(providerId);
    }
  }

  /**
   * Handles ids 100 to 195 the same way providerId0 handles ids 0 to 99. The early cases finish
   * the form mappers, and the later ones build the atom page mappers and the book, web view,
   * animation, point-card and photo chains.
   */
  private Object providerId1() {
    switch (providerId) {
      case 100: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        // Besides the Application, this mapper takes a BottomSheetParamsMapper, so it needs the
        // plain bottom-sheet mapper built first.
        return new BottomSheetShopParamsMapper(
            application,
            (BottomSheetParamsMapper) component.bottomSheetParamsMapperProvider.get()
            );
      }

      case 101: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        return new DateParamsMapper(
            application
            );
      }

      case 102: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        // Depends on both the input-text and the bottom-sheet mappers, resolved in that order
        // after the Application check.
        return new AddressParamsMapper(
            application,
            (InputTextParamsMapper) component.inputTextParamsMapperProvider.get(),
            (BottomSheetParamsMapper) component.bottomSheetParamsMapperProvider.get()
            );
      }

      case 103: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        // Depends on the input-text mapper, the same provider field that cases 95 and 102 read.
        return new NameParamsMapper(
            application,
            (InputTextParamsMapper) component.inputTextParamsMapperProvider.get()
            );
      }

      case 104: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        FusedLocationProviderClient fusedLocationProviderClient = ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(this.component.applicationModule,
            context);
        // Reads the context a second time for the settings client instead of reusing the first local.
        // Both locals come from the same module, so they refer to the same object unless it changes
        // between the two reads.
        Context settingsContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(settingsContext);
        return new LocationRepository(
            fusedLocationProviderClient,
            ApplicationModule_ProvideSettingsClientFactory.provideSettingsClient(this.component.applicationModule,
            settingsContext)
            );
      }

      case 105:
        // Takes only the design-settings use case, as do cases 91 and 127.
        return new AnimationLayoutDesignSettingUseCase(
            (GetApplicationDesignSettingsUseCase) component.getApplicationDesignSettingsUseCaseProvider.get()
            );

      case 106:
        // Cases 106 to 108 form a chain down to YLService. BookReaderRepository in case 180 also
        // takes a BookPreviewRemoteDataSource through the same provider field.
        return new PdfJsReaderUseCase(
            (BookPdfJsReaderRepository) component.bookPdfJsReaderRepositoryProvider.get()
            );

      case 107:
        return new BookPdfJsReaderRepository(
            (BookPreviewRemoteDataSource) component.bookPreviewRemoteDataSourceProvider.get()
            );

      case 108:
        return new BookPreviewRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 109:
        return new ScrollMenuRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 110: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // Needs only the checked context. Case 109 builds the remote source for the scroll menu on
        // YLService.
        return new ScrollMenuDataMapper(context);
      }

      case 111:
        // PermissionRepository is created with new on every call around the permission datastore
        // source. baseApplication and defaultManager come from component helpers, and the welcome
        // settings repository comes from its provider field.
        return new WelcomeUseCase(
            component.baseApplication(),
            AppComponent.defaultManager(component),
            new PermissionRepository(
            (PermissionDataStoreDataSource) component.permissionDataStoreDataSourceProvider.get()
             ),
            (WelcomeSettingsRepository) component.welcomeSettingsRepositoryProvider.get()
            );

      case 112: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new PermissionDataStoreDataSource(context);
      }

      case 113:
        // Uses the activation data source and the activation JSON mapper, the same pair as cases
        // 10 and 22.
        return new WelcomeSettingsRepository(
            (ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get(),
            (ActivationJsonMapper) component.activationJsonMapperProvider.get()
            );

      case 114:
        // Wraps the layout remote data source, which holds the service lazily. Case 123 wraps this
        // repository in SyncLayoutSettingsUseCase.
        return new LayoutSettingsRepository(
            (LayoutRemoteDataSource) component.layoutRemoteDataSourceProvider.get()
            );

      case 115:
        // Reads the same barcode-history repository field that YLBoomerangAppSettings in case 26
        // reads.
        return new YLBarcodeReaderHistoryUseCase(
            (YLBarcodeReaderHistoryRepository) component.barcodeReaderHistoryRepositoryProvider.get()
            );

      case 116:
        // Cases 116 to 118 form a chain: this use case wraps YLBookRepository, which wraps a
        // remote source on YLService.
        return new YLBookUseCase(
            (YLBookRepository) component.bookRepositoryProvider.get()
            );

      case 117:
        return new YLBookRepository(
            (BookRemoteDataSource) component.bookRemoteDataSourceProvider.get()
            );

      case 118:
        return new BookRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 119: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // Needs only the checked context.
        return new YLCouponManager(context);
      }

      case 120:
        // Takes baseApplication, the navigation settings repository and DebugSettings, the type
        // that case 41 builds from the context.
        return new GetNavigationSettingsUseCase(
            component.baseApplication(),
            (NavigationSettingsRepository) component.navigationSettingsRepositoryProvider.get(),
            (DebugSettings) component.debugSettingsProvider.get()
            );

      case 121:
        return new NavigationSettingsRepository(
            (LayoutRemoteDataSource) component.layoutRemoteDataSourceProvider.get(),
            (LayoutJsonMapper) component.layoutJsonMapperProvider.get(),
            (CoroutineScope) component.applicationCoroutineScopeProvider.get()
            );

      case 122:
        // Combines the read-notification and notification-history use cases. Resolving it pulls in
        // both the read-state chain of cases 49 to 51 and the notification and geo-push
        // repositories.
        return new StartupNotificationUseCase(
            (ReadNotificationUseCase) component.readNotificationUseCaseProvider.get(),
            (NotificationHistoryUseCase) component.notificationHistoryUseCaseProvider.get()
            );

      case 123:
        return new SyncLayoutSettingsUseCase(
            (LayoutSettingsRepository) component.layoutSettingsRepositoryProvider.get()
            );

      case 124:
        // Reads the same navigationSettingsRepositoryProvider field as case 120.
        return new CheckUnsupportedDeviceUseCase(
            (NavigationSettingsRepository) component.navigationSettingsRepositoryProvider.get()
            );

      case 125:
        // Takes baseApplication, the search repository that case 126 builds on YLService, and the
        // search history repository that case 26 also reads.
        return new YLPrSearchUseCase(
            component.baseApplication(),
            (YLPrSearchRepository) component.prSearchRepositoryProvider.get(),
            (YLPrSearchHistoryRepository) component.prSearchHistoryRepositoryProvider.get()
            );

      case 126:
        return new YLPrSearchRepository(
            (YLService) component.serviceProvider.get()
            );

      case 127:
        return new CatalogDesignSettingsUseCase(
            (GetApplicationDesignSettingsUseCase) component.getApplicationDesignSettingsUseCaseProvider.get()
            );

      case 128: {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        Preconditions.checkNotNullFromProvides(application);
        // Needs only the checked Application. YLShopMapUseCase in the next case needs nothing.
        return new YLShopListUseCase(
            application
            );
      }

      case 129:
        return new YLShopMapUseCase();

      case 130:
        // Sits at the top of the atom page chain. AtomPageRepository combines the layout and
        // property data sources with LayoutMapper, and LayoutMapper requests BlockMapper and its
        // block mappers. Resolving this use case therefore requests the types built in cases 131
        // to 147.
        return new FetchPageUseCase(
            component.baseApplication(),
            (AtomPageRepository) component.atomPageRepositoryProvider.get()
            );

      case 131:
        return new AtomPageRepository(
            (AtomLayoutRemoteDataSource) component.atomLayoutRemoteDataSourceProvider.get(),
            (AtomPropertyRemoteDataSource) component.atomPropertyRemoteDataSourceProvider.get(),
            (LayoutMapper) component.layoutMapperProvider.get()
            );

      case 132:
        return new AtomLayoutRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 133:
        return new AtomPropertyRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 134:
        // Combines the layoutAppearanceMapper from a static AppComponent helper with BlockMapper.
        // The same helper is called again by most block mappers below.
        return new LayoutMapper(
            AppComponent.layoutAppearanceMapper(component),
            (BlockMapper) component.blockMapperProvider.get()
            );

      case 135:
        // Resolves nine block mappers in the listed order. The grid, horizontal-scroll and
        // carousel mappers each request ItemMapper through itemMapperProvider, and the point-card
        // and healthcare mappers request AtomDataRemoteDataSource.
        return new BlockMapper(
            (GridBlockMapper) component.gridBlockMapperProvider.get(),
            (HorizontalScrollBlockMapper) component.horizontalScrollBlockMapperProvider.get(),
            (CarouselBlockMapper) component.carouselBlockMapperProvider.get(),
            (TitleBlockMapper) component.titleBlockMapperProvider.get(),
            (TitleButtonBlockMapper) component.titleButtonBlockMapperProvider.get(),
            (ButtonBlockMapper) component.buttonBlockMapperProvider.get(),
            (PointCardBlockMapper) component.pointCardBlockMapperProvider.get(),
            (VideoBlockMapper) component.videoBlockMapperProvider.get(),
            (HealthCareBlockMapper) component.healthCareBlockMapperProvider.get()
            );

      case 136:
        return new GridBlockMapper(
            AppComponent.layoutAppearanceMapper(component),
            (ItemMapper) component.itemMapperProvider.get()
            );

      case 137:
        // AccessoryMapper and ActionMapper are created with new on each call. ImageMapper and
        // AtomDataRemoteDataSource come from provider fields that cases 145 and 147 also read.
        return new ItemMapper(
            AppComponent.layoutAppearanceMapper(component),
            new AccessoryMapper(),
            new ActionMapper(),
            (ImageMapper) component.imageMapperProvider.get(),
            (AtomDataRemoteDataSource) component.atomDataRemoteDataSourceProvider.get()
            );

      case 138:
        // Has no dependencies, so each call constructs a new ImageMapper.
        return new ImageMapper();

      case 139:
        return new AtomDataRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 140:
        return new HorizontalScrollBlockMapper(
            AppComponent.layoutAppearanceMapper(component),
            (ItemMapper) component.itemMapperProvider.get()
            );

      case 141:
        return new CarouselBlockMapper(
            AppComponent.layoutAppearanceMapper(component),
            (ItemMapper) component.itemMapperProvider.get()
            );

      case 142:
        return new TitleBlockMapper(
            AppComponent.layoutAppearanceMapper(component)
            );

      case 143:
        // A new ActionMapper is made here, as in cases 143, 144, 145 and 147, so these mappers
        // never share an ActionMapper instance.
        return new TitleButtonBlockMapper(
            AppComponent.layoutAppearanceMapper(component),
            new ActionMapper()
            );

      case 144:
        return new ButtonBlockMapper(
            AppComponent.layoutAppearanceMapper(component),
            new ActionMapper()
            );

      case 145:
        // Gson and CookieManager come straight from applicationModule, not from provider fields.
        // The image mapper and the atom data source come from the same fields that ItemMapper
        // reads.
        return new PointCardBlockMapper(
            ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule),
            ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(component.applicationModule),
            AppComponent.layoutAppearanceMapper(component),
            new ActionMapper(),
            (ImageMapper) component.imageMapperProvider.get(),
            (AtomDataRemoteDataSource) component.atomDataRemoteDataSourceProvider.get()
            );

      case 146:
        return new VideoBlockMapper(
            AppComponent.layoutAppearanceMapper(component)
            );

      case 147:
        return new HealthCareBlockMapper(
            AppComponent.layoutAppearanceMapper(component),
            new ActionMapper(),
            (AtomDataRemoteDataSource) component.atomDataRemoteDataSourceProvider.get()
            );

      case 148:
        // Cases 148 to 151 each receive the result of AppComponent.blueprintMappers, which is
        // called once per case run.
        return new BasicPageBlueprintMapper(
            AppComponent.blueprintMappers(component)
            );

      case 149:
        return new MainSpaceMapper(
            AppComponent.blueprintMappers(component)
            );

      case 150:
        return new WrapGroupMapper(
            AppComponent.blueprintMappers(component)
            );

      case 151:
        return new VerticalGroupMapper(
            AppComponent.blueprintMappers(component)
            );

      case 152:
        // Needs only the resources from the static AppComponent helper.
        return new UnknownBlockMapper(
            AppComponent.resources(component)
            );

      case 153:
        // Written fully qualified because the simple names TitleBlockMapper,
        // TitleButtonBlockMapper, ButtonBlockMapper, GridBlockMapper, HorizontalScrollBlockMapper,
        // CarouselBlockMapper, PointCardBlockMapper, VideoBlockMapper and HealthCareBlockMapper
        // are imported from the data-layer mapper package. Cases 153 to 156 and 172 to 176 build
        // the presentation-layer classes of the same names. Changing the imports would change
        // which class an unqualified name refers to.
        return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper();

      case 154:
        return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper();

      case 155:
        return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper();

      case 156:
        // Takes the item-mapper collection from AppComponent.itemMappers, the resources and the
        // application scope. Cases 172 and 173 take the same three arguments.
        return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper(
            AppComponent.itemMappers(component),
            AppComponent.resources(component),
            (CoroutineScope) component.applicationCoroutineScopeProvider.get()
            );

      case 157:
        // Among the item mappers in cases 157 to 171, this one takes resources and every other one
        // takes no arguments.
        return new UnknownItemMapper(
            AppComponent.resources(component)
            );

      case 158:
        return new HorizontalAItemMapper();

      case 159:
        return new HorizontalBItemMapper();

      case 160:
        return new HorizontalCItemMapper();

      case 161:
        return new VerticalAItemMapper();

      case 162:
        return new VerticalBItemMapper();

      case 163:
        return new VerticalCItemMapper();

      case 164:
        return new VerticalDItemMapper();

      case 165:
        return new VerticalEItemMapper();

      case 166:
        return new ImageAItemMapper();

      case 167:
        return new TextAItemMapper();

      case 168:
        return new VideoAItemMapper();

      case 169:
        return new CardAItemMapper();

      case 170:
        return new CardBItemMapper();

      case 171:
        return new CardCItemMapper();

      case 172:
        return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper(
            AppComponent.itemMappers(component),
            AppComponent.resources(component),
            (CoroutineScope) component.applicationCoroutineScopeProvider.get()
            );

      case 173:
        return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper(
            AppComponent.itemMappers(component),
            AppComponent.resources(component),
            (CoroutineScope) component.applicationCoroutineScopeProvider.get()
            );

      case 174:
        // Needs only the resources, unlike its data-layer namesake in case 145.
        return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper(
            AppComponent.resources(component)
            );

      case 175: {
        // Resources and the healthcare use case are obtained before the context is checked.
        // Resolving the use case also resolves its HealthCareDataSource and ApiDataSource. The
        // permission checker comes from healthCareModule with the checked context.
        Resources resources = AppComponent.resources(component);
        HealthCareUseCase healthCareUseCase = (HealthCareUseCase) component.healthCareUseCaseProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HealthCareBlockMapper(
            resources,
            healthCareUseCase,
            HealthCareModule_ProvideHealthCarePermissionCheckerFactory.provideHealthCarePermissionChecker(this.component.healthCareModule,
            context)
            );
      }

      case 176:
        // Has no dependencies, so each call constructs a new presentation-layer VideoBlockMapper.
        return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper();

      case 177:
        // Cases 177 to 179 form a chain: this use case wraps BookDetailRepository, which wraps a
        // remote source on YLService.
        return new BookDetailUseCase(
            (BookDetailRepository) component.bookDetailRepositoryProvider.get()
            );

      case 178:
        return new BookDetailRepository(
            (BookDetailRemoteDataSource) component.bookDetailRemoteDataSourceProvider.get()
            );

      case 179:
        return new BookDetailRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 180:
        // Takes a BookPreviewRemoteDataSource from the same provider field as
        // BookPdfJsReaderRepository in case 107.
        return new BookReaderRepository(
            (BookPreviewRemoteDataSource) component.bookPreviewRemoteDataSourceProvider.get()
            );

      case 181: {
        // The OkHttp client is resolved before the context is checked, so building this repository
        // also resolves ActivationManager through the client.
        OkHttpClient okHttpClient = (OkHttpClient) component.okHttpClientProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new BookRemotePdfRepository(
            okHttpClient,
            context
            );
      }

      case 182: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // Takes the checked context and the Coil image loader. Case 25 builds the ImageLoader type
        // on the OkHttp client.
        return new BookRemoteImageRepository(
            context,
            (ImageLoader) component.coilImageLoaderProvider.get()
            );
      }

      case 183: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // A second read of the context for the download manager, as in case 104. Both locals refer to the
        // object held by the same field.
        Context downloadContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(downloadContext);
        // Takes the checked context, a DownloadManager built by applicationModule from the second
        // context read, and the Coil image loader.
        return new BookDownloadRepository(
            context,
            ApplicationModule_DownloadManagerFactory.downloadManager(this.component.applicationModule,
            downloadContext),
            (ImageLoader) component.coilImageLoaderProvider.get()
            );
      }

      case 184:
        // Follows the same Room pattern as case 12: roomModule builds the DAO from the
        // RoomDatabaseConfiguration held by the component's provider field.
        return RoomModule_ProvideBookReaderLocalStateDaoFactory.provideBookReaderLocalStateDao(this.component.roomModule,
            (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

      case 185:
        // Cases 185 and 186 form a chain: this use case wraps WebViewRepository, which takes
        // YLService directly.
        return new WebViewUseCase(
            (WebViewRepository) component.webViewRepositoryProvider.get()
            );

      case 186:
        return new WebViewRepository(
            (YLService) component.serviceProvider.get()
            );

      case 187:
        // Cases 187 to 189 form a chain: this use case wraps AnimationLayoutRepository, which
        // wraps a remote source on YLService.
        return new AnimationLayoutUseCase(
            (AnimationLayoutRepository) component.animationLayoutRepositoryProvider.get()
            );

      case 188:
        return new AnimationLayoutRepository(
            (AnimationRemoteDataSource) component.animationRemoteDataSourceProvider.get()
            );

      case 189:
        return new AnimationRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 190:
        // Cases 190 to 192 form a chain: this use case wraps PointCard1Repository, which wraps a
        // remote source on YLService.
        return new PointCard1UseCase(
            (PointCard1Repository) component.pointCard1RepositoryProvider.get()
            );

      case 191:
        return new PointCard1Repository(
            (PointCard1RemoteDataSource) component.pointCard1RemoteDataSourceProvider.get()
            );

      case 192:
        return new PointCard1RemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      case 193:
        // Cases 193 to 195 form a chain down to YLService. Case 195 is the highest id this class
        // handles.
        return new YLPhotoUseCase(
            (YLPhotoRepository) component.photoRepositoryProvider.get()
            );

      case 194:
        return new YLPhotoRepository(
            (YLPhotoRemoteDataSource) component.photoRemoteDataSourceProvider.get()
            );

      case 195:
        return new YLPhotoRemoteDataSource(
            (YLService) component.serviceProvider.get()
            );

      // When called through get(), this line is reached only for ids 196 to 199.
      default:
        throw new AssertionError(providerId);
    }
  }
}

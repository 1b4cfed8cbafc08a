/*
 * Builds and holds the application-wide object graph as 196 providers created in the constructor,
 * with ids 0 to 195. Of these, 166 cache their object with DoubleCheck, one (the WorkerFactory)
 * uses SingleCheck, and 29 mapper providers have no cache and feed the two class-keyed maps at the
 * end. Nothing is built until a get(). The inject, factory and entry-point methods then pull
 * singletons from these providers or wrap them in short-lived objects, such as a BillingManager
 * per call. The Application reaches it through componentManager(), ActivityModule reads its
 * provider fields, and lower components start from retainedComponentBuilder().
 */
package app.di.factory;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.work.WorkerFactory;

import coil.ImageLoader;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.config.YLGeoFenceManager;
import li.yapp.sdk.core.data.ActivationRepository;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.data.DeeplinkAllowListRepository;
import li.yapp.sdk.core.data.LayoutSettingsRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.NavigationSettingsRepository;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource;
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource;
import li.yapp.sdk.core.data.api.RetrofitBuilder;
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper;
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper;
import li.yapp.sdk.core.data.api.service.RedirectApiService;
import li.yapp.sdk.core.data.api.service.YLAnalyticsService;
import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.core.data.db.di.RoomModule;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;
import li.yapp.sdk.core.domain.usecase.CheckUnsupportedDeviceUseCase;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.DebugSettings;
import li.yapp.sdk.core.presentation.PermissionSerialExecutor;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.core.support.BillingClientMapper;
import li.yapp.sdk.core.support.BillingClientSecurity;
import li.yapp.sdk.core.util.SKUUtil;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.RuntimeConfigModule;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.di.network.OkHttpClientModule;
import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository;
import li.yapp.sdk.features.animationlayout.data.AnimationRemoteDataSource;
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutDesignSettingUseCase;
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutUseCase;
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomPageRepository;
import li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource;
import li.yapp.sdk.features.atom.data.api.mapper.ImageMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper;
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
import li.yapp.sdk.features.atom.domain.entity.AtomObject;
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock;
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock;
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock;
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock;
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup;
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup;
import li.yapp.sdk.features.atom.domain.entity.item.CardItemA;
import li.yapp.sdk.features.atom.domain.entity.item.CardItemB;
import li.yapp.sdk.features.atom.domain.entity.item.CardItemC;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalItemA;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalItemB;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalItemC;
import li.yapp.sdk.features.atom.domain.entity.item.ImageItemA;
import li.yapp.sdk.features.atom.domain.entity.item.Item;
import li.yapp.sdk.features.atom.domain.entity.item.TextItemA;
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemA;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemB;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemC;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemD;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemE;
import li.yapp.sdk.features.atom.domain.entity.item.VideoItemA;
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.UnknownBlockMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.VerticalGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.WrapGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper;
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
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;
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
import li.yapp.sdk.features.healthcare.data.ApiDataSource;
import li.yapp.sdk.features.healthcare.di.HealthCareModule;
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
import li.yapp.sdk.features.telretor.YLBioRemoteDataSource;
import li.yapp.sdk.features.telretor.YLBioRepository;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryLocalDataSource;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.telretor.domain.usecase.TelreTorPopupUseCase;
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

import okhttp3.OkHttpClient;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The application's singleton component: holds the modules and one provider per binding, each a
 * {@link DependencyProvider} over this component and the binding's id. Singletons are wrapped in
 * DoubleCheck, the worker factory in SingleCheck, and the atom blueprint mappers (handed out
 * through maps) are built afresh on each get(). It is the root that the Hilt runtime walks from
 * the Application: activity-retained, activity, fragment and view-model components hang below it.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        li.yapp.sdk.config.YLRouter.RouterEntryPoint {
    /**
     * Source of the application Context: application(), billingManager(), resources() and the
     * static factories each unwrap it through ApplicationContextModule_ProvideContextFactory on
     * every call, never storing the result.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * ActivityModule reads this module for Gson and Tangerine, calling ApplicationModule's provide
     * factories directly rather than going through a provider field.
     */
    public final ApplicationModule applicationModule;
    /**
     * Only the main dispatcher is taken straight from this module, in billingManager(); the
     * default and IO dispatchers have cached providers with ids 9 and 46.
     */
    public final CoroutineModule coroutineModule;
    public final HealthCareModule healthCareModule;
    public final NetworkModule networkModule;
    public final OkHttpClientModule okHttpClientModule;
    public final RoomModule roomModule;
    public final RuntimeConfigModule runtimeConfigModule;

    /**
     * Id 0. One CoroutineScope for the whole component, since DoubleCheck keeps the first
     * instance; BaseApplication and every BillingManager receive this same scope, so cancelling it
     * reaches both.
     */
    public final Provider<CoroutineScope> applicationCoroutineScopeProvider;
    /**
     * The only SingleCheck provider: it stores the first WorkerFactory without locking, so two
     * threads racing on the first get() could each build one; after that every call returns the
     * stored one.
     */
    public final Provider<WorkerFactory> workerFactoryProvider;
    /**
     * Both injectBaseApplication and ActivityModule's injectYLMainActivity read this provider, so
     * the application and each main activity hold the same ActivationManager.
     */
    public final Provider<ActivationManager> activationManagerProvider;
    public final Provider<ActivationRepository> activationRepositoryProvider;
    public final Provider<ActivationRemoteDataSource> activationRemoteDataSourceProvider;
    /**
     * Id 5. The service, the Retrofit builder and the OkHttp client (ids 5 to 7) are each built
     * once and kept for the life of the component.
     */
    public final Provider<YLService> serviceProvider;
    public final Provider<RetrofitBuilder> retrofitBuilderProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<YLAdIDManager> adIdManagerProvider;
    /**
     * This field and ioDispatcherProvider are both typed CoroutineDispatcher, so only the field
     * read (id 9 here, id 46 for IO) decides which dispatcher a caller gets; mixing the two up
     * still compiles.
     */
    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;
    /**
     * billingManager() reads this singleton on every call, so all BillingManager objects share one
     * AppLaunchInfoRepository.
     */
    public final Provider<AppLaunchInfoRepository> appLaunchInfoRepositoryProvider;
    public final Provider<ActivationJsonMapper> activationJsonMapperProvider;
    public final Provider<YappliAnalyticsDataDao> yappliAnalyticsDataDaoProvider;
    public final Provider<RoomDatabaseConfiguration> roomDatabaseConfigurationProvider;
    public final Provider<YLAnalyticsService> ylAnalyticsServiceProvider;
    public final Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider;
    public final Provider<LayoutRemoteDataSource> layoutRemoteDataSourceProvider;
    public final Provider<LayoutJsonMapper> layoutJsonMapperProvider;
    public final Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider;
    public final Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider;
    public final Provider<YLFirebase> firebaseProvider;
    public final Provider<ReviewDialogManager> reviewDialogManagerProvider;
    /**
     * reviewUseCase() wraps this one repository in a new ReviewUseCase per call, so all those use
     * cases share one ReviewRepository.
     */
    public final Provider<ReviewRepository> reviewRepositoryProvider;
    public final Provider<ReviewDataStoreDataSource> reviewDataStoreDataSourceProvider;
    public final Provider<YappliDataHubProxy> yappliDataHubProxyProvider;
    /**
     * Id 25; one coil ImageLoader, which injectBaseApplication hands to the application.
     */
    public final Provider<ImageLoader> coilImageLoaderProvider;
    public final Provider<YLBoomerangAppSettings> boomerangAppSettingsProvider;
    public final Provider<YLPrSearchHistoryRepository> prSearchHistoryRepositoryProvider;
    public final Provider<YLPrSearchHistoryLocalDataSource> prSearchHistoryLocalDataSourceProvider;
    public final Provider<NewsSearchHistoryDao> newsSearchHistoryDaoProvider;
    public final Provider<YLBarcodeReaderHistoryRepository> barcodeReaderHistoryRepositoryProvider;
    public final Provider<YLBarcodeReaderHistoryLocalDataSource> barcodeReaderHistoryLocalDataSourceProvider;
    public final Provider<BarcodeReaderHistoryDao> barcodeReaderHistoryDaoProvider;
    public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;
    public final Provider<SearchBarHistoryLocalDataSource> searchBarHistoryLocalDataSourceProvider;
    public final Provider<SearchBarHistoryDao> searchBarHistoryDaoProvider;
    /**
     * Shared by every WebFormAutoCompleteRepository that webFormAutoCompleteRepository() builds.
     */
    public final Provider<WebFormAutoCompleteDataStoreDataSource> webFormAutoCompleteDataStoreDataSourceProvider;
    public final Provider<WebFormAutoCompleteSerializer> webFormAutoCompleteSerializerProvider;
    public final Provider<AnywhereActivityResultLauncher> anywhereActivityResultLauncherProvider;
    public final Provider<NewRelicSupport> newRelicSupportProvider;
    public final Provider<Router> routerProvider;
    public final Provider<DebugSettings> debugSettingsProvider;
    public final Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider;
    public final Provider<NotificationRepository> notificationRepositoryProvider;
    public final Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider;
    public final Provider<GeoPushHistoryLocalDataSource> geoPushHistoryLocalDataSourceProvider;
    /**
     * Id 46; passed as the last constructor argument of every BillingManager.
     */
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;
    public final Provider<YLGeoFenceManager> geoFenceManagerProvider;
    public final Provider<GeoPushHistoryRepository> geoPushHistoryRepositoryProvider;
    public final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;
    public final Provider<ReadNotificationRepository> readNotificationRepositoryProvider;
    public final Provider<ReadNotificationLocalDataSource> readNotificationLocalDataSourceProvider;
    public final Provider<FirebaseAnalyticsProxy> firebaseAnalyticsProxyProvider;
    public final Provider<BillingClientSecurity> billingClientSecurityProvider;
    /**
     * Code outside injection reaches this and nativeActionDispatcherProvider through the
     * RouterEntryPoint methods below, which return these same singletons.
     */
    public final Provider<AllowDeeplinkUseCase> allowDeeplinkUseCaseProvider;
    public final Provider<DeeplinkAllowListRepository> deeplinkAllowListRepositoryProvider;
    public final Provider<VideoDetailScreenLauncher> videoDetailScreenLauncherProvider;
    public final Provider<VideoDetailContentUseCase> videoDetailContentUseCaseProvider;
    public final Provider<YLPrSearchActivityResultCallback> prSearchActivityResultCallbackProvider;
    public final Provider<NativeActionDispatcher> nativeActionDispatcherProvider;
    public final Provider<TelreTorPopupUseCase> telreTorPopupUseCaseProvider;
    public final Provider<YLBioRepository> bioRepositoryProvider;
    public final Provider<YLBioRemoteDataSource> bioRemoteDataSourceProvider;
    public final Provider<YLFavoriteRepository> favoriteRepositoryProvider;
    public final Provider<YLFavoriteRemoteDataSource> favoriteRemoteDataSourceProvider;
    public final Provider<YLRedirectRepository> redirectRepositoryProvider;
    public final Provider<YLRedirectRemoteDataSource> redirectRemoteDataSourceProvider;
    public final Provider<RedirectApiService> redirectApiServiceProvider;
    public final Provider<NativeActionResolver> nativeActionResolverProvider;
    /**
     * ActivityModule injects this and the permission checker below into each YLMainActivity; since
     * both are DoubleCheck-cached here, every main activity shares them.
     */
    public final Provider<NotificationChannelBuilder> notificationChannelBuilderProvider;
    public final Provider<NotificationPermissionChecker> notificationPermissionCheckerProvider;
    public final Provider<GeoPushSettingsUseCase> geoPushSettingsUseCaseProvider;
    /**
     * One YLAuthRepository for the component, also injected into each YLMainActivity.
     */
    public final Provider<YLAuthRepository> authRepositoryProvider;
    public final Provider<YLAuthRemoteDataSource> authRemoteDataSourceProvider;
    public final Provider<AuthJSONMapper> authJSONMapperProvider;
    /**
     * A single PermissionSerialExecutor across all activities, taken from here by ActivityModule;
     * the PermissionManager, by contrast, is one per activity component.
     */
    public final Provider<PermissionSerialExecutor> permissionSerialExecutorProvider;
    public final Provider<HealthCareUseCase> healthCareUseCaseProvider;
    public final Provider<HealthCareDataSource> healthCareDataSourceProvider;
    public final Provider<ApiDataSource> apiDataSourceProvider;
    /**
     * Id 79; one ExoPlayerInstancePool for the whole component, so every consumer that takes it
     * shares the same pool object.
     */
    public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;
    public final Provider<CatalogUseCase> catalogUseCaseProvider;
    public final Provider<CatalogRepository> catalogRepositoryProvider;
    public final Provider<CatalogRemoteDataSource> catalogRemoteDataSourceProvider;
    public final Provider<CatalogMapper> catalogMapperProvider;
    public final Provider<NotificationHistoryScreenLayoutUseCase> notificationHistoryScreenLayoutUseCaseProvider;
    public final Provider<CheckinUseCase> checkinUseCaseProvider;
    public final Provider<CheckinRepository> checkinRepositoryProvider;
    public final Provider<CheckinRemoteDataSource> checkinRemoteDataSourceProvider;
    public final Provider<CheckinMapper> checkinMapperProvider;
    public final Provider<SKUUtil> skuUtilProvider;
    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;
    public final Provider<ShopDesignSettingsUseCase> shopDesignSettingsUseCaseProvider;
    public final Provider<InputTextComponentValidator> inputTextComponentValidatorProvider;
    public final Provider<InputSelectComponentValidator> inputSelectComponentValidatorProvider;
    public final Provider<InputDateComponentValidator> inputDateComponentValidatorProvider;
    public final Provider<FromLayoutInfoMapper> fromLayoutInfoMapperProvider;
    public final Provider<TextParamsMapper> textParamsMapperProvider;
    public final Provider<ImageParamsMapper> imageParamsMapperProvider;
    public final Provider<InputTextParamsMapper> inputTextParamsMapperProvider;
    public final Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider;
    public final Provider<BottomSheetShopParamsMapper> bottomSheetShopParamsMapperProvider;
    public final Provider<DateParamsMapper> dateParamsMapperProvider;
    public final Provider<AddressParamsMapper> addressParamsMapperProvider;
    public final Provider<NameParamsMapper> nameParamsMapperProvider;
    public final Provider<LocationRepository> locationRepositoryProvider;
    public final Provider<AnimationLayoutDesignSettingUseCase> animationLayoutDesignSettingUseCaseProvider;
    public final Provider<PdfJsReaderUseCase> pdfJsReaderUseCaseProvider;
    public final Provider<BookPdfJsReaderRepository> bookPdfJsReaderRepositoryProvider;
    public final Provider<BookPreviewRemoteDataSource> bookPreviewRemoteDataSourceProvider;
    public final Provider<ScrollMenuRemoteDataSource> scrollMenuRemoteDataSourceProvider;
    public final Provider<ScrollMenuDataMapper> scrollMenuDataMapperProvider;
    public final Provider<WelcomeUseCase> welcomeUseCaseProvider;
    public final Provider<PermissionDataStoreDataSource> permissionDataStoreDataSourceProvider;
    public final Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider;
    public final Provider<LayoutSettingsRepository> layoutSettingsRepositoryProvider;
    public final Provider<YLBarcodeReaderHistoryUseCase> barcodeReaderHistoryUseCaseProvider;
    public final Provider<YLBookUseCase> bookUseCaseProvider;
    public final Provider<YLBookRepository> bookRepositoryProvider;
    public final Provider<BookRemoteDataSource> bookRemoteDataSourceProvider;
    public final Provider<YLCouponManager> couponManagerProvider;
    public final Provider<GetNavigationSettingsUseCase> getNavigationSettingsUseCaseProvider;
    public final Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider;
    public final Provider<StartupNotificationUseCase> startupNotificationUseCaseProvider;
    public final Provider<SyncLayoutSettingsUseCase> syncLayoutSettingsUseCaseProvider;
    public final Provider<CheckUnsupportedDeviceUseCase> checkUnsupportedDeviceUseCaseProvider;
    public final Provider<YLPrSearchUseCase> prSearchUseCaseProvider;
    public final Provider<YLPrSearchRepository> prSearchRepositoryProvider;
    public final Provider<CatalogDesignSettingsUseCase> catalogDesignSettingsUseCaseProvider;
    public final Provider<YLShopListUseCase> shopListUseCaseProvider;
    public final Provider<YLShopMapUseCase> shopMapUseCaseProvider;
    /**
     * The atom page chain (use case, repository, layout and property data sources, ids 130 to 133)
     * stays cached; only the presentation-layer mappers from id 148 on are left without a cache.
     */
    public final Provider<FetchPageUseCase> fetchPageUseCaseProvider;
    public final Provider<AtomPageRepository> atomPageRepositoryProvider;
    public final Provider<AtomLayoutRemoteDataSource> atomLayoutRemoteDataSourceProvider;
    public final Provider<AtomPropertyRemoteDataSource> atomPropertyRemoteDataSourceProvider;
    /**
     * The data-layer mappers (ids 134 to 147) are DoubleCheck singletons. They are distinct types
     * from the presentation-layer blueprint mappers of the same simple names further down, which
     * is why those fields spell out the full package.
     */
    public final Provider<LayoutMapper> layoutMapperProvider;
    public final Provider<BlockMapper> blockMapperProvider;
    public final Provider<GridBlockMapper> gridBlockMapperProvider;
    public final Provider<ItemMapper> itemMapperProvider;
    public final Provider<ImageMapper> imageMapperProvider;
    public final Provider<AtomDataRemoteDataSource> atomDataRemoteDataSourceProvider;
    public final Provider<HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider;
    public final Provider<CarouselBlockMapper> carouselBlockMapperProvider;
    public final Provider<TitleBlockMapper> titleBlockMapperProvider;
    public final Provider<TitleButtonBlockMapper> titleButtonBlockMapperProvider;
    public final Provider<ButtonBlockMapper> buttonBlockMapperProvider;
    public final Provider<PointCardBlockMapper> pointCardBlockMapperProvider;
    public final Provider<VideoBlockMapper> videoBlockMapperProvider;
    public final Provider<HealthCareBlockMapper> healthCareBlockMapperProvider;
    /**
     * BasicPageBlueprintMapper through the video block blueprint mapper: 29 fields whose providers
     * have no cache; in this class they are read only through blueprintMappers() and
     * itemMappers().
     */
    public final Provider<BasicPageBlueprintMapper> basicPageBlueprintMapperProvider;
    public final Provider<MainSpaceMapper> mainSpaceMapperProvider;
    public final Provider<WrapGroupMapper> wrapGroupMapperProvider;
    public final Provider<VerticalGroupMapper> verticalGroupMapperProvider;
    public final Provider<UnknownBlockMapper> unknownBlockMapperProvider;
    /**
     * Fully qualified because TitleBlockMapper is already imported from the data-layer package for
     * titleBlockMapperProvider; the simple name would resolve to that other class.
     */
    public final Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper> titleBlockBlueprintMapperProvider;
    public final Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper> titleButtonBlockBlueprintMapperProvider;
    public final Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper> buttonBlockBlueprintMapperProvider;
    public final Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper> gridBlockBlueprintMapperProvider;
    /**
     * Item mappers, ids 157 to 171, 15 in all, matching the 15 entries of itemMappers().
     */
    public final Provider<UnknownItemMapper> unknownItemMapperProvider;
    public final Provider<HorizontalAItemMapper> horizontalAItemMapperProvider;
    public final Provider<HorizontalBItemMapper> horizontalBItemMapperProvider;
    public final Provider<HorizontalCItemMapper> horizontalCItemMapperProvider;
    public final Provider<VerticalAItemMapper> verticalAItemMapperProvider;
    public final Provider<VerticalBItemMapper> verticalBItemMapperProvider;
    public final Provider<VerticalCItemMapper> verticalCItemMapperProvider;
    public final Provider<VerticalDItemMapper> verticalDItemMapperProvider;
    public final Provider<VerticalEItemMapper> verticalEItemMapperProvider;
    public final Provider<ImageAItemMapper> imageAItemMapperProvider;
    public final Provider<TextAItemMapper> textAItemMapperProvider;
    public final Provider<VideoAItemMapper> videoAItemMapperProvider;
    public final Provider<CardAItemMapper> cardAItemMapperProvider;
    public final Provider<CardBItemMapper> cardBItemMapperProvider;
    public final Provider<CardCItemMapper> cardCItemMapperProvider;
    /**
     * These five block mappers (ids 172 to 176) come after the item mappers in id order, yet they
     * are values of blueprintMappers(), not itemMappers().
     */
    public final Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper> horizontalScrollBlockBlueprintMapperProvider;
    public final Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper> carouselBlockBlueprintMapperProvider;
    public final Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper> pointCardBlockBlueprintMapperProvider;
    public final Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HealthCareBlockMapper> healthCareBlockBlueprintMapperProvider;
    public final Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper> videoBlockBlueprintMapperProvider;
    /**
     * Caching resumes here: ids 177 to 195 are DoubleCheck singletons again.
     */
    public final Provider<BookDetailUseCase> bookDetailUseCaseProvider;
    public final Provider<BookDetailRepository> bookDetailRepositoryProvider;
    public final Provider<BookDetailRemoteDataSource> bookDetailRemoteDataSourceProvider;
    public final Provider<BookReaderRepository> bookReaderRepositoryProvider;
    public final Provider<BookRemotePdfRepository> bookRemotePdfRepositoryProvider;
    public final Provider<BookRemoteImageRepository> bookRemoteImageRepositoryProvider;
    public final Provider<BookDownloadRepository> bookDownloadRepositoryProvider;
    public final Provider<BookReaderLocalStateDao> bookReaderLocalStateDaoProvider;
    public final Provider<WebViewUseCase> webViewUseCaseProvider;
    public final Provider<WebViewRepository> webViewRepositoryProvider;
    public final Provider<AnimationLayoutUseCase> animationLayoutUseCaseProvider;
    public final Provider<AnimationLayoutRepository> animationLayoutRepositoryProvider;
    public final Provider<AnimationRemoteDataSource> animationRemoteDataSourceProvider;
    public final Provider<PointCard1UseCase> pointCard1UseCaseProvider;
    public final Provider<PointCard1Repository> pointCard1RepositoryProvider;
    public final Provider<PointCard1RemoteDataSource> pointCard1RemoteDataSourceProvider;
    public final Provider<YLPhotoUseCase> photoUseCaseProvider;
    public final Provider<YLPhotoRepository> photoRepositoryProvider;
    /**
     * Id 195, the last provider field, matching the last assignment in the constructor.
     */
    public final Provider<YLPhotoRemoteDataSource> photoRemoteDataSourceProvider;

    /**
     * Only stores the modules and creates the providers; nothing is built until a provider's get()
     * is called, so the providers may refer to one another in any order.
     */
    public AppComponent(ApplicationContextModule applicationContextModule, ApplicationModule applicationModule,
            CoroutineModule coroutineModule, HealthCareModule healthCareModule, NetworkModule networkModule,
            OkHttpClientModule okHttpClientModule, RoomModule roomModule, RuntimeConfigModule runtimeConfigModule) {
        // `this` reaches every DependencyProvider before construction ends; a get() made from
        // inside this constructor would still see provider fields that are null.
        this.applicationContextModule = applicationContextModule;
        this.applicationModule = applicationModule;
        this.coroutineModule = coroutineModule;
        this.healthCareModule = healthCareModule;
        this.networkModule = networkModule;
        this.okHttpClientModule = okHttpClientModule;
        this.roomModule = roomModule;
        this.runtimeConfigModule = runtimeConfigModule;
        // Ids count up from 0 in the order the fields are declared, with no gaps, so id n belongs
        // to the (n+1)th provider field; for example id 46 is the 47th, ioDispatcherProvider.
        this.applicationCoroutineScopeProvider = DoubleCheck.provider(new DependencyProvider(this, 0));
        this.workerFactoryProvider = SingleCheck.provider(new DependencyProvider(this, 1));
        // Each DoubleCheck runs DependencyProvider once under a lock and stores the result; if
        // building throws, nothing is stored and the next get() tries again. A get() that
        // re-enters the same DoubleCheck while it is building and returns a different object
        // throws IllegalStateException, so a cycle between singletons fails when first requested.
        this.activationManagerProvider = DoubleCheck.provider(new DependencyProvider(this, 2));
        // The activation chain, manager, repository and remote data source (ids 2 to 4), is built
        // once each, so all activities see one activation state object.
        this.activationRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 3));
        this.activationRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 4));
        this.serviceProvider = DoubleCheck.provider(new DependencyProvider(this, 5));
        this.retrofitBuilderProvider = DoubleCheck.provider(new DependencyProvider(this, 6));
        this.okHttpClientProvider = DoubleCheck.provider(new DependencyProvider(this, 7));
        this.adIdManagerProvider = DoubleCheck.provider(new DependencyProvider(this, 8));
        this.defaultDispatcherProvider = DoubleCheck.provider(new DependencyProvider(this, 9));
        this.appLaunchInfoRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 10));
        this.activationJsonMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 11));
        // The analytics DAO and the Room configuration (ids 12 and 13) are single objects per
        // component, like the other DAO providers below.
        this.yappliAnalyticsDataDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 12));
        this.roomDatabaseConfigurationProvider = DoubleCheck.provider(new DependencyProvider(this, 13));
        this.ylAnalyticsServiceProvider = DoubleCheck.provider(new DependencyProvider(this, 14));
        this.applicationDesignSettingsRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 15));
        this.layoutRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 16));
        this.layoutJsonMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 17));
        this.getApplicationDesignSettingsUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 18));
        this.firebaseCloudMessagingUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 19));
        this.firebaseProvider = DoubleCheck.provider(new DependencyProvider(this, 20));
        this.reviewDialogManagerProvider = DoubleCheck.provider(new DependencyProvider(this, 21));
        this.reviewRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 22));
        this.reviewDataStoreDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 23));
        this.yappliDataHubProxyProvider = DoubleCheck.provider(new DependencyProvider(this, 24));
        this.coilImageLoaderProvider = DoubleCheck.provider(new DependencyProvider(this, 25));
        this.boomerangAppSettingsProvider = DoubleCheck.provider(new DependencyProvider(this, 26));
        // The search histories come as repository, local data source and DAO triples (ids 27 to
        // 29, 30 to 32, 33 to 35); all nine are cached, so each history has exactly one DAO
        // object.
        this.prSearchHistoryRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 27));
        this.prSearchHistoryLocalDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 28));
        this.newsSearchHistoryDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 29));
        this.barcodeReaderHistoryRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 30));
        this.barcodeReaderHistoryLocalDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 31));
        this.barcodeReaderHistoryDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 32));
        this.searchBarHistoryRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 33));
        this.searchBarHistoryLocalDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 34));
        this.searchBarHistoryDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 35));
        this.webFormAutoCompleteDataStoreDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 36));
        this.webFormAutoCompleteSerializerProvider = DoubleCheck.provider(new DependencyProvider(this, 37));
        this.anywhereActivityResultLauncherProvider = DoubleCheck.provider(new DependencyProvider(this, 38));
        this.newRelicSupportProvider = DoubleCheck.provider(new DependencyProvider(this, 39));
        this.routerProvider = DoubleCheck.provider(new DependencyProvider(this, 40));
        this.debugSettingsProvider = DoubleCheck.provider(new DependencyProvider(this, 41));
        // Notification bindings span ids 42 to 51, with the IO dispatcher (id 46) placed among
        // them; each is created at most once per component.
        this.notificationHistoryUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 42));
        this.notificationRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 43));
        this.notificationRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 44));
        this.geoPushHistoryLocalDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 45));
        this.ioDispatcherProvider = DoubleCheck.provider(new DependencyProvider(this, 46));
        this.geoFenceManagerProvider = DoubleCheck.provider(new DependencyProvider(this, 47));
        this.geoPushHistoryRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 48));
        this.readNotificationUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 49));
        this.readNotificationRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 50));
        this.readNotificationLocalDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 51));
        this.firebaseAnalyticsProxyProvider = DoubleCheck.provider(new DependencyProvider(this, 52));
        this.billingClientSecurityProvider = DoubleCheck.provider(new DependencyProvider(this, 53));
        this.allowDeeplinkUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 54));
        this.deeplinkAllowListRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 55));
        this.videoDetailScreenLauncherProvider = DoubleCheck.provider(new DependencyProvider(this, 56));
        this.videoDetailContentUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 57));
        this.prSearchActivityResultCallbackProvider = DoubleCheck.provider(new DependencyProvider(this, 58));
        this.nativeActionDispatcherProvider = DoubleCheck.provider(new DependencyProvider(this, 59));
        // The TelreTor popup, bio, favorite and redirect bindings (ids 60 to 68) are all cached,
        // so a favorite saved through one screen goes through the same repository object as any
        // other screen.
        this.telreTorPopupUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 60));
        this.bioRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 61));
        this.bioRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 62));
        this.favoriteRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 63));
        this.favoriteRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 64));
        this.redirectRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 65));
        this.redirectRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 66));
        this.redirectApiServiceProvider = DoubleCheck.provider(new DependencyProvider(this, 67));
        this.nativeActionResolverProvider = DoubleCheck.provider(new DependencyProvider(this, 68));
        this.notificationChannelBuilderProvider = DoubleCheck.provider(new DependencyProvider(this, 69));
        this.notificationPermissionCheckerProvider = DoubleCheck.provider(new DependencyProvider(this, 70));
        this.geoPushSettingsUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 71));
        this.authRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 72));
        this.authRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 73));
        this.authJSONMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 74));
        this.permissionSerialExecutorProvider = DoubleCheck.provider(new DependencyProvider(this, 75));
        // The health-care use case, data source and API data source (ids 76 to 78) are singletons;
        // the HealthCareModule field is kept alongside the other modules.
        this.healthCareUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 76));
        this.healthCareDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 77));
        this.apiDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 78));
        this.exoPlayerInstancePoolProvider = DoubleCheck.provider(new DependencyProvider(this, 79));
        // Catalog (ids 80 to 83) and check-in (ids 85 to 88) each form a use case, repository,
        // remote data source and mapper group, every member stored once.
        this.catalogUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 80));
        this.catalogRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 81));
        this.catalogRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 82));
        this.catalogMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 83));
        this.notificationHistoryScreenLayoutUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 84));
        this.checkinUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 85));
        this.checkinRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 86));
        this.checkinRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 87));
        this.checkinMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 88));
        this.skuUtilProvider = DoubleCheck.provider(new DependencyProvider(this, 89));
        this.favoriteUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 90));
        this.shopDesignSettingsUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 91));
        // Form validators and parameter mappers, ids 92 to 103, are cached like everything outside
        // ids 148 to 176, so one validator object serves every form.
        this.inputTextComponentValidatorProvider = DoubleCheck.provider(new DependencyProvider(this, 92));
        this.inputSelectComponentValidatorProvider = DoubleCheck.provider(new DependencyProvider(this, 93));
        this.inputDateComponentValidatorProvider = DoubleCheck.provider(new DependencyProvider(this, 94));
        this.fromLayoutInfoMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 95));
        this.textParamsMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 96));
        this.imageParamsMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 97));
        this.inputTextParamsMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 98));
        this.bottomSheetParamsMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 99));
        this.bottomSheetShopParamsMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 100));
        this.dateParamsMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 101));
        this.addressParamsMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 102));
        this.nameParamsMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 103));
        this.locationRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 104));
        this.animationLayoutDesignSettingUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 105));
        // The PDF.js reader chain (ids 106 to 108) is separate from the book reader repositories
        // at ids 180 to 184.
        this.pdfJsReaderUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 106));
        this.bookPdfJsReaderRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 107));
        this.bookPreviewRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 108));
        this.scrollMenuRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 109));
        this.scrollMenuDataMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 110));
        this.welcomeUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 111));
        this.permissionDataStoreDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 112));
        this.welcomeSettingsRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 113));
        this.layoutSettingsRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 114));
        this.barcodeReaderHistoryUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 115));
        // Book use case, repository and remote data source (ids 116 to 118), each built once.
        this.bookUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 116));
        this.bookRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 117));
        this.bookRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 118));
        this.couponManagerProvider = DoubleCheck.provider(new DependencyProvider(this, 119));
        this.getNavigationSettingsUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 120));
        this.navigationSettingsRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 121));
        this.startupNotificationUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 122));
        this.syncLayoutSettingsUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 123));
        this.checkUnsupportedDeviceUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 124));
        this.prSearchUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 125));
        this.prSearchRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 126));
        this.catalogDesignSettingsUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 127));
        this.shopListUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 128));
        this.shopMapUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 129));
        // Atom page loading starts here at id 130; its data-layer mappers end at id 147, just
        // before the unscoped range.
        this.fetchPageUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 130));
        this.atomPageRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 131));
        this.atomLayoutRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 132));
        this.atomPropertyRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 133));
        this.layoutMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 134));
        this.blockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 135));
        this.gridBlockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 136));
        this.itemMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 137));
        this.imageMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 138));
        this.atomDataRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 139));
        this.horizontalScrollBlockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 140));
        this.carouselBlockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 141));
        this.titleBlockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 142));
        this.titleButtonBlockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 143));
        this.buttonBlockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 144));
        this.pointCardBlockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 145));
        this.videoBlockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 146));
        this.healthCareBlockMapperProvider = DoubleCheck.provider(new DependencyProvider(this, 147));
        // From id 148 the providers are plain DependencyProvider objects: each get() calls
        // DependencyProvider again, with nothing stored in between.
        this.basicPageBlueprintMapperProvider = new DependencyProvider(this, 148);
        this.mainSpaceMapperProvider = new DependencyProvider(this, 149);
        this.wrapGroupMapperProvider = new DependencyProvider(this, 150);
        this.verticalGroupMapperProvider = new DependencyProvider(this, 151);
        this.unknownBlockMapperProvider = new DependencyProvider(this, 152);
        this.titleBlockBlueprintMapperProvider = new DependencyProvider(this, 153);
        this.titleButtonBlockBlueprintMapperProvider = new DependencyProvider(this, 154);
        this.buttonBlockBlueprintMapperProvider = new DependencyProvider(this, 155);
        this.gridBlockBlueprintMapperProvider = new DependencyProvider(this, 156);
        this.unknownItemMapperProvider = new DependencyProvider(this, 157);
        this.horizontalAItemMapperProvider = new DependencyProvider(this, 158);
        this.horizontalBItemMapperProvider = new DependencyProvider(this, 159);
        this.horizontalCItemMapperProvider = new DependencyProvider(this, 160);
        this.verticalAItemMapperProvider = new DependencyProvider(this, 161);
        this.verticalBItemMapperProvider = new DependencyProvider(this, 162);
        this.verticalCItemMapperProvider = new DependencyProvider(this, 163);
        this.verticalDItemMapperProvider = new DependencyProvider(this, 164);
        this.verticalEItemMapperProvider = new DependencyProvider(this, 165);
        this.imageAItemMapperProvider = new DependencyProvider(this, 166);
        this.textAItemMapperProvider = new DependencyProvider(this, 167);
        this.videoAItemMapperProvider = new DependencyProvider(this, 168);
        this.cardAItemMapperProvider = new DependencyProvider(this, 169);
        this.cardBItemMapperProvider = new DependencyProvider(this, 170);
        this.cardCItemMapperProvider = new DependencyProvider(this, 171);
        this.horizontalScrollBlockBlueprintMapperProvider = new DependencyProvider(this, 172);
        this.carouselBlockBlueprintMapperProvider = new DependencyProvider(this, 173);
        this.pointCardBlockBlueprintMapperProvider = new DependencyProvider(this, 174);
        this.healthCareBlockBlueprintMapperProvider = new DependencyProvider(this, 175);
        this.videoBlockBlueprintMapperProvider = new DependencyProvider(this, 176);
        // Back to DoubleCheck for the e-book detail and reader, web view, animation, point card
        // and photo bindings, ids 177 to 195.
        this.bookDetailUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 177));
        this.bookDetailRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 178));
        this.bookDetailRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 179));
        this.bookReaderRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 180));
        this.bookRemotePdfRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 181));
        this.bookRemoteImageRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 182));
        this.bookDownloadRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 183));
        this.bookReaderLocalStateDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 184));
        this.webViewUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 185));
        this.webViewRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 186));
        this.animationLayoutUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 187));
        this.animationLayoutRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 188));
        this.animationRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 189));
        this.pointCard1UseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 190));
        this.pointCard1RepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 191));
        this.pointCard1RemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 192));
        this.photoUseCaseProvider = DoubleCheck.provider(new DependencyProvider(this, 193));
        this.photoRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 194));
        // Id 195 is the highest in use; a new binding would take 196.
        this.photoRemoteDataSourceProvider = DoubleCheck.provider(new DependencyProvider(this, 195));
    }

    /**
     * The component of an application with the app's own modules. The context should be the
     * Application itself: the bindings that need an Application take it from this context.
     */
    public static AppComponent create(Context context) {
        // Each call builds a new component with its own eight modules and its own singletons, so
        // two calls on one context give two unrelated graphs and singletons are shared only among
        // users of one AppComponent object.
        return new AppComponent(new ApplicationContextModule(context), new ApplicationModule(), new CoroutineModule(),
                new HealthCareModule(), new NetworkModule(), new OkHttpClientModule(), new RoomModule(),
                new RuntimeConfigModule());
    }

    /**
     * The manager an Application returns from GeneratedComponentManagerHolder.componentManager():
     * it builds the component on the first generatedComponent() call and returns that one after.
     * The Hilt runtime finds the activity-retained builder through it.
     */
    public static ApplicationComponentManager componentManager(Application application) {
        // The lambda defers create() until the manager asks for the component, so constructing the
        // manager builds no provider.
        return new ApplicationComponentManager(() -> create(application));
    }

    /**
     * Sets every lateinit dependency of the application. Call it from the application's
     * onCreate() before super.onCreate(), which reads them.
     */
    public void injectBaseApplication(BaseApplication application) {
        // Each get() here may build its singleton and that singleton's whole dependency chain on
        // the calling thread, so the first call carries the cost of these 14 bindings and
        // everything they need.
        application.setBoomerangAppSettings(boomerangAppSettingsProvider.get());
        application.setDebugSettings(debugSettingsProvider.get());
        application.setRouter(routerProvider.get());
        application.setApplicationDesignSettingsUseCase(getApplicationDesignSettingsUseCaseProvider.get());
        application.setApplicationDesignSettingsRepository(applicationDesignSettingsRepositoryProvider.get());
        application.setApplicationCoroutineScope(applicationCoroutineScopeProvider.get());
        application.setActivationManager(activationManagerProvider.get());
        application.setNewRelicSupport(newRelicSupportProvider.get());
        application.setReviewDialogManager(reviewDialogManagerProvider.get());
        application.setImageLoader(coilImageLoaderProvider.get());
        application.setWorkerFactory(workerFactoryProvider.get());
        application.setAnywhereActivityResultLauncher(anywhereActivityResultLauncherProvider.get());
        application.setFirebaseCloudMessagingUseCase(firebaseCloudMessagingUseCaseProvider.get());
        application.setFirebase(firebaseProvider.get());
    }

    /**
     * The application as the app's own type. Throws ClassCastException when the context's
     * application is not a BaseApplication.
     */
    public BaseApplication baseApplication() {
        return (BaseApplication) application();
    }

    public Application application() {
        // Contexts.getApplication walks from the module's context to the Application behind it,
        // and the lookup is repeated on every call.
        return Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Unscoped: each call gives a new manager with its own billing client mapper.
     */
    public BillingManager billingManager() {
        // Only the BillingClientMapper takes the raw context; the manager's other inputs are
        // shared component objects.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // BillingClientMapper, BillingUseCase and BillingManager are new on each call. The launch
        // info repository, the application scope and the IO dispatcher are the component's
        // singletons, and the main dispatcher is requested from CoroutineModule each time.
        return new BillingManager(new BillingUseCase(new BillingClientMapper(context)), appLaunchInfoRepositoryProvider.get(),
                applicationCoroutineScopeProvider.get(), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(coroutineModule),
                ioDispatcherProvider.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder per call, with this component as parent; each activity-retained component
        // built from it is separate, and all of them share this component's singletons.
        return new ScopedProviders.Builder(this);
    }

    /**
     * No module disables the fix, so Hilt fragments return a null context while detached.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set, rather than one holding false, means no module contributed the flag at
        // all.
        return Collections.emptySet();
    }

    public static YLDefaultManager defaultManager(AppComponent component) {
        // A new YLDefaultManager over the application context per call; nothing is stored in the
        // component.
        return new YLDefaultManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
    }

    public static ReviewUseCase reviewUseCase(AppComponent component) {
        // A new ReviewUseCase per call around the single ReviewRepository (id 22), so every such
        // use case goes through the same repository object.
        return new ReviewUseCase(component.reviewRepositoryProvider.get());
    }

    public static WebFormAutoCompleteRepository webFormAutoCompleteRepository(AppComponent component) {
        // A new repository per call, but its data source is the component singleton with id 36, so
        // every copy works through the same data source object.
        return new WebFormAutoCompleteRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                component.webFormAutoCompleteDataStoreDataSourceProvider.get());
    }

    public static LayoutAppearanceMapper layoutAppearanceMapper(AppComponent component) {
        // The component argument is ignored; each call returns a new LayoutAppearanceMapper that
        // needs no dependencies.
        return new LayoutAppearanceMapper();
    }

    public static Resources resources(AppComponent component) {
        // Read from the application context at call time, not cached, so a caller gets whatever
        // getResources() returns at that moment.
        return ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule).getResources();
    }

    @Override
    public NativeActionDispatcher nativeActionDispatcher() {
        // Entry-point access for code outside injection; it returns the id-59 singleton, the same
        // dispatcher injected elsewhere in the component.
        return nativeActionDispatcherProvider.get();
    }

    @Override
    public AllowDeeplinkUseCase allowDeeplinkUseCase() {
        // The same applies to id 54: one AllowDeeplinkUseCase, whether obtained here or by
        // injection.
        return allowDeeplinkUseCaseProvider.get();
    }

    /**
     * The blueprint mapper of each atom object class (pages, spaces, groups, blocks). A new map on
     * each call; its providers build a new mapper on each get().
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map<Class<? extends AtomObject>, javax.inject.Provider<ViewBlueprintMapper>> blueprintMappers(AppComponent component) {
        // The size hint 14 equals the number of put() calls; MapBuilder keeps insertion order, and
        // build() returns a map that cannot be changed. Keys are exact classes, so a lookup by
        // obj.getClass() finds a mapper only for the 14 classes listed, not for their subclasses.
        // The raw (Provider) casts let each specific mapper provider fit the
        // javax.inject.Provider<ViewBlueprintMapper> value type; being unchecked, a provider of
        // the wrong type would only fail with ClassCastException once a caller uses what get()
        // returns.
        return MapBuilder.<Class<? extends AtomObject>, javax.inject.Provider<ViewBlueprintMapper>>newMapBuilder(14)
                .put(BasicPage.class, (Provider) component.basicPageBlueprintMapperProvider)
                .put(MainSpace.class, (Provider) component.mainSpaceMapperProvider)
                .put(WrapGroup.class, (Provider) component.wrapGroupMapperProvider)
                .put(VerticalGroup.class, (Provider) component.verticalGroupMapperProvider)
                .put(UnknownBlock.class, (Provider) component.unknownBlockMapperProvider)
                .put(TitleBlock.class, (Provider) component.titleBlockBlueprintMapperProvider)
                .put(TitleButtonBlock.class, (Provider) component.titleButtonBlockBlueprintMapperProvider)
                .put(ButtonBlock.class, (Provider) component.buttonBlockBlueprintMapperProvider)
                .put(GridBlock.class, (Provider) component.gridBlockBlueprintMapperProvider)
                .put(HorizontalScrollBlock.class, (Provider) component.horizontalScrollBlockBlueprintMapperProvider)
                .put(CarouselBlock.class, (Provider) component.carouselBlockBlueprintMapperProvider)
                .put(PointCardBlock.class, (Provider) component.pointCardBlockBlueprintMapperProvider)
                .put(HealthCareBlock.class, (Provider) component.healthCareBlockBlueprintMapperProvider)
                .put(VideoBlock.class, (Provider) component.videoBlockBlueprintMapperProvider)
                .build();
    }

    /**
     * The blueprint mapper of each item class, for the blocks that lay out items.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map<Class<? extends Item>, javax.inject.Provider<ItemViewBlueprintMapper>> itemMappers(AppComponent component) {
        // Built the same way as blueprintMappers(): 15 puts for a size hint of 15, exact-class
        // keys, and raw casts to the ItemViewBlueprintMapper provider type. The 15 values are
        // exactly the providers with ids 157 to 171, all unscoped, so two get() calls on one entry
        // reach DependencyProvider twice.
        return MapBuilder.<Class<? extends Item>, javax.inject.Provider<ItemViewBlueprintMapper>>newMapBuilder(15)
                .put(UnknownItem.class, (Provider) component.unknownItemMapperProvider)
                .put(HorizontalItemA.class, (Provider) component.horizontalAItemMapperProvider)
                .put(HorizontalItemB.class, (Provider) component.horizontalBItemMapperProvider)
                .put(HorizontalItemC.class, (Provider) component.horizontalCItemMapperProvider)
                .put(VerticalItemA.class, (Provider) component.verticalAItemMapperProvider)
                .put(VerticalItemB.class, (Provider) component.verticalBItemMapperProvider)
                .put(VerticalItemC.class, (Provider) component.verticalCItemMapperProvider)
                .put(VerticalItemD.class, (Provider) component.verticalDItemMapperProvider)
                .put(VerticalItemE.class, (Provider) component.verticalEItemMapperProvider)
                .put(ImageItemA.class, (Provider) component.imageAItemMapperProvider)
                .put(TextItemA.class, (Provider) component.textAItemMapperProvider)
                .put(VideoItemA.class, (Provider) component.videoAItemMapperProvider)
                .put(CardItemA.class, (Provider) component.cardAItemMapperProvider)
                .put(CardItemB.class, (Provider) component.cardBItemMapperProvider)
                .put(CardItemC.class, (Provider) component.cardCItemMapperProvider)
                .build();
    }
}

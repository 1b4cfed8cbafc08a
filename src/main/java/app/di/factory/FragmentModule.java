/*
 * Acts as the Hilt component of one fragment. It is created from an activity component, shares
 * that component's application component and scoped providers, and injects each fragment and
 * dialog type in its implements clause. The constructor makes all 34 providers up front, each a
 * FeatureProvider tagged with this component and its own index from 0 to 33, and wraps some of
 * them in caching providers. Inject methods read either these local providers or the application
 * component directly, and view model factory lookups are passed up to the activity component.
 */
package app.di.factory;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.YLMoreFragment_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;
import li.yapp.sdk.features.atom.presentation.view.initializer.block.HealthCareBlockInitializer;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment_GeneratedInjector;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_MembersInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_MembersInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment_MembersInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment_GeneratedInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment_MembersInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment_MembersInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment_GeneratedInjector;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment_MembersInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment_GeneratedInjector;
import li.yapp.sdk.features.healthcare.di.HealthCareModule_ProvideHealthCarePermissionCheckerFactory;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment_GeneratedInjector;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment_MembersInjector;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment_GeneratedInjector;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment_MembersInjector;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment_GeneratedInjector;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment_GeneratedInjector;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository;
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment_GeneratedInjector;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog;
import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;
import li.yapp.sdk.features.stampcard.presentation.view.YLScrollStampcardFragment;
import li.yapp.sdk.features.stampcard.presentation.view.YLScrollStampcardFragment_GeneratedInjector;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment_GeneratedInjector;
import li.yapp.sdk.features.telretor.YLBioFragment;
import li.yapp.sdk.features.telretor.YLBioFragment_GeneratedInjector;
import li.yapp.sdk.features.telretor.YLBioFragment_MembersInjector;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_GeneratedInjector;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment_MembersInjector;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment_GeneratedInjector;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment_MembersInjector;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_MembersInjector;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment_GeneratedInjector;

/**
 * The component of one fragment: its permission manager, the atom screen's view builders and
 * block initializer, the photo-frame chain, the location manager and shop view model factories,
 * the injection of every Hilt fragment, and the view model factory of its `by viewModels()`. The
 * module kind for FeatureProvider is 1.
 */
public final class FragmentModule extends ModuleBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        YLMoreFragment_GeneratedInjector,
        YappliReviewDialogFragment_GeneratedInjector,
        FullScreenDialog_GeneratedInjector,
        YLShareMenuDialog_GeneratedInjector,
        AtomFragment_GeneratedInjector,
        YLBarcodeReaderFragment_GeneratedInjector,
        YLBarcodeReaderHistoryFragment_GeneratedInjector,
        YLProductDetailFragment_GeneratedInjector,
        YLProductDetailVerticalFragment_GeneratedInjector,
        YLProductFragment_GeneratedInjector,
        YLCouponDetailFragment_GeneratedInjector,
        YLCouponFragment_GeneratedInjector,
        YLBookDetailFragment_GeneratedInjector,
        YLBookFragment_GeneratedInjector,
        YLFavoriteFragment_GeneratedInjector,
        Form2Fragment_GeneratedInjector,
        Form2InputPageFragment_GeneratedInjector,
        Form2InputPagerFragment_GeneratedInjector,
        Form2ListFragment_GeneratedInjector,
        HealthConnectFragment_GeneratedInjector,
        YLWelcomeWebFragment_GeneratedInjector,
        YLLegalFragment_GeneratedInjector,
        YLPrDetailFragment_GeneratedInjector,
        YLNotificationDialogFragment_GeneratedInjector,
        YLNotificationFragment_GeneratedInjector,
        YLPhotoAssetFragment_GeneratedInjector,
        YLPhotoDetailFragment_GeneratedInjector,
        YLPhotoFragment_GeneratedInjector,
        YLPhotoFrameFragment_GeneratedInjector,
        YLRedirectFragment_GeneratedInjector,
        YLScrollMenuFragment_GeneratedInjector,
        YLHomeFragment_GeneratedInjector,
        YLHomeThumbnailFragment_GeneratedInjector,
        GPSCheckinFragment_GeneratedInjector,
        YLCheckinDialog_GeneratedInjector,
        YLShopFragment_GeneratedInjector,
        YLShopListFragment_GeneratedInjector,
        YLShopMapFragment_GeneratedInjector,
        ShopListFragmentDialog_GeneratedInjector,
        YLStampcardFragment_GeneratedInjector,
        YLScrollStampcardFragment_GeneratedInjector,
        YLBioFragment_GeneratedInjector,
        YLVideoFragment_GeneratedInjector,
        YLPointCardFragment_GeneratedInjector,
        TabWebViewFragment_GeneratedInjector,
        YLCustomDetailFragment_GeneratedInjector,
        YLPDFFragment_GeneratedInjector {
    // The activity component this one was created from. Its application component and scoped
    // providers go to the base class in the constructor, and getHiltInternalFactoryFactory
    // forwards to it.
    public final ActivityModule activityModule;
    public final li.yapp.sdk.di.FragmentModule host;
    // The fragment this component was created for. It is stored before any provider is made.
    public final Fragment fragment;
    // Wrapped in DoubleCheck, so the first get() builds the permission manager and every later
    // get() on this component returns that same instance, whichever dialog or fragment asks.
    public final Provider<PermissionManager> permissionManagerProvider;
    // Left unwrapped, so each AtomFragment injection gets whatever the FeatureProvider produces on
    // that call, with no caching in this class.
    public final Provider<HealthCareBlockInitializer> healthCareBlockInitializerProvider;
    // First of 27 view builder fields, indices 2 to 28, that pageContext maps by blueprint class.
    // Supporting a new blueprint takes a field, a constructor line with a new index, and a put in
    // pageContext, whose map capacity would then also need raising from 27.
    public final Provider<ComposableBuilder> progressViewBuilderProvider;
    public final Provider<ComposableBuilder> errorViewBuilderProvider;
    public final Provider<ComposableBuilder> basicPageViewBuilderProvider;
    public final Provider<ComposableBuilder> mainSpaceViewBuilderProvider;
    public final Provider<ComposableBuilder> titleBlockViewBuilderProvider;
    public final Provider<ComposableBuilder> titleButtonBlockViewBuilderProvider;
    public final Provider<ComposableBuilder> buttonBlockViewBuilderProvider;
    public final Provider<ComposableBuilder> horizontalScrollBlockViewBuilderProvider;
    public final Provider<ComposableBuilder> carouselBlockViewBuilderProvider;
    public final Provider<ComposableBuilder> pointCardBlockViewBuilderProvider;
    public final Provider<ComposableBuilder> healthCareBlockViewBuilderProvider;
    // The health care block has two separate providers: this view builder at index 12, mapped to
    // HealthCareBlockViewBlueprint, and the initializer at index 1 that AtomFragment receives on
    // its own.
    public final Provider<ComposableBuilder> videoPlayerBlockViewBuilderProvider;
    public final Provider<ComposableBuilder> emptyItemViewBuilderProvider;
    public final Provider<ComposableBuilder> horizontalItemAViewBuilderProvider;
    public final Provider<ComposableBuilder> horizontalItemBViewBuilderProvider;
    public final Provider<ComposableBuilder> horizontalItemCViewBuilderProvider;
    public final Provider<ComposableBuilder> verticalItemAViewBuilderProvider;
    public final Provider<ComposableBuilder> verticalItemBViewBuilderProvider;
    public final Provider<ComposableBuilder> verticalItemCViewBuilderProvider;
    public final Provider<ComposableBuilder> verticalItemDViewBuilderProvider;
    public final Provider<ComposableBuilder> verticalItemEViewBuilderProvider;
    public final Provider<ComposableBuilder> imageItemAViewBuilderProvider;
    public final Provider<ComposableBuilder> textItemAViewBuilderProvider;
    public final Provider<ComposableBuilder> videoItemAViewBuilderProvider;
    public final Provider<ComposableBuilder> cardItemAViewBuilderProvider;
    public final Provider<ComposableBuilder> cardItemBViewBuilderProvider;
    public final Provider<ComposableBuilder> cardItemCViewBuilderProvider;
    // The photo-frame use case, repository and remote data source, each cached per component. The
    // use case is the one injectYLPhotoFrameFragment hands out.
    public final Provider<YLPhotoFrameUseCase> photoFrameUseCaseProvider;
    public final Provider<YLPhotoFrameRepository> repositoryProvider;
    public final Provider<YLPhotoFrameRemoteDataSource> remoteDataSourceProvider;
    // Read by injectGPSCheckinFragment. SingleCheck caches the factory after the first get() but
    // takes no lock, so two threads calling get() at once could each build one.
    public final Provider<LocationManager.Factory> locationManagerFactoryProvider;
    // Read by injectYLShopFragment and memoized with SingleCheck in the same way as the location
    // manager factory.
    public final Provider<YLShopViewModel.ViewModelAssistedFactory> shopViewModelFactoryProvider;

    // The super call reads activityModule.appComponent and activityModule.scopedProviders at once,
    // so the activity component must already hold both when this component is created.
    public FragmentModule(ActivityModule activityModule, li.yapp.sdk.di.FragmentModule host, Fragment fragment) {
        // Handing the activity's application component and scoped providers to the base class
        // means appComponent in every inject method is the application-wide one. Scoped bindings
        // are therefore shared with the activity rather than duplicated.
        super(activityModule.appComponent, activityModule.scopedProviders);
        this.activityModule = activityModule;
        this.host = host;
        this.fragment = fragment;
        // activityModule, host and fragment are assigned above, before any FeatureProvider
        // receives this, so they are already set whenever a provider is constructed. DoubleCheck
        // makes the permission manager a single instance per component.
        this.permissionManagerProvider = DoubleCheck.provider(new FeatureProvider(appComponent, this, 0, 1));
        // Indices 1 to 28 stay unwrapped, so no instance is kept in this class between get()
        // calls.
        this.healthCareBlockInitializerProvider = new FeatureProvider(appComponent, this, 1, 1);
        // Indices 2 to 28 are listed in the same order as the puts in pageContext, which makes a
        // missing or shifted entry easy to spot when comparing the two.
        this.progressViewBuilderProvider = new FeatureProvider(appComponent, this, 2, 1);
        this.errorViewBuilderProvider = new FeatureProvider(appComponent, this, 3, 1);
        this.basicPageViewBuilderProvider = new FeatureProvider(appComponent, this, 4, 1);
        this.mainSpaceViewBuilderProvider = new FeatureProvider(appComponent, this, 5, 1);
        this.titleBlockViewBuilderProvider = new FeatureProvider(appComponent, this, 6, 1);
        this.titleButtonBlockViewBuilderProvider = new FeatureProvider(appComponent, this, 7, 1);
        this.buttonBlockViewBuilderProvider = new FeatureProvider(appComponent, this, 8, 1);
        this.horizontalScrollBlockViewBuilderProvider = new FeatureProvider(appComponent, this, 9, 1);
        this.carouselBlockViewBuilderProvider = new FeatureProvider(appComponent, this, 10, 1);
        this.pointCardBlockViewBuilderProvider = new FeatureProvider(appComponent, this, 11, 1);
        this.healthCareBlockViewBuilderProvider = new FeatureProvider(appComponent, this, 12, 1);
        this.videoPlayerBlockViewBuilderProvider = new FeatureProvider(appComponent, this, 13, 1);
        this.emptyItemViewBuilderProvider = new FeatureProvider(appComponent, this, 14, 1);
        this.horizontalItemAViewBuilderProvider = new FeatureProvider(appComponent, this, 15, 1);
        this.horizontalItemBViewBuilderProvider = new FeatureProvider(appComponent, this, 16, 1);
        this.horizontalItemCViewBuilderProvider = new FeatureProvider(appComponent, this, 17, 1);
        this.verticalItemAViewBuilderProvider = new FeatureProvider(appComponent, this, 18, 1);
        this.verticalItemBViewBuilderProvider = new FeatureProvider(appComponent, this, 19, 1);
        this.verticalItemCViewBuilderProvider = new FeatureProvider(appComponent, this, 20, 1);
        this.verticalItemDViewBuilderProvider = new FeatureProvider(appComponent, this, 21, 1);
        this.verticalItemEViewBuilderProvider = new FeatureProvider(appComponent, this, 22, 1);
        this.imageItemAViewBuilderProvider = new FeatureProvider(appComponent, this, 23, 1);
        this.textItemAViewBuilderProvider = new FeatureProvider(appComponent, this, 24, 1);
        this.videoItemAViewBuilderProvider = new FeatureProvider(appComponent, this, 25, 1);
        this.cardItemAViewBuilderProvider = new FeatureProvider(appComponent, this, 26, 1);
        this.cardItemBViewBuilderProvider = new FeatureProvider(appComponent, this, 27, 1);
        this.cardItemCViewBuilderProvider = new FeatureProvider(appComponent, this, 28, 1);
        // Indices 29 to 31 form the photo-frame chain. DoubleCheck gives one of each per fragment
        // component and locks on first creation, so concurrent first calls still yield a single
        // instance.
        this.photoFrameUseCaseProvider = DoubleCheck.provider(new FeatureProvider(appComponent, this, 29, 1));
        this.repositoryProvider = DoubleCheck.provider(new FeatureProvider(appComponent, this, 30, 1));
        this.remoteDataSourceProvider = DoubleCheck.provider(new FeatureProvider(appComponent, this, 31, 1));
        // Indices 32 and 33 use SingleCheck, which caches like DoubleCheck but does not
        // synchronize the first creation.
        this.locationManagerFactoryProvider = SingleCheck.provider(new FeatureProvider(appComponent, this, 32, 1));
        this.shopViewModelFactoryProvider = SingleCheck.provider(new FeatureProvider(appComponent, this, 33, 1));
    }

    /**
     * The view builder of each blueprint class, for the atom page and the blocks that lay out
     * other blueprints. A new map on each call; its providers build a new builder on each get().
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Map<Class<? extends ViewBlueprint>, javax.inject.Provider<ComposableBuilder>> pageContext() {
        // The 27 passed to newMapBuilder matches the 27 puts below, so the builder is sized
        // exactly. Each raw Provider cast lets a dagger.internal provider field be stored under
        // the map's javax.inject.Provider value type, which is why rawtypes and unchecked warnings
        // are suppressed. Keys are blueprint classes, so looking up a blueprint class not listed
        // here returns null from the map.
        return MapBuilder.<Class<? extends ViewBlueprint>, javax.inject.Provider<ComposableBuilder>>newMapBuilder(27)
                .put(ProgressViewBlueprint.class, (Provider) progressViewBuilderProvider)
                .put(ErrorViewBlueprint.class, (Provider) errorViewBuilderProvider)
                .put(BasicPageViewBlueprint.class, (Provider) basicPageViewBuilderProvider)
                .put(MainSpaceViewBlueprint.class, (Provider) mainSpaceViewBuilderProvider)
                .put(TitleBlockViewBlueprint.class, (Provider) titleBlockViewBuilderProvider)
                .put(TitleButtonBlockViewBlueprint.class, (Provider) titleButtonBlockViewBuilderProvider)
                .put(ButtonBlockViewBlueprint.class, (Provider) buttonBlockViewBuilderProvider)
                .put(HorizontalScrollBlockViewBlueprint.class, (Provider) horizontalScrollBlockViewBuilderProvider)
                .put(CarouselBlockViewBlueprint.class, (Provider) carouselBlockViewBuilderProvider)
                .put(PointCardBlockViewBlueprint.class, (Provider) pointCardBlockViewBuilderProvider)
                .put(HealthCareBlockViewBlueprint.class, (Provider) healthCareBlockViewBuilderProvider)
                .put(VideoPlayerBlockViewBlueprint.class, (Provider) videoPlayerBlockViewBuilderProvider)
                .put(EmptyItemViewBlueprint.class, (Provider) emptyItemViewBuilderProvider)
                .put(HorizontalItemAViewBlueprint.class, (Provider) horizontalItemAViewBuilderProvider)
                .put(HorizontalItemBViewBlueprint.class, (Provider) horizontalItemBViewBuilderProvider)
                .put(HorizontalItemCViewBlueprint.class, (Provider) horizontalItemCViewBuilderProvider)
                .put(VerticalItemAViewBlueprint.class, (Provider) verticalItemAViewBuilderProvider)
                .put(VerticalItemBViewBlueprint.class, (Provider) verticalItemBViewBuilderProvider)
                .put(VerticalItemCViewBlueprint.class, (Provider) verticalItemCViewBuilderProvider)
                .put(VerticalItemDViewBlueprint.class, (Provider) verticalItemDViewBuilderProvider)
                .put(VerticalItemEViewBlueprint.class, (Provider) verticalItemEViewBuilderProvider)
                .put(ImageItemAViewBlueprint.class, (Provider) imageItemAViewBuilderProvider)
                .put(TextItemAViewBlueprint.class, (Provider) textItemAViewBuilderProvider)
                .put(VideoItemAViewBlueprint.class, (Provider) videoItemAViewBuilderProvider)
                .put(CardItemAViewBlueprint.class, (Provider) cardItemAViewBuilderProvider)
                .put(CardItemBViewBlueprint.class, (Provider) cardItemBViewBuilderProvider)
                .put(CardItemCViewBlueprint.class, (Provider) cardItemCViewBuilderProvider)
                .build();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // No factory is built here. Fragments use the activity component's factory factory, so
        // view models a fragment asks for go through the same Hilt path as the activity's, with
        // this component adding nothing to it.
        return activityModule.getHiltInternalFactoryFactory();
    }

    // The injection of each Hilt entry point: what its members injector or its @Inject fields ask for.
    @Override
    public void injectYLMoreFragment(YLMoreFragment fragment) {
    }

    // An empty body means this component injects nothing into this entry point. The method still
    // has to exist because it overrides the injector interface's declaration.
    @Override
    public void injectYappliReviewDialogFragment(YappliReviewDialogFragment fragment) {
    }

    @Override
    public void injectFullScreenDialog(FullScreenDialog dialog) {
        // Setter injection. The design settings use case comes from the application component's
        // provider, not from a provider of this component.
        dialog.setApplicationDesignSettingsUseCase(appComponent.getApplicationDesignSettingsUseCaseProvider.get());
    }

    @Override
    public void injectYLShareMenuDialog(YLShareMenuDialog dialog) {
        // Receives this component's cached permission manager. It is the same object that
        // injectForm2InputPageFragment, injectYLWelcomeWebFragment and
        // injectYLCustomDetailFragment hand out when they run on the same component.
        dialog.setPermissionManager(permissionManagerProvider.get());
    }

    @Override
    public void injectAtomFragment(AtomFragment fragment) {
        // pageContext returns a new map on every call, so each AtomFragment injection gets its own
        // map, though the providers inside it are this component's fields.
        fragment.setBuilders(pageContext());
        // The initializer provider is unwrapped, so each injection asks it anew.
        fragment.setHealthCareBlockInitializer(healthCareBlockInitializerProvider.get());
    }

    // The barcode reader and its history fragment get nothing from this component.
    @Override
    public void injectYLBarcodeReaderFragment(YLBarcodeReaderFragment fragment) {
    }

    @Override
    public void injectYLBarcodeReaderHistoryFragment(YLBarcodeReaderHistoryFragment fragment) {
    }

    @Override
    public void injectYLProductDetailFragment(YLProductDetailFragment fragment) {
    }

    @Override
    public void injectYLProductDetailVerticalFragment(YLProductDetailVerticalFragment fragment) {
        // Members injection through the generated YLProductDetailVerticalFragment_MembersInjector.
        // The catalog use case is read from the application component's provider.
        YLProductDetailVerticalFragment_MembersInjector.injectCatalogUseCase(fragment, appComponent.catalogUseCaseProvider.get());
    }

    @Override
    public void injectYLProductFragment(YLProductFragment fragment) {
        // YLProductFragment takes the catalog use case from the same application provider as the
        // vertical detail fragment above.
        YLProductFragment_MembersInjector.injectCatalogUseCase(fragment, appComponent.catalogUseCaseProvider.get());
    }

    @Override
    public void injectYLCouponDetailFragment(YLCouponDetailFragment fragment) {
        // Both coupon fragments take only the router, each through its own members injector.
        YLCouponDetailFragment_MembersInjector.injectRouter(fragment, appComponent.routerProvider.get());
    }

    @Override
    public void injectYLCouponFragment(YLCouponFragment fragment) {
        YLCouponFragment_MembersInjector.injectRouter(fragment, appComponent.routerProvider.get());
    }

    @Override
    public void injectYLBookDetailFragment(YLBookDetailFragment fragment) {
        // The book detail fragment takes its use case from the application component, while
        // YLBookFragment below has nothing injected here.
        YLBookDetailFragment_MembersInjector.injectBookDetailUseCase(fragment, appComponent.bookDetailUseCaseProvider.get());
    }

    @Override
    public void injectYLBookFragment(YLBookFragment fragment) {
    }

    @Override
    public void injectYLFavoriteFragment(YLFavoriteFragment fragment) {
    }

    // Form2Fragment, the pager and the list fragment are left empty. Of the form screens, only the
    // input page is given anything.
    @Override
    public void injectForm2Fragment(Form2Fragment fragment) {
    }

    @Override
    public void injectForm2InputPageFragment(Form2InputPageFragment fragment) {
        // The input page gets the per-component permission manager, the same instance the share
        // menu dialog would receive from this component.
        Form2InputPageFragment_MembersInjector.injectPermissionManager(fragment, permissionManagerProvider.get());
    }

    @Override
    public void injectForm2InputPagerFragment(Form2InputPagerFragment fragment) {
    }

    @Override
    public void injectForm2ListFragment(Form2ListFragment fragment) {
    }

    @Override
    public void injectHealthConnectFragment(HealthConnectFragment fragment) {
        // HealthConnectFragment receives only the router from the application component.
        HealthConnectFragment_MembersInjector.injectRouter(fragment, appComponent.routerProvider.get());
    }

    @Override
    public void injectYLWelcomeWebFragment(YLWelcomeWebFragment fragment) {
        // The welcome web fragment's first seven members are set through YLCustomDetailFragment's
        // members injector. They use the same arguments, in the same order, as
        // injectYLCustomDetailFragment below, so adding a member to one list without the other
        // makes the two screens receive different sets.
        YLCustomDetailFragment_MembersInjector.injectYlAdIdManager(fragment, appComponent.adIdManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectPermissionManager(fragment, permissionManagerProvider.get());
        // The default manager and the web form autocomplete repository are produced by static
        // AppComponent helpers on each injection, rather than read from provider fields.
        YLCustomDetailFragment_MembersInjector.injectDefaultManager(fragment, AppComponent.defaultManager(appComponent));
        YLCustomDetailFragment_MembersInjector.injectOkHttpClient(fragment, appComponent.okHttpClientProvider.get());
        YLCustomDetailFragment_MembersInjector.injectNativeActionResolver(fragment, appComponent.nativeActionResolverProvider.get());
        YLCustomDetailFragment_MembersInjector.injectWebFormAutoCompleteRepository(fragment, AppComponent.webFormAutoCompleteRepository(appComponent));
        YLCustomDetailFragment_MembersInjector.injectAllowDeeplinkUseCase(fragment, appComponent.allowDeeplinkUseCaseProvider.get());
        // The health care permission checker is built on every injection by calling the health
        // care module's provide method with the application context from Hilt's context module.
        // Nothing in this class caches it.
        YLWelcomeWebFragment_MembersInjector.injectHealthCarePermissionChecker(fragment, HealthCareModule_ProvideHealthCarePermissionCheckerFactory.provideHealthCarePermissionChecker(appComponent.healthCareModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)));
    }

    @Override
    public void injectYLLegalFragment(YLLegalFragment fragment) {
        // YLLegalFragment and YLPrDetailFragment below are injected through setters rather than
        // members injectors.
        fragment.setRouter(appComponent.routerProvider.get());
    }

    @Override
    public void injectYLPrDetailFragment(YLPrDetailFragment fragment) {
        fragment.setRouter(appComponent.routerProvider.get());
        fragment.setService(appComponent.serviceProvider.get());
        // The search result callback, like the router and the service, comes from the application
        // component. The same provider therefore serves every fragment component created from it.
        fragment.setSearchResultCallback(appComponent.prSearchActivityResultCallbackProvider.get());
    }

    @Override
    public void injectYLNotificationDialogFragment(YLNotificationDialogFragment fragment) {
        // Only the notification dialog is given the read-notification use case, and
        // YLNotificationFragment below is left empty.
        YLNotificationDialogFragment_MembersInjector.injectReadNotificationUseCase(fragment, appComponent.readNotificationUseCaseProvider.get());
    }

    @Override
    public void injectYLNotificationFragment(YLNotificationFragment fragment) {
    }

    @Override
    public void injectYLPhotoAssetFragment(YLPhotoAssetFragment fragment) {
    }

    // The photo detail, photo list and asset fragments have no members set here.
    @Override
    public void injectYLPhotoDetailFragment(YLPhotoDetailFragment fragment) {
    }

    @Override
    public void injectYLPhotoFragment(YLPhotoFragment fragment) {
    }

    @Override
    public void injectYLPhotoFrameFragment(YLPhotoFrameFragment fragment) {
        // Direct assignment to a public field, not a setter or members injector. The value is this
        // component's cached photo-frame use case.
        fragment.useCase = photoFrameUseCaseProvider.get();
    }

    @Override
    public void injectYLRedirectFragment(YLRedirectFragment fragment) {
    }

    // The scroll menu, home and home thumbnail fragments take nothing from this component.
    @Override
    public void injectYLScrollMenuFragment(YLScrollMenuFragment fragment) {
    }

    @Override
    public void injectYLHomeFragment(YLHomeFragment fragment) {
    }

    @Override
    public void injectYLHomeThumbnailFragment(YLHomeThumbnailFragment fragment) {
    }

    @Override
    public void injectGPSCheckinFragment(GPSCheckinFragment fragment) {
        // The check-in use case comes from the application component, while the location manager
        // factory comes from this component's SingleCheck provider, so each fragment component
        // keeps its own factory.
        GPSCheckinFragment_MembersInjector.injectUseCase(fragment, appComponent.checkinUseCaseProvider.get());
        GPSCheckinFragment_MembersInjector.injectLocationManagerFactory(fragment, locationManagerFactoryProvider.get());
    }

    @Override
    public void injectYLCheckinDialog(YLCheckinDialog dialog) {
        // The check-in dialog takes only the router.
        YLCheckinDialog_MembersInjector.injectRouter(dialog, appComponent.routerProvider.get());
    }

    @Override
    public void injectYLShopFragment(YLShopFragment fragment) {
        // The assisted factory is this component's memoized one, so repeated injections through
        // this component hand back the same factory object. The router comes from the application
        // component.
        YLShopFragment_MembersInjector.injectAssistedFactory(fragment, shopViewModelFactoryProvider.get());
        YLShopFragment_MembersInjector.injectRouter(fragment, appComponent.routerProvider.get());
    }

    // The shop list fragment is left empty, unlike the shop and map fragments around it.
    @Override
    public void injectYLShopListFragment(YLShopListFragment fragment) {
    }

    @Override
    public void injectYLShopMapFragment(YLShopMapFragment fragment) {
        // The map fragment and ShopListFragmentDialog below take the same application-level shop
        // design settings use case. One receives it through a members injector, the other through
        // a setter.
        YLShopMapFragment_MembersInjector.injectShopDesignSettingsUseCase(fragment, appComponent.shopDesignSettingsUseCaseProvider.get());
    }

    @Override
    public void injectShopListFragmentDialog(ShopListFragmentDialog dialog) {
        dialog.setShopDesignSettingsUseCase(appComponent.shopDesignSettingsUseCaseProvider.get());
    }

    @Override
    public void injectYLStampcardFragment(YLStampcardFragment fragment) {
        // Both stamp card fragments take the API service by setter from the same application
        // provider.
        fragment.setApiService(appComponent.serviceProvider.get());
    }

    @Override
    public void injectYLScrollStampcardFragment(YLScrollStampcardFragment fragment) {
        fragment.setApiService(appComponent.serviceProvider.get());
    }

    @Override
    public void injectYLBioFragment(YLBioFragment fragment) {
        // Four application-level dependencies are set in turn, each through YLBioFragment's
        // members injector.
        YLBioFragment_MembersInjector.injectSearchBarHistoryRepository(fragment, appComponent.searchBarHistoryRepositoryProvider.get());
        YLBioFragment_MembersInjector.injectExoPlayerInstancePool(fragment, appComponent.exoPlayerInstancePoolProvider.get());
        YLBioFragment_MembersInjector.injectActivationManager(fragment, appComponent.activationManagerProvider.get());
        // The bio remote data source is also application-level, so this component adds nothing of
        // its own to YLBioFragment.
        YLBioFragment_MembersInjector.injectRemoteDataSource(fragment, appComponent.bioRemoteDataSourceProvider.get());
    }

    // The point card fragment takes nothing from this component.
    @Override
    public void injectYLPointCardFragment(YLPointCardFragment fragment) {
    }

    @Override
    public void injectYLVideoFragment(YLVideoFragment fragment) {
        // The video fragment takes the router and the design settings use case, while
        // TabWebViewFragment below takes only the latter.
        YLVideoFragment_MembersInjector.injectRouter(fragment, appComponent.routerProvider.get());
        YLVideoFragment_MembersInjector.injectApplicationDesignSettingsUseCase(fragment, appComponent.getApplicationDesignSettingsUseCaseProvider.get());
    }

    @Override
    public void injectTabWebViewFragment(TabWebViewFragment fragment) {
        // Reads the design settings use case from the same application provider that the video
        // fragment and FullScreenDialog use.
        TabWebViewFragment_MembersInjector.injectApplicationDesignSettingsUseCase(fragment, appComponent.getApplicationDesignSettingsUseCaseProvider.get());
    }

    @Override
    public void injectYLCustomDetailFragment(YLCustomDetailFragment fragment) {
        // Same seven members, in the same order, as the welcome web fragment's first seven. The
        // permission manager again comes from this component's DoubleCheck provider.
        YLCustomDetailFragment_MembersInjector.injectYlAdIdManager(fragment, appComponent.adIdManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectPermissionManager(fragment, permissionManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectDefaultManager(fragment, AppComponent.defaultManager(appComponent));
        YLCustomDetailFragment_MembersInjector.injectOkHttpClient(fragment, appComponent.okHttpClientProvider.get());
        YLCustomDetailFragment_MembersInjector.injectNativeActionResolver(fragment, appComponent.nativeActionResolverProvider.get());
        YLCustomDetailFragment_MembersInjector.injectWebFormAutoCompleteRepository(fragment, AppComponent.webFormAutoCompleteRepository(appComponent));
        // The deeplink use case is the last member, and the welcome web fragment's list ends with
        // it too before its extra health care checker.
        YLCustomDetailFragment_MembersInjector.injectAllowDeeplinkUseCase(fragment, appComponent.allowDeeplinkUseCaseProvider.get());
    }

    // Nothing is injected into the PDF fragment here. The empty override completes the injector
    // interface.
    @Override
    public void injectYLPDFFragment(YLPDFFragment fragment) {
    }
}

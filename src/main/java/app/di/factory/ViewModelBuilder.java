/*
 * Serves the creation of one view model. Builder requires that view model's SavedStateHandle and
 * ViewModelLifecycle, and the factory then reads two maps from the result. getHiltViewModelMap
 * maps 23 classes to plain providers, getHiltViewModelAssistedMap maps 11 classes to assisted
 * factories, and viewModelKeys lists all 34. The constructor makes every provider over the
 * application component, the activity-retained component and this object, and only a number from 0
 * to 34 tells them apart. All three maps are keyed by the class-name constants, which
 * LazyClassKeyMap matches against a class's name only when it is looked up.
 */
package app.di.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import li.yapp.sdk.core.presentation.LocationManager;

/**
 * The component of one view model, made by Hilt's view model factory for each view model it
 * creates. It gives the factory the providers of the injected view models and the assisted
 * factories of the view models that take arguments, both keyed by view model class name.
 */
public final class ViewModelBuilder implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Fully qualified class names, kept as strings so the maps can name a class without loading
     * it. LazyClassKeyMap finds an entry by comparing the requested class's name with these
     * strings, so each must equal the class's exact name. A mismatch means the class is not found
     * in viewModelKeys and goes to the default factory.
     */
    static final String FAVORITE_VIEW_MODEL = "li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel";
    static final String FORM2_VIEW_MODEL = "li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel";
    static final String HOME_THUMBNAIL_VIEW_MODEL = "li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeThumbnailViewModel";
    static final String LEGAL_VIEW_MODEL = "li.yapp.sdk.features.legal.presentation.LegalViewModel";
    static final String PDF_JS_READER_VIEW_MODEL = "li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel";
    static final String SCROLL_MENU_FRAGMENT_VIEW_MODEL = "li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel";
    static final String SPLASH_VIEW_MODEL = "li.yapp.sdk.core.presentation.viewmodel.SplashViewModel";
    static final String WELCOME_ACTIVITY_VIEW_MODEL = "li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel";
    static final String WELCOME_WEB_VIEW_MODEL = "li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel";
    static final String AUTH_VIEW_MODEL = "li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel";
    static final String BARCODE_READER_HISTORY_VIEW_MODEL = "li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel";
    static final String BARCODE_READER_VIEW_MODEL = "li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel";
    static final String BOOK_VIEW_MODEL = "li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel";
    static final String COUPON_DETAIL_VIEW_MODEL = "li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel";
    static final String COUPON_VIEW_MODEL = "li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel";
    static final String MAIN_VIEW_MODEL = "li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel";
    static final String MORE_VIEW_MODEL = "li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel";
    static final String NOTIFICATION_VIEW_MODEL = "li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel";
    static final String PR_SEARCH_VIEW_MODEL = "li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel";
    static final String PRODUCT_DETAIL_VIEW_MODEL = "li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel";
    static final String REDIRECT_VIEW_MODEL = "li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel";
    static final String SHOP_LIST_VIEW_MODEL = "li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel";
    static final String SHOP_MAP_VIEW_MODEL = "li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel";
    /**
     * From ATOM_VIEW_MODEL on, the classes are built through assisted factories. Those above it
     * are built by plain providers, which matches the split between getHiltViewModelMap and
     * getHiltViewModelAssistedMap.
     */
    static final String ATOM_VIEW_MODEL = "li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel";
    static final String BOOK_READER_VIEW_MODEL = "li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel";
    static final String CUSTOM_DETAIL_VIEW_MODEL = "li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel";
    static final String HEALTH_CARE_VIEW_MODEL = "li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel";
    static final String HOME_VIEW_MODEL = "li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel";
    static final String SHOP_VIEW_MODEL = "li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel";
    static final String VIDEO_VIEW_MODEL = "li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel";
    static final String PHOTO_DETAIL_VIEW_MODEL = "li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel";
    static final String PHOTO_VIEW_MODEL = "li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel";
    static final String POINT_CARD_VIEW_MODEL = "li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel";
    /**
     * There are 34 constants in all: 23 for plain providers and 11 for assisted factories, and
     * each one appears in exactly one of those two maps.
     */
    static final String REVIEW_DIALOG_VIEW_MODEL = "li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel";

    /**
     * These four fields are set once from Builder. The handle and lifecycle belong to the one view
     * model this component is made for, and the component itself is passed to every switch
     * provider, so all four are within reach of each provider.
     */
    public final AppComponent appComponent;
    public final ScopedProviders scopedProviders;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;
    /**
     * These 23 providers are not wrapped, so nothing here caches what they return and each get
     * goes straight to the switch provider.
     */
    public final Provider<ViewModel> favoriteViewModelProvider;
    public final Provider<ViewModel> form2ViewModelProvider;
    public final Provider<ViewModel> homeThumbnailViewModelProvider;
    public final Provider<ViewModel> legalViewModelProvider;
    public final Provider<ViewModel> pdfJsReaderViewModelProvider;
    public final Provider<ViewModel> scrollMenuFragmentViewModelProvider;
    public final Provider<ViewModel> splashViewModelProvider;
    public final Provider<ViewModel> welcomeActivityViewModelProvider;
    public final Provider<ViewModel> welcomeWebViewModelProvider;
    public final Provider<ViewModel> authViewModelProvider;
    public final Provider<ViewModel> barcodeReaderHistoryViewModelProvider;
    public final Provider<ViewModel> barcodeReaderViewModelProvider;
    public final Provider<ViewModel> bookViewModelProvider;
    public final Provider<ViewModel> couponDetailViewModelProvider;
    public final Provider<ViewModel> couponViewModelProvider;
    public final Provider<ViewModel> mainViewModelProvider;
    public final Provider<ViewModel> moreViewModelProvider;
    public final Provider<ViewModel> notificationViewModelProvider;
    public final Provider<ViewModel> prSearchViewModelProvider;
    public final Provider<ViewModel> productDetailViewModelProvider;
    public final Provider<ViewModel> redirectViewModelProvider;
    public final Provider<ViewModel> shopListViewModelProvider;
    public final Provider<ViewModel> shopMapViewModelProvider;
    /**
     * Typed as LocationManager.Factory, unlike its neighbours, and cached with SingleCheck like
     * the assisted factories below it.
     */
    public final Provider<LocationManager.Factory> locationManagerFactory;
    /**
     * Typed as Object because the assisted map holds each factory as an untyped value. The
     * screen's creation callback casts it to the factory type it expects, just as LambdaDispatcher
     * id 11 casts the value to AtomViewModel.Factory.
     */
    public final Provider<Object> atomViewModelFactoryProvider;
    public final Provider<Object> bookReaderViewModelFactoryProvider;
    public final Provider<Object> customDetailViewModelFactoryProvider;
    public final Provider<Object> healthCareViewModelFactoryProvider;
    public final Provider<Object> homeViewModelFactoryProvider;
    public final Provider<Object> shopViewModelFactoryProvider;
    public final Provider<Object> videoViewModelFactoryProvider;
    public final Provider<Object> photoDetailViewModelFactoryProvider;
    public final Provider<Object> photoViewModelFactoryProvider;
    public final Provider<Object> pointCardViewModelFactoryProvider;
    public final Provider<Object> reviewDialogViewModelFactoryProvider;

    /**
     * Stores the four context values first and then makes all 35 providers. None of them is asked
     * for a value here, so creating a component builds no view model and no factory until the maps
     * are used.
     */
    public ViewModelBuilder(AppComponent appComponent, ScopedProviders scopedProviders, SavedStateHandle savedStateHandle,
            ViewModelLifecycle viewModelLifecycle) {
        this.appComponent = appComponent;
        this.scopedProviders = scopedProviders;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
        // Numbers 0 to 22 follow the order of the keys in getHiltViewModelMap. Adding a plainly
        // built view model needs a new number here, a field, a constant, and entries in that map
        // and in viewModelKeys.
        this.favoriteViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 0);
        this.form2ViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 1);
        this.homeThumbnailViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 2);
        this.legalViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 3);
        this.pdfJsReaderViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 4);
        this.scrollMenuFragmentViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 5);
        this.splashViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 6);
        this.welcomeActivityViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 7);
        this.welcomeWebViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 8);
        this.authViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 9);
        this.barcodeReaderHistoryViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 10);
        this.barcodeReaderViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 11);
        this.bookViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 12);
        this.couponDetailViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 13);
        this.couponViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 14);
        this.mainViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 15);
        this.moreViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 16);
        this.notificationViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 17);
        this.prSearchViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 18);
        this.productDetailViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 19);
        this.redirectViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 20);
        this.shopListViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 21);
        // The plainly built range ends at 22.
        this.shopMapViewModelProvider = new ViewModelSwitchProvider(appComponent, scopedProviders, this, 22);
        // From 23 on, each provider is wrapped in SingleCheck. The first get computes the object,
        // and later gets on this component return that same object without locking.
        this.locationManagerFactory = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 23));
        // Numbers 24 to 34 are the assisted factories, in the order of the keys in
        // getHiltViewModelAssistedMap.
        this.atomViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 24));
        this.bookReaderViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 25));
        this.customDetailViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 26));
        this.healthCareViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 27));
        this.homeViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 28));
        this.shopViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 29));
        this.videoViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 30));
        this.photoDetailViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 31));
        this.photoViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 32));
        this.pointCardViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 33));
        // 34 is the last number, so a new assisted factory takes the next one and needs a matching
        // entry in getHiltViewModelAssistedMap and viewModelKeys.
        this.reviewDialogViewModelFactoryProvider = SingleCheck.provider(new ViewModelSwitchProvider(appComponent, scopedProviders, this, 34));
    }

    /**
     * The view model classes Hilt's factory creates; every other class goes to the default
     * factory. Read by the activity and fragment components when they make that factory.
     */
    public static Map<Class<?>, Boolean> viewModelKeys() {
        // Every value is true, since only the presence of a key matters. The map is built anew on
        // each call. A view model added to either factory map also needs a line here; otherwise
        // its class is not found and the default factory handles it.
        return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(33)
                .put(FAVORITE_VIEW_MODEL, true)
                .put(FORM2_VIEW_MODEL, true)
                .put(HOME_THUMBNAIL_VIEW_MODEL, true)
                .put(LEGAL_VIEW_MODEL, true)
                .put(PDF_JS_READER_VIEW_MODEL, true)
                .put(SCROLL_MENU_FRAGMENT_VIEW_MODEL, true)
                .put(SPLASH_VIEW_MODEL, true)
                .put(WELCOME_ACTIVITY_VIEW_MODEL, true)
                .put(WELCOME_WEB_VIEW_MODEL, true)
                .put(AUTH_VIEW_MODEL, true)
                .put(BARCODE_READER_HISTORY_VIEW_MODEL, true)
                .put(BARCODE_READER_VIEW_MODEL, true)
                .put(BOOK_VIEW_MODEL, true)
                .put(COUPON_DETAIL_VIEW_MODEL, true)
                .put(COUPON_VIEW_MODEL, true)
                .put(MAIN_VIEW_MODEL, true)
                .put(MORE_VIEW_MODEL, true)
                .put(NOTIFICATION_VIEW_MODEL, true)
                .put(PR_SEARCH_VIEW_MODEL, true)
                .put(PRODUCT_DETAIL_VIEW_MODEL, true)
                .put(REDIRECT_VIEW_MODEL, true)
                .put(SHOP_LIST_VIEW_MODEL, true)
                .put(SHOP_MAP_VIEW_MODEL, true)
                .put(ATOM_VIEW_MODEL, true)
                .put(BOOK_READER_VIEW_MODEL, true)
                .put(CUSTOM_DETAIL_VIEW_MODEL, true)
                .put(HEALTH_CARE_VIEW_MODEL, true)
                .put(HOME_VIEW_MODEL, true)
                .put(SHOP_VIEW_MODEL, true)
                .put(VIDEO_VIEW_MODEL, true)
                .put(PHOTO_DETAIL_VIEW_MODEL, true)
                .put(PHOTO_VIEW_MODEL, true)
                .put(POINT_CARD_VIEW_MODEL, true)
                .put(REVIEW_DIALOG_VIEW_MODEL, true)
                .build());
    }

    /**
     * A new map on each call; each provider builds a new view model.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Holds only the 23 plainly built view models. Providers are stored, not called, so only
        // the one picked by the factory builds anything. For example, a lookup of
        // YLMainViewModel's class compares its name with MAIN_VIEW_MODEL and returns
        // mainViewModelProvider without loading any other listed class.
        return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(23)
                .put(FAVORITE_VIEW_MODEL, favoriteViewModelProvider)
                .put(FORM2_VIEW_MODEL, form2ViewModelProvider)
                .put(HOME_THUMBNAIL_VIEW_MODEL, homeThumbnailViewModelProvider)
                .put(LEGAL_VIEW_MODEL, legalViewModelProvider)
                .put(PDF_JS_READER_VIEW_MODEL, pdfJsReaderViewModelProvider)
                .put(SCROLL_MENU_FRAGMENT_VIEW_MODEL, scrollMenuFragmentViewModelProvider)
                .put(SPLASH_VIEW_MODEL, splashViewModelProvider)
                .put(WELCOME_ACTIVITY_VIEW_MODEL, welcomeActivityViewModelProvider)
                .put(WELCOME_WEB_VIEW_MODEL, welcomeWebViewModelProvider)
                .put(AUTH_VIEW_MODEL, authViewModelProvider)
                .put(BARCODE_READER_HISTORY_VIEW_MODEL, barcodeReaderHistoryViewModelProvider)
                .put(BARCODE_READER_VIEW_MODEL, barcodeReaderViewModelProvider)
                .put(BOOK_VIEW_MODEL, bookViewModelProvider)
                .put(COUPON_DETAIL_VIEW_MODEL, couponDetailViewModelProvider)
                .put(COUPON_VIEW_MODEL, couponViewModelProvider)
                .put(MAIN_VIEW_MODEL, mainViewModelProvider)
                .put(MORE_VIEW_MODEL, moreViewModelProvider)
                .put(NOTIFICATION_VIEW_MODEL, notificationViewModelProvider)
                .put(PR_SEARCH_VIEW_MODEL, prSearchViewModelProvider)
                .put(PRODUCT_DETAIL_VIEW_MODEL, productDetailViewModelProvider)
                .put(REDIRECT_VIEW_MODEL, redirectViewModelProvider)
                .put(SHOP_LIST_VIEW_MODEL, shopListViewModelProvider)
                .put(SHOP_MAP_VIEW_MODEL, shopMapViewModelProvider)
                .build());
    }

    /**
     * The assisted factory of each view model that takes arguments; the screen hands its
     * arguments to the factory through a creation callback.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Unlike getHiltViewModelMap, this calls get on every factory provider while building the
        // map, so the first call makes all 11 factories even though only one view model is being
        // created. Because SingleCheck keeps them, a second call on the same component returns the
        // same 11 objects and creates none. An AtomViewModel lookup yields the object from
        // atomViewModelFactoryProvider.
        return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(10)
                .put(ATOM_VIEW_MODEL, atomViewModelFactoryProvider.get())
                .put(BOOK_READER_VIEW_MODEL, bookReaderViewModelFactoryProvider.get())
                .put(CUSTOM_DETAIL_VIEW_MODEL, customDetailViewModelFactoryProvider.get())
                .put(HEALTH_CARE_VIEW_MODEL, healthCareViewModelFactoryProvider.get())
                .put(HOME_VIEW_MODEL, homeViewModelFactoryProvider.get())
                .put(SHOP_VIEW_MODEL, shopViewModelFactoryProvider.get())
                .put(VIDEO_VIEW_MODEL, videoViewModelFactoryProvider.get())
                .put(PHOTO_DETAIL_VIEW_MODEL, photoDetailViewModelFactoryProvider.get())
                .put(PHOTO_VIEW_MODEL, photoViewModelFactoryProvider.get())
                .put(POINT_CARD_VIEW_MODEL, pointCardViewModelFactoryProvider.get())
                .put(REVIEW_DIALOG_VIEW_MODEL, reviewDialogViewModelFactoryProvider.get())
                .build());
    }

    /**
     * Builder Hilt's view model factory uses; the handle and the lifecycle are required.
     */
    public static final class Builder implements ViewModelComponentBuilder {
        /**
         * The parent references come from the creator. The handle and lifecycle stay null until
         * their setters run, and build rejects either one left null.
         */
        public final AppComponent appComponent;
        public final ScopedProviders scopedProviders;
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public Builder(AppComponent appComponent, ScopedProviders scopedProviders) {
            this.appComponent = appComponent;
            this.scopedProviders = scopedProviders;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle savedStateHandle) {
            // A null handle fails here with NullPointerException, at the call that passed it.
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // A null lifecycle fails the same way, when it is set rather than at build.
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each check throws IllegalStateException naming the missing type. The handle is
            // checked first, so if neither was set the message names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Returns a new component on each build, so each view model gets its own providers and
            // its own set of cached factories.
            return new ViewModelBuilder(appComponent, scopedProviders, savedStateHandle, viewModelLifecycle);
        }
    }
}

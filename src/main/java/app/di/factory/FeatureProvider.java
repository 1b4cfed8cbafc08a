/*
 * Supplies objects for one binding chosen when the provider is built, as a Dagger Provider whose
 * get() builds the value each time it is called. The constructor fixes a module, a binding index
 * and a kind. get() uses the kind to pick the module type and the index to pick the binding. Each
 * binding pulls its inputs from the module's fields and providers and from providers held on the
 * shared AppComponent. So the same class serves many bindings, told apart only by the two
 * integers.
 */
package app.di.factory;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.di.ActivityModule_PermissionManagerFactory;
import li.yapp.sdk.di.FragmentModule_PermissionManagerFactory;
import li.yapp.sdk.features.atom.presentation.view.builder.ErrorViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ProgressViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.ButtonBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.CarouselBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.HealthCareBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.HorizontalScrollBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.PointCardBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleButtonBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.VideoPlayerBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.EmptyItemViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.ImageItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.TextItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemDComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemEComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VideoItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.page.BasicPageViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.space.MainSpaceViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.initializer.block.HealthCareBlockInitializer;
import li.yapp.sdk.features.healthcare.di.HealthCareModule_ProvideHealthCarePermissionCheckerFactory;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;
import li.yapp.sdk.features.notification.presentation.util.NotificationDialogRequestReceiver;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository;
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase;

/**
 * One instance stands for one binding; all four fields are final, so the binding a provider
 * answers for never changes after construction.
 */
public final class FeatureProvider implements Provider {
    /**
     * Shared source of component-wide providers and modules; every fragment branch and activity
     * index 2 read from it.
     */
    public final AppComponent component;
    /**
     * Selects the module branch in get(): 0 treats the module as an ActivityModule, and every
     * other value treats it as a FragmentModule.
     */
    public final int kind;
    /**
     * Held as the base type and cast in get() according to kind, so a kind that does not match the
     * module's real class fails with a ClassCastException on the first get().
     */
    public final ModuleBase module;
    /**
     * Binding number within the chosen branch; activity bindings use 0 to 2 and fragment bindings
     * use 0 to 33, and anything else makes get() throw AssertionError.
     */
    public final int index;

    /**
     * The argument order (component, module, index, kind) differs from the order the fields are
     * assigned in. Callers must pass index before kind.
     */
    public FeatureProvider(AppComponent component, ModuleBase module, int index, int kind) {
        this.kind = kind;
        this.component = component;
        this.module = module;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Two-level dispatch: the outer switch fixes the module type and the inner switch fixes
        // the binding. For example, kind 1 with index 12 reaches the fragment branch and returns a
        // new HealthCareBlockViewBuilder.
        switch (this.kind) {
            case 0:
                ActivityModule activityModule = (ActivityModule) this.module;
                switch (this.index) {
                    case 0:
                        // The activity permission manager gets its activity through
                        // activityProvider.get(), whereas the fragment binding at index 0 reads
                        // the fragment field directly.
                        return ActivityModule_PermissionManagerFactory.permissionManager(activityModule.host, activityModule.activityProvider.get());
                    case 1:
                        Activity activity = activityModule.activity;
                        FragmentActivity fragmentActivity;
                        // Exposes the host activity as a FragmentActivity. A plain Activity makes
                        // the cast fail, and the failure is rethrown as an IllegalStateException
                        // naming the activity.
                        try {
                            fragmentActivity = (FragmentActivity) activity;
                        } catch (ClassCastException e) {
                            throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
                        }
                        // A null activity passes the cast above unchanged, so this check is what
                        // stops a null from leaving the provider.
                        Preconditions.checkNotNullFromProvides(fragmentActivity);
                        return fragmentActivity;
                    case 2:
                        Activity activity2 = activityModule.activity;
                        AppComponent appComponent = this.component;
                        // Combines the activity from the module with two use cases taken from the
                        // component, each fetched again on every get().
                        return new NotificationDialogRequestReceiver(activity2, appComponent.notificationHistoryUseCaseProvider.get(), appComponent.readNotificationUseCaseProvider.get());
                    default:
                        // The unknown index is carried in the error so a misnumbered provider
                        // shows which binding it asked for.
                        throw new AssertionError(this.index);
                }
            default:
                FragmentModule fragmentModule = (FragmentModule) this.module;
                int i = this.index;
                AppComponent appComponent2 = this.component;
                switch (i) {
                    case 0:
                        return FragmentModule_PermissionManagerFactory.permissionManager(fragmentModule.host, fragmentModule.fragment);
                    case 1:
                        Fragment fragment = fragmentModule.fragment;
                        // Gets the permission manager through the module's provider rather than
                        // building one here. Depending on what that provider returns, this block
                        // initializer can share the same manager as other consumers of that
                        // provider.
                        PermissionManager permissionManager = fragmentModule.permissionManagerProvider.get();
                        HealthCareUseCase healthCareUseCase = appComponent2.healthCareUseCaseProvider.get();
                        // The application context is fetched and null-checked before the
                        // permission checker is built. The checker factory therefore never
                        // receives a null context.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent2.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        return new HealthCareBlockInitializer(fragment, permissionManager, healthCareUseCase, HealthCareModule_ProvideHealthCarePermissionCheckerFactory.provideHealthCarePermissionChecker(appComponent2.healthCareModule, context), appComponent2.permissionSerialExecutorProvider.get());
                    case 2:
                        return new ProgressViewBuilder();
                    case 3:
                        return new ErrorViewBuilder();
                    case 4:
                        // Builders at indices 4, 5, 9 and 10 take fragmentModule.pageContext(),
                        // which is evaluated again on each get(). The simple builders take no
                        // arguments.
                        return new BasicPageViewBuilder(fragmentModule.pageContext());
                    case 5:
                        return new MainSpaceViewBuilder(fragmentModule.pageContext());
                    case 6:
                        return new TitleBlockViewBuilder();
                    case 7:
                        return new TitleButtonBlockViewBuilder();
                    case 8:
                        return new ButtonBlockViewBuilder();
                    case 9:
                        return new HorizontalScrollBlockViewBuilder(fragmentModule.pageContext());
                    case 10:
                        return new CarouselBlockViewBuilder(fragmentModule.pageContext());
                    case 11:
                        return new PointCardBlockViewBuilder();
                    case 12:
                        return new HealthCareBlockViewBuilder(appComponent2.healthCareDataSourceProvider.get(), appComponent2.application());
                    case 13:
                        // Both video builders, here and at index 25, get their player pool from
                        // the same component provider, exoPlayerInstancePoolProvider.
                        return new VideoPlayerBlockViewBuilder(appComponent2.exoPlayerInstancePoolProvider.get());
                    case 14:
                        return new EmptyItemViewBuilder();
                    case 15:
                        return new HorizontalItemAComposeViewBuilder();
                    case 16:
                        return new HorizontalItemBComposeViewBuilder();
                    case 17:
                        return new HorizontalItemCComposeViewBuilder();
                    case 18:
                        return new VerticalItemAComposeViewBuilder();
                    case 19:
                        return new VerticalItemBComposeViewBuilder();
                    case 20:
                        return new VerticalItemCComposeViewBuilder();
                    case 21:
                        return new VerticalItemDComposeViewBuilder();
                    case 22:
                        return new VerticalItemEComposeViewBuilder();
                    case 23:
                        return new ImageItemAComposeViewBuilder();
                    case 24:
                        return new TextItemAComposeViewBuilder();
                    case 25:
                        return new VideoItemAComposeViewBuilder(appComponent2.exoPlayerInstancePoolProvider.get());
                    case 26:
                        return new CardItemAComposeViewBuilder();
                    case 27:
                        return new CardItemBComposeViewBuilder();
                    case 28:
                        return new CardItemCComposeViewBuilder();
                    case 29:
                        // Indices 29 to 31 form a chain. The use case takes a repository from the
                        // module, the repository takes a remote data source from the module, and
                        // the remote source takes a service from the component.
                        return new YLPhotoFrameUseCase(fragmentModule.repositoryProvider.get());
                    case 30:
                        return new YLPhotoFrameRepository(fragmentModule.remoteDataSourceProvider.get());
                    case 31:
                        return new YLPhotoFrameRemoteDataSource(appComponent2.serviceProvider.get());
                    case 32:
                        // Indices 32 and 33 pass this provider itself, so the created object can
                        // reach the component and module through the public fields.
                        return new ComponentProvider(this);
                    case 33:
                        return new ShopViewModelFactoryProvider(this);
                    default:
                        // Reached for any fragment index above 33 or below 0, since no case covers
                        // those values.
                        throw new AssertionError(this.index);
                }
        }
    }
}

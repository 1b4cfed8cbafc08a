/*
 * Creates and holds one activity-retained graph from the application component and a saved-state
 * holder. It caches a lifecycle object and a main use case for as long as it lives.
 * activityComponentBuilder gives each activity component both the application component and this
 * object, so whatever is cached here is shared by every activity component built from it. Builder
 * requires the holder before build, and ActivityBuilder requires the activity; each fails fast on
 * null.
 */
package app.di.factory;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import li.yapp.sdk.core.domain.usecase.YLMainUseCase;

/**
 * The activity-retained component: lives in a view model of the activity, so it survives
 * configuration changes. Holds what an activity and its view models share across them, and builds
 * the activity components.
 */
public final class ScopedProviders implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent appComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * DoubleCheck makes the first get create the value. Every later get returns that same object,
     * even when called from several threads at once, and getActivityRetainedLifecycle relies on
     * this.
     */
    public final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
    public final Provider<YLMainUseCase> ylMainUseCaseProvider;

    public ScopedProviders(AppComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
        // Indices 0 and 1 are all that tell the two RetainedProvider instances apart. Nothing is
        // created here; each value is made on its first get.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedProvider(this, 0));
        this.ylMainUseCaseProvider = DoubleCheck.provider(new RetainedProvider(this, 1));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Returns a new builder on each call that shares only the parent references, so two calls
        // yield two separate activity components over one retained graph.
        return new ActivityBuilder(appComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return activityRetainedLifecycleProvider.get();
    }

    /**
     * Builder the Hilt runtime uses from the application component; the holder is required.
     */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;
        public SavedStateHandleHolder savedStateHandleHolder;

        public Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Builder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // A null holder fails here with NullPointerException instead of inside build.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws IllegalStateException if the setter was never called.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ScopedProviders(appComponent, savedStateHandleHolder);
        }
    }

    /**
     * Builds the component of one activity; the activity is required.
     */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ScopedProviders scopedProviders;
        public Activity activity;

        public ActivityBuilder(AppComponent appComponent, ScopedProviders scopedProviders) {
            this.appComponent = appComponent;
            this.scopedProviders = scopedProviders;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            // A null activity fails here, and build throws IllegalStateException if this setter
            // was skipped.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each activity component gets its own new li.yapp.sdk.di.ActivityModule instance.
            return new ActivityModule(appComponent, scopedProviders, new li.yapp.sdk.di.ActivityModule(), activity);
        }
    }
}

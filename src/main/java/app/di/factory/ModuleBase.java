package app.di.factory;

/**
 * What the activity and fragment components share: the application component and the
 * activity-retained component they hang below. FeatureProvider takes either one and reads the
 * concrete type from its kind.
 */
public abstract class ModuleBase {
    public final AppComponent appComponent;
    public final ScopedProviders scopedProviders;

    public ModuleBase(AppComponent appComponent, ScopedProviders scopedProviders) {
        this.appComponent = appComponent;
        this.scopedProviders = scopedProviders;
    }
}

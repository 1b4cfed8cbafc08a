package li.yapp.sdk

import com.google.firebase.FirebaseApp
import app.di.factory.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import li.yapp.sdk.analytics.AnalyticsManager

/**
 * The app's Application: builds the [AppComponent], which the Hilt runtime reaches through
 * [componentManager] from every activity, fragment and view model, and hands its dependencies to
 * [BaseApplication] before the base start-up runs.
 */
class YLApplication : BaseApplication(), GeneratedComponentManagerHolder {
    private val componentManager: ApplicationComponentManager = AppComponent.componentManager(this)

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Firebase starts from the project settings in the resources (google_services.xml);
        // the analytics proxy built below needs it.
        FirebaseApp.initializeApp(this)
        // BaseApplication.onCreate reads the lateinit fields, so they are set first.
        val component = generatedComponent() as AppComponent
        component.injectBaseApplication(this)
        AnalyticsManager.firebaseAnalyticsProxy = component.firebaseAnalyticsProxyProvider.get()
        AnalyticsManager.yappliDataHubProxy = component.yappliDataHubProxyProvider.get()
        super.onCreate()
    }
}

package li.yapp.sdk.di

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.util.RuntimeChecker

/**
 * Checks of the device and the app's setup, made when asked, as Play services can be updated
 * while the app runs.
 */
@Module
@InstallIn(SingletonComponent::class)
class RuntimeConfigModule {
    @Provides
    fun provideRuntimeChecker(@ApplicationContext context: Context): RuntimeChecker = object : RuntimeChecker {
        override fun isCloudMessagingAvailable(): Boolean =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS &&
                FirebaseApp.getApps(context).isNotEmpty()
    }
}

package li.yapp.sdk.di

import android.app.DownloadManager
import android.content.Context
import android.webkit.CookieManager
import androidx.room.Room
import coil.ImageLoader
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.support.YLTangerine
import li.yapp.stubs.location.LocationStandIn
import okhttp3.OkHttpClient

/**
 * The application-wide system services and library clients.
 */
@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {
    @Provides
    fun downloadManager(@ApplicationContext context: Context): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Coil loads through the app's OkHttp client, so images share its cache and interceptors.
     */
    @Provides
    @Singleton
    fun provideCoilImageLoader(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient,
    ): ImageLoader = ImageLoader.Builder(context)
        .okHttpClient(okHttpClient)
        .build()

    /** The process-wide cookie store the web views use. */
    @Provides
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    @Provides
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
        LocationStandIn.fusedLocationProviderClient(context)

    /** The same Gson the app uses everywhere for its own JSON. */
    @Provides
    fun provideGson(): Gson = YLGsonUtil.gson()

    @Provides
    fun provideSettingsClient(@ApplicationContext context: Context): SettingsClient =
        LocationStandIn.settingsClient(context)

    /**
     * The app's database. Room makes its implementation from RoomDatabaseConfiguration; there is
     * one database per process.
     */
    @Provides
    @Singleton
    fun provideRoom(@ApplicationContext context: Context): RoomDatabaseConfiguration =
        Room.databaseBuilder(context, RoomDatabaseConfiguration::class.java, DATABASE_NAME).build()

    /** The Tangerine (beacon) features: the bundled module, or the disabled default. */
    @Provides
    @Singleton
    fun provideTangerine(): YLTangerine = YLTangerine.resolve()

    private companion object {
        const val DATABASE_NAME = "yappli_database"
    }
}

/*
 * Hilt module in the singleton component that supplies the health-care data source and permission
 * checker, both built from the application context.
 */
package li.yapp.sdk.features.healthcare.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.healthcare.data.HealthCareDummyDataSource
import li.yapp.sdk.features.healthcare.data.HealthConnectDataSource
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import javax.inject.Singleton

/**
 * The data source reads Health Connect, wrapped so that a screen can be switched to dummy steps.
 */
@Module
@InstallIn(SingletonComponent::class)
class HealthCareModule {
    /**
     * Scoped as a singleton, so every injection shares one HealthCareDummyDataSource and its
     * per-screen dummy switches; a new instance would start with none switched.
     */
    @Provides
    @Singleton
    fun provideHealthCareDataSource(
        @ApplicationContext context: Context,
        @ApplicationCoroutineScope @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    ): HealthCareDataSource = HealthCareDummyDataSource(HealthConnectDataSource(context))

    /**
     * Not scoped, so each injection gets a new checker.
     */
    @Provides
    fun provideHealthCarePermissionChecker(
        @ApplicationContext context: Context,
    ): HealthCarePermissionChecker = HealthCarePermissionChecker(context)
}

/*
 * Provides the application-wide CoroutineScope and the Default, IO and Main dispatchers in the
 * singleton component. Each one is bound under its qualifier from Qualifiers.kt or
 * DispatcherQualifiers.kt, so a class injects a dispatcher by qualifier instead of naming
 * Dispatchers directly.
 */
package li.yapp.sdk.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The dispatchers and the application-wide scope. The scope's SupervisorJob keeps one failed
 * child from cancelling the others.
 */
@Module
@InstallIn(SingletonComponent::class)
class CoroutineModule {
    /**
     * The scope is a singleton, so every injector shares one. Its job has no parent, so nothing
     * here cancels it, and its work runs on Dispatchers.Default unless a launch names another
     * dispatcher.
     */
    @Provides
    @Singleton
    @ApplicationCoroutineScope
    fun provideApplicationCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}

package li.yapp.sdk.di

import javax.inject.Qualifier

/** The scope that lives as long as the application. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationCoroutineScope

/** Dispatchers.Default, injectable so that tests can replace it. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher

package li.yapp.sdk.di

import javax.inject.Qualifier

/** Dispatchers.IO, injectable so that tests can replace it. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher

/** Dispatchers.Main, injectable so that tests can replace it. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher

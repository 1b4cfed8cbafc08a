package li.yapp.sdk.core.domain.usecase

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/** The app-wide design, from the latest layout. */
class GetApplicationDesignSettingsUseCase(
    private val repository: ApplicationDesignSettingsRepository
) {
    /** Suspends until the first layout has been loaded. */
    suspend fun get(): ApplicationDesignSettings = repository.get()

    /** Null until the first layout has been loaded. */
    fun getOrNull(): ApplicationDesignSettings? = repository.getOrNull()

    fun observe(): Flow<ApplicationDesignSettings> = repository.observe()
}

package li.yapp.sdk.features.photoframe.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON

/**
 * The photo frame feed. [checkUpdate] fetches it in the background and publishes it in
 * [photoFrameData] when it differs from the one already published.
 */
@Instrumented
class YLPhotoFrameRemoteDataSource(
    val service: YLService,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Null until the first fetch ends. */
    val _photoFrameData = MutableStateFlow<Result<Cacheable<YLPhotoFrameJSON>>?>(null)

    val photoFrameData: Flow<Result<Cacheable<YLPhotoFrameJSON>>> = _photoFrameData.filterNotNull()

    /**
     * Fetches the feed at [photoFrameUID] in the background. New data is published; data equal to
     * the published one is published again only when it came from the cache. A failure is
     * published as a failure.
     */
    fun checkUpdate(photoFrameUID: String) {
        scope.launch {
            runCatching { service.requestPhotoFrameLayout(photoFrameUID) }
                .mapCatching { response -> response.cacheableData() }
                .onSuccess { cacheable ->
                    if (isUpdateCache(cacheable.get())) {
                        LogInstrumentation.d(TAG, "[checkUpdate] update needed")
                        _photoFrameData.value = Result.success(cacheable)
                    } else if (cacheable.isCache) {
                        _photoFrameData.value = Result.success(cacheable)
                    }
                }
                .onFailure { error ->
                    _photoFrameData.value = Result.failure(error)
                }
        }
    }

    /** True when [json] differs from the feed published last (or none was published). */
    fun isUpdateCache(json: YLPhotoFrameJSON): Boolean {
        val current = _photoFrameData.value?.getOrNull()?.get() ?: return true
        val gson = YLGsonUtil.gson()
        return gson.toJson(json) != gson.toJson(current)
    }

    companion object {
        const val TAG = "YLPhotoFrameRemoteDataSource"
    }
}

/*
 * Requests the photo frame layout for a UID, wraps it as cacheable data, and writes the result
 * into the source's _photoFrameData state. When no update is needed, a value is still written if
 * it came from cache.
 */
package app.photoframe.mapper

import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * フォトフレームのデータを取得し、キャッシュの更新が必要かどうかをチェックする
 * キャッシュの更新が必要であれば、最新のフレームデータがstateにセットされる
 */
private suspend fun CoroutineScope.PhotoFrameUpdateChecker(source: YLPhotoFrameRemoteDataSource,photoFrameUID: String){
	// Failures from the request or from cacheableData are both caught here and end up as a failure
	// result in the state.
	source.runCatching {
		service.requestPhotoFrameLayout(photoFrameUID)
	}
		.mapCatching { result ->
			result.cacheableData()
		}.onSuccess { cacheable ->
			// success
			if (source.isUpdateCache(cacheable.get())) {
				// Reached only when isUpdateCache returns true for the fetched data.
				LogInstrumentation.d(YLPhotoFrameRemoteDataSource.TAG, "[checkUpdate] 更新必要")
				// 新しいデータをFloweに流す
				source._photoFrameData.value = Result.success(cacheable)
			} else {
				// キャッシュと同じだったから何もしない
				if (cacheable.isCache) {
					// でもキャッシュとして持っているだけだから一回だけは流す
					source._photoFrameData.value = Result.success(cacheable)
				}
			}
		}.onFailure { error ->
			source._photoFrameData.value = Result.failure(error)
		}
}

package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.MutableStateFlow
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource

/**
 * Keeps the server's copy of the member id (set by the web pages through the JavaScript bridge)
 * in step with the one stored on the device.
 */
class MemberIdSyncRepository(
    private val remoteDataSource: MemberIdSyncRemoteDataSource,
    private val defaultManager: YLDefaultManager,
) {
    /**
     * Marks whether the stored member id has been sent. Every instance shares the mark, as they
     * share the stored id.
     */
    suspend fun updateMemberIdSynced(synced: Boolean) {
        memberIdSynced.emit(synced)
    }

    /**
     * Sends the stored member id unless it has been sent since the mark was last cleared; on
     * success the id counts as sent.
     */
    suspend fun syncMemberIdIfNeeded(): Result<Unit> {
        if (memberIdSynced.value) return Result.success(Unit)
        return remoteDataSource.syncMemberId(defaultManager.externalMemberId).onSuccess {
            memberIdSynced.emit(true)
        }
    }

    companion object {
        private val memberIdSynced = MutableStateFlow(false)
    }
}

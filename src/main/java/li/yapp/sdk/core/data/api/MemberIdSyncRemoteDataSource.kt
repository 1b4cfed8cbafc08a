/*
 * Sends the current member ID to the API and wraps the outcome in a Result.
 */
package li.yapp.sdk.core.data.api

import javax.inject.Inject
import li.yapp.sdk.core.data.api.request.MemberIdRequestBody
import li.yapp.sdk.core.data.api.service.YLService

class MemberIdSyncRemoteDataSource @Inject constructor(
    private val service: YLService
) {
    suspend fun syncMemberId(currentMemberId: String): Result<Unit> {
        // An empty ID is sent as null, e.g. "" becomes MemberIdRequestBody(null).
        val id = currentMemberId.ifEmpty { null }
        return try {
            val response = service.syncMemberId(MemberIdRequestBody(id))
            Result.success(response)
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions are logged and returned as a failure rather than thrown.
            Result.failure(e)
        }
    }
}

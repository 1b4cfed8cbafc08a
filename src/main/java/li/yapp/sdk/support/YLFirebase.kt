/*
 * Reads Firebase Cloud Messaging registration details: the push token asynchronously and the
 * sender ID synchronously.
 */
package li.yapp.sdk.support

import com.google.firebase.FirebaseApp
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Instrumented
class YLFirebase {

    companion object {
        const val TAG = "YLFirebase"
    }

    /**
     * Bridges the Task callback into a coroutine; a failed task resumes with an empty string
     * rather than throwing.
     */
    suspend fun getToken(): String = suspendCoroutine { continuation ->
        LogInstrumentation.d(TAG,"[getToken]")
        com.google.firebase.messaging.FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            continuation.resume(if (task.isSuccessful) task.result else "")
        }
    }

    fun getSenderId(): String {
        val senderId = FirebaseApp.getInstance().options?.gcmSenderId
        // An absent options object or sender ID also yields an empty string.
        return senderId ?: ""
    }
}

package li.yapp.sdk.features.auth.data.firebase

import android.os.Handler
import android.os.Looper
import kotlin.concurrent.thread
import li.yapp.stubs.auth.FirebaseAuthStandIn

/**
 * The app's sign-in with an ID (an email address) and a password, through Firebase
 * Authentication. Like Firebase's calls, each asks the service on a thread of its own, and like
 * Firebase's listeners, the callbacks run on the main thread.
 */
object YLFirebaseAuthentication {
    private val auth: FirebaseAuthStandIn
        get() = FirebaseAuthStandIn.getInstance()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Signs in; the callback gets true when the ID and password belong to an account. */
    fun signIn(id: String, password: String, callback: (Boolean) -> Unit) {
        thread {
            val isSuccess = auth.signInWithEmailAndPassword(id, password)
            mainHandler.post { callback(isSuccess) }
        }
    }

    /** Asks for a password reset mail to [email]; the callback gets true when it was sent. */
    fun sendPasswordResetEmail(email: String, callback: (Boolean) -> Unit) {
        thread {
            val isSuccess = auth.sendPasswordResetEmail(email)
            mainHandler.post { callback(isSuccess) }
        }
    }

    /** The signed-in user's email; null when no one is signed in. */
    fun currentUserEmail(): String? = auth.currentUserEmail

    fun signOut() {
        auth.signOut()
    }
}

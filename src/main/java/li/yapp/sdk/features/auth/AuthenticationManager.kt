package li.yapp.sdk.features.auth

import android.content.Context
import android.os.Handler
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseAuthentication

/**
 * The sign-in session of apps that need a sign-in (see [YLFirebaseAuthentication]).
 */
class AuthenticationManager(context: Context) {
    private val mainHandler = Handler(context.mainLooper)

    fun isSignedIn(): Boolean = YLFirebaseAuthentication.currentUserEmail() != null

    /** The signed-in user's email; null when no one is signed in. */
    fun getEmail(): String? = YLFirebaseAuthentication.currentUserEmail()

    /** Signs out; [onComplete] runs on the main thread once the session is gone. */
    fun signOut(onComplete: () -> Unit) {
        YLFirebaseAuthentication.signOut()
        mainHandler.post { onComplete() }
    }
}

package li.yapp.sdk.core.util

/** Tells what the environment the app runs in can do. */
interface RuntimeChecker {
    /**
     * True when Firebase Cloud Messaging can be used: Google Play services are there and Firebase
     * has been set up for the app.
     */
    fun isCloudMessagingAvailable(): Boolean
}

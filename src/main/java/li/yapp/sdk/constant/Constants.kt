/*
 * Holds shared compile-time constants in a companion object, so they are read as Constants.NAME
 * without creating an instance. They cover the time zone, directory names, Lottie asset names,
 * delays, cache folders, cache size limits and playback volumes.
 */
package li.yapp.sdk.constant

class Constants {

    companion object {
        const val TIME_ZONE_ID_JAPAN = "Asia/Tokyo"
        const val DIRECTORY_SHARED_IMAGES = "images"
        const val DIRECTORY_SHARED_VIDEOS = "videos"
        const val DEBUG_CHECKBOX_KEY = "debug_use_request_cache_only"


        const val LOTTIE_HEART_OFF = "lottie_heart_off.json"
        const val LOTTIE_HEART_ON = "lottie_heart_on.json"

        const val DELAY_MILLIS_500 = 500L
        const val DELAY_MILLIS_1000 = 1000L
        const val DELAY_MILLIS_1500 = 1500L

        const val CACHE_DIR_TMP = "tmp"
        const val CACHE_DIR_VIDEO = "video_cache"
        const val CACHE_DIR_VIDEO_ROOT = "video"
        /**
         * 1024 × 1024 × 1024 = 1,073,741,824 bytes (1 GiB).
         */
        const val MAX_SIZE_VIDEO_CACHE_DIR = 1024L * 1024L * 1024L
        /**
         * 1024 × 1024 × 100 = 104,857,600 bytes (100 MiB).
         */
        const val MAX_SIZE_VIDEO_CACHE_FILE = 1024L * 1024L * 100L

        const val CACHE_DIR_AUTH_VIDEO = "login_video_cache"
        const val CACHE_DIR_POINT_CARD_VIDEO = "point_card_video_cache"
        const val CACHE_DIR_AR_VIDEO = "ar_video_cache"
        const val CACHE_DIR_MUSIC = "music_cache"
        const val CACHE_DIR_API_REQUEST = "request_cache"

        /**
         * Volumes run from 0.0f (silent) to 1.0f (full), so these values mute or fully enable each
         * kind of playback.
         */
        const val VOLUME_AUTH_VIDEO = 0.0f
        const val VOLUME_POINT_CARD_VIDEO = 0.0f
        const val VOLUME_AR_VIDEO = 1.0f
        const val VOLUME_MUSIC = 1.0f
        const val VOLUME_VIDEO = 0.0f
    }

    /**
     * Declared outside the companion, so it is referenced as Constants.ApiName.POINT_CARD2.
     */
    object ApiName {
        const val POINT_CARD2 = "pointcard2"
    }
}

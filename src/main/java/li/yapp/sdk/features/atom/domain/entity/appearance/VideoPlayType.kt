package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * When a video starts: on its own once shown ([AUTO]) or on a tap ([MANUAL]).
 */
enum class VideoPlayType {
    AUTO,
    MANUAL,
}

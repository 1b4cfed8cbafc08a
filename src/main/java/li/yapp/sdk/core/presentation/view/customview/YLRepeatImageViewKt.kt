package li.yapp.sdk.core.presentation.view.customview

/**
 * 画像をロード
 * @param url 画像URL
 * @param repeat trueであれば繰り返し表示
 */
@Suppress("unused")
fun YLRepeatImageView.loadImage(url: String?, repeat: Boolean) {
    // Null and empty both reset, which drops the held bitmap (Glide owns and recycles it).
    if (url.isNullOrEmpty()) {
        resetBackGroundImage()
    } else {
        setRepeatImage(url, repeat)
    }
}

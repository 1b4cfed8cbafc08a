/*
 * Lets code that holds this WebView read enableSwipeRefresh to learn whether the page has
 * over-scrolled. onOverScrolled sets the flag and the next ACTION_UP touch clears it, so it stays
 * true until the finger is next lifted.
 */
package li.yapp.sdk.features.webview.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * SwipeRefreshLayout経由で利用されるWebView
 */
class YLSwipeRefreshWebView: WebView {

    /**
     * SwipeRefreshLayoutが有効であるか
     */
    var enableSwipeRefresh = false

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // オーバースクロールしたらSwipeRefreshを有効化
        enableSwipeRefresh = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // スクロールを完了してActionがUpになったらEnableSwipeRefreshをFalseにする
        when(event?.action) {
            MotionEvent.ACTION_UP -> {
                enableSwipeRefresh = false
            }
        }
        // The flag is cleared before delegating, so the WebView still handles the up event and its
        // result is returned unchanged.
        return super.onTouchEvent(event)
    }
}

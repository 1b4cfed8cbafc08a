/*
 * Holds one coupon's display data for a list cell. Constructor fields carry the coupon and its
 * settings, while MutableLiveData fields hold values for the view to observe, which this class
 * never sets itself. Clicks reach onCouponClick and onFavoriteClick, which hand the cell to the
 * attached Callback, so they only log until one is set.
 */
package li.yapp.sdk.features.coupon.domain

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.model.gson.YLLink

@Instrumented
data class YLCouponCell(
    var coupon: YLCoupon,
    var isFavorite: Boolean,
    var margin: Int,
    var favoriteIconUrl: String,
    var unFavoriteIconUrl: String,
    var isCountdownCoupon: Boolean,
    var isCountdownCouponStarted: Boolean,
    var countdownTime: Int,
    val showCountdownTime: Boolean,
    var usedText: String,
    var expiredText: String,
    var needsRegistration: Boolean,
    var registrationLinks: List<YLLink>,
    var link: YLLink,
    var designConfig: DesignConfig,
) {

    /**
     * Color settings: the constructor Ints default to 0, and the LiveData colors hold no value
     * until something posts one.
     */
    data class DesignConfig(
        // 有効期限カラー
        var expirationLongDateColor: Int = 0,
        var expirationShortDateColor: Int = 0,
        // マスクカラー
        var maskUsedColor: Int = 0,
        var maskRegistrationColor: Int = 0,
    ) {
        // タイトルカラー
        val titleBackgroundColor = MutableLiveData<Int>()
        val titleColor = MutableLiveData<Int>()
        val titleNoImageColor = MutableLiveData<Int>()
        // 有効期限カラー
        val expirationBackgroundColor = MutableLiveData<Int>()
        val expirationLabelColor = MutableLiveData<Int>()
        val expirationDateColor = MutableLiveData<Int>()
        // 使用済カラー
        val usedLabelColor = MutableLiveData<Int>()
        val usedDateColor = MutableLiveData<Int>()
        // マスクカラー
        val maskColor = MutableLiveData<Int>()
        // 会員申し込み
        val registrationBackgroundColor = MutableLiveData<Int>()
        val registrationMessageColor = MutableLiveData<Int>()
        val registrationLinkColor = MutableLiveData<Int>()
    }

    /**
     * Each starts with no value, and since these are not constructor parameters, the data class's
     * equals, hashCode and copy ignore them.
     */
    val imageUrl = MutableLiveData<String?>()
    val imageVisibility = MutableLiveData<Int?>()
    val textOnlyImageUrl = MutableLiveData<String?>()
    val textOnlyImageVisibility = MutableLiveData<Int?>()
    val title = MutableLiveData<String?>()
    val titleVisibility = MutableLiveData<Int?>()
    val favoriteVisibility = MutableLiveData<Int?>()
    val expirationDateLabel = MutableLiveData<String?>()
    val expirationDate = MutableLiveData<String?>()
    val usedDate = MutableLiveData<String?>()
    val usedVisibility = MutableLiveData<Int?>()
    val usedLabelText = MutableLiveData<String?>()
    val maskVisibility = MutableLiveData<Int?>()
    val registrationVisibility = MutableLiveData<Int?>()

    /**
     * Also outside the constructor, so copy() yields a cell with no callback.
     */
    var callback: Callback? = null

    /**
     * Forwards the clicked view and this cell, and does nothing but log when no callback is set.
     */
    fun onCouponClick(v: View) {
        LogInstrumentation.d(TAG, "[onCouponClick]")
        callback?.redirect(v, this)
    }

    fun onFavoriteClick() {
        LogInstrumentation.d(TAG, "[onFavoriteClick]")
        callback?.switchFavorite(this)
    }

    /**
     * Receiver of both click events; redirect accepts a null view, although onCouponClick always
     * passes one.
     */
    interface Callback {
        fun redirect(v: View?, couponCell: YLCouponCell)

        fun switchFavorite(couponCell: YLCouponCell)
    }

    companion object {
        const val TAG = "YLCouponCell"
    }
}

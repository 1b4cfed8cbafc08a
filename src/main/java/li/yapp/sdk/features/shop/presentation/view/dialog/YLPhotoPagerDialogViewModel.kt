/*
 * Holds the indicator state and colours for YLPhotoPagerDialog as LiveData. It is a plain class
 * created in a field of the dialog, so each dialog instance has its own.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.graphics.Color
import androidx.lifecycle.MutableLiveData

internal class YLPhotoPagerDialogViewModel {

    val indicatorVisibility = MutableLiveData<Int>()
    val indicatorText = MutableLiveData<String>()

    val designConfig = DesignConfig()
    /**
     * Defaults are a dark gray window background, a black indicator background and a white close
     * icon.
     */
    class DesignConfig {
        val backGroundColor = MutableLiveData<Int>().apply { this.value = Color.parseColor("#333333") }
        val indicatorBackGroundColor = MutableLiveData<Int>().apply { this.value = Color.parseColor("#000000") }
        val iconColor = MutableLiveData<Int>().apply { this.value = Color.parseColor("#FFFFFF") }
    }
}

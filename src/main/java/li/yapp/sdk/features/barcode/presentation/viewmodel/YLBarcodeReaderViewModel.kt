package li.yapp.sdk.features.barcode.presentation.viewmodel

import android.app.Application
import android.util.Size
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo

/**
 * バーコードリーダー画面のViewModel: the reader's state (waiting for the camera permission, ready,
 * or without a usable camera) and the torch (light button) state.
 */
class YLBarcodeReaderViewModel(
    application: Application,
    private val historyRepository: YLBarcodeReaderHistoryRepository,
) : AndroidViewModel(application) {

    /** The reader's state; the camera preview is bound only in [BarcodeReaderReady]. */
    sealed class State {
        /** Waiting for the camera permission. */
        data object Initial : State()

        /** The camera may be used: the preview and the capture frame are shown. */
        data object BarcodeReaderReady : State()

        /** The camera permission was refused. */
        data object PermissionDenied : State()

        /** No camera could be bound. */
        data object CameraNotDetected : State()
    }

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state.asStateFlow()

    private val _isOnLightButton = MutableStateFlow(false)

    /** Whether the torch is on, as the camera reports it. */
    val isOnLightButton: StateFlow<Boolean> = _isOnLightButton.asStateFlow()

    private val _hasFlashUnit = MutableStateFlow(false)

    /** Whether the bound camera has a torch; false until a camera is bound. */
    val hasFlashUnit: StateFlow<Boolean> = _hasFlashUnit.asStateFlow()

    /** The screen size in pixels reported when the camera was bound, or null before. */
    var screenSize: Size? = null
        private set

    /** The key of the caller the read codes are kept in the history for (set by the screen). */
    var historyKey = ""

    private val _readBarcode = MutableStateFlow<String?>(null)

    /** The code read, once it is kept in the history; null until one is read. */
    val readBarcode: StateFlow<String?> = _readBarcode.asStateFlow()

    /** The analyzer decoded [barcode]: keeps it in the history of [historyKey], then hands it out. */
    fun onBarcodeRead(barcode: String) {
        viewModelScope.launch {
            historyRepository.save(historyKey, barcode)
            _readBarcode.value = barcode
        }
    }

    /** The answer to the camera permission request. */
    fun onCameraPermissionResult(granted: Boolean) {
        _state.value = if (granted) State.BarcodeReaderReady else State.PermissionDenied
    }

    /** The camera was bound: [hasFlash] tells whether it has a torch. */
    fun onCameraDetect(size: Size, hasFlash: Boolean) {
        screenSize = size
        _hasFlashUnit.value = hasFlash
    }

    /** Binding the camera failed. */
    fun onCameraNotDetect(exception: Exception) {
        LogInstrumentation.e(TAG, "[onCameraNotDetect] exception.message=${exception.message}", exception)
        _state.value = State.CameraNotDetected
    }

    /** The torch state the camera reported. */
    fun setIsOnLight(isOn: Boolean) {
        _isOnLightButton.value = isOn
    }

    /** Same as [setIsOnLight]. */
    fun setOnLight(isOn: Boolean) = setIsOnLight(isOn)

    /** The light button's colours for the torch state [isOn]. */
    fun getLightButtonInfo(isOn: Boolean): LightButtonInfo {
        val context = getApplication<Application>()
        return if (isOn) {
            LightButtonInfo(
                buttonIconColor = context.getColor(R.color.barcode_reader_light_on_icon_color),
                buttonIconBackColor = context.getColor(R.color.barcode_reader_light_on_icon_back_color),
                buttonIconBackColorAlpha = 1F,
            )
        } else {
            LightButtonInfo(
                buttonIconColor = context.getColor(R.color.barcode_reader_light_off_icon_color),
                buttonIconBackColor = context.getColor(R.color.barcode_reader_light_off_icon_back_color),
                buttonIconBackColorAlpha = LIGHT_OFF_BACK_ALPHA,
            )
        }
    }

    /**
     * The ML Kit scanner options reading the formats [formats] (Barcode.FORMAT_* flags; 0 reads
     * every format).
     */
    fun createBarcodeScannerOptions(formats: Int): BarcodeScannerOptions =
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(if (formats == 0) Barcode.FORMAT_ALL_FORMATS else formats)
            .build()

    companion object {
        private const val TAG = "YLBarcodeReaderViewModel"
        private const val LIGHT_OFF_BACK_ALPHA = 0.6F
    }
}

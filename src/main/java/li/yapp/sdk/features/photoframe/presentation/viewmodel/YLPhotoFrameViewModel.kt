/*
 * Drives a camera screen that overlays a chosen frame on the picture: it holds view state as
 * LiveData, decides what each click means, and hands the real work to an Activity through
 * CallBack. Frame data comes from the use case's flow: cells maps each emission to its cell list,
 * and onResume reads only the first result to send a screen view. onSelectFrame records the chosen
 * index and cell, and the shutter, library and save actions read that cell. changeMode and
 * updateFrontCameraSupported share isCameraMode and frontCameraSupported to decide whether the
 * camera-switch button shows. Every forward goes through a null-checked callBack, so clicks have
 * no effect until the Activity sets it.
 */
package li.yapp.sdk.features.photoframe.presentation.viewmodel

import android.app.Application
import android.os.Handler
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase
import li.yapp.sdk.model.gson.YLAnalyticsEvent

@Instrumented
class YLPhotoFrameViewModel(application: Application, private val useCase: YLPhotoFrameUseCase) :
    AndroidViewModel(application), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "YLPhotoFrameViewModel"
    }

    /**
     * フレームを表示するActivityのCallBack
     */
    interface CallBack {
        /**
         * 初期データ取得失敗時
         * @param errorType エラー種別
         */
        fun showErrorScreen(errorType: ErrorType)

        /**
         * エラーメッセージを表示する
         * @param errorType エラー種別
         */
        fun showErrorSnackbar(errorType: ErrorType)

        /**
         * 前後のカメラを切り替える
         */
        fun changeCamera()

        /**
         * 撮影モードを変更する
         * @param isOpen カメラモードのフラグ
         */
        fun changeMode(isOpen: Boolean)

        /**
         * アクティビティを終了する
         */
        fun finishActivity()

        /**
         * 写真を回転する
         */
        fun rotatePicture()

        /**
         * 選択したメッセージをセットし、画像を保存する
         * @param message 選択したメッセージ
         * @param analytics 解析イベント
         */
        fun saveAndShare(message: String, analytics: YLAnalyticsEvent)

        /**
         * ライブラリー遷移時イベント
         * @param analytics 解析イベント
         */
        fun sendEventLibrary(analytics: YLAnalyticsEvent)

        /**
         * スクリーンビュー送信
         * @param screenName スクリーン名
         * @param id オブジェクトID
         */
        fun sendScreen(screenName: String, id: String)

        /**
         * フォトライブラリ表示
         */
        fun showPhotoLibrary()

        /**
         * 写真を撮る
         */
        fun takePicture(analytics: YLAnalyticsEvent)

        /**
         * フレームリストをスクロールする
         */
        fun scrollList(left: Int, right: Int)

    }

    /**
     * フロントカメラが利用可能か
     */
    private var frontCameraSupported = false

    /**
     * リクエストURL
     */
    var requestUrl: String? = null

    /**
     * Activityへのコールバック
     */
    var callBack: CallBack? = null

    /**
     * カメラモード
     */
    var isCameraMode = MutableLiveData<Boolean>()

    /**
     * カメラ切り替えボタンの可視状態
     */
    var changeCameraButtonVisibility = MutableLiveData<Int>()

    /**
     * フレームの可視状態
     */
    var frameVisibility = MutableLiveData<Int>()

    /**
     * プレービューアイコン margin
     */
    var previewIconLeftMargin = MutableLiveData<Float>()

    /**
     * スライダーリスト
     */
    val cells = useCase.getPhotoFrameData()
        .asLiveData(Dispatchers.Default)
        .map { it.getOrNull()?.get()?.cell }

    /**
     * 現在のカーソル位置で最後に選択したアイテムのインデックス
     */
    private var selectedIndex: Int? = null

    /**
     * 選択したアイテム
     *
     * 選択されたアイテムは画像の編集、保存、共有に使用される
     */
    private var selectedCell: YLPhotoFrameCell? = null

    /**
     * カーソル位置が変更された時の通知処理
     */
    private val _itemChanged = MutableSharedFlow<Pair<Int?, Int?>>()
    /**
     * Emits a (previous, new) index pair on each selection change. The flow has no replay, so a
     * collector that subscribes after a selection never sees it.
     */
    val itemChanged: Flow<Pair<Int?, Int?>> = _itemChanged.asSharedFlow()

    /**
     * Holds the URL of the selected cell, or null when onSelectFrame is given a null cell.
     */
    var selectedFrameUrl = MutableLiveData<String?>()

    /**
     * クリックの許可フラグ
     */
    private var clickable = true

    init {
        // getDimension returns the size already converted to pixels.
        val resources = getApplication<Application>().resources
        previewIconLeftMargin.value =
            resources.getDimension(R.dimen.photo_frame_preview_icon_margin)
        frameVisibility.value = View.INVISIBLE
        // callBack is still null here, so this only sets isCameraMode to true. Because
        // frontCameraSupported is false at this point, the camera-switch button starts as GONE.
        changeMode(true)
    }

    /**
     * Runs on every resume once this view model is registered as an observer of a lifecycle, so
     * the screen view is sent again each time. A failed result is ignored.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            // 写真フレームデータを取得する
            useCase.getPhotoFrameData().first().onSuccess { cacheable ->
                val photoFrameData = cacheable.get()

                // No screen view is sent when the data has no screenName.
                photoFrameData.screenName?.let { screenName ->
                    // スクリーンビュー送信
                    callBack?.sendScreen(screenName, photoFrameData.id)
                }
            }
        }
    }

    /**
     * Clears the shared clickable flag and posts its reset to the calling thread's Looper after
     * time ms. Every guarded button checks this same flag, so a shutter press blocks the library,
     * save and camera-switch buttons for 1000 ms as well.
     */
    private fun suspendClicks(time: Long) {
        clickable = false
        Handler().postDelayed({
            clickable = true
        }, time)
    }

    /**
     * Does nothing while no frame is selected. It is public and does not check clickable, so
     * calling it directly skips the click lock.
     */
    fun callBackSaveAndShare() {
        selectedCell?.apply {
            callBack?.saveAndShare(shareMessage, this.analytics)
        }
    }

    /**
     * 戻るボタンクリック時のハンドリング
     * @return ここでハンドリングした場合はUnit、できなかった場合はnull
     */
    fun onKey(): Unit? {
        // In camera mode (or with no mode yet) back closes the screen; from the preview it returns
        // to the camera. Null is returned only when closing with no callBack set.
        if (isCameraMode.value != false) {
            if (callBack != null) {
                callBack?.finishActivity()
            } else {
                // Null tells the caller that the back press was not handled here.
                return null
            }
        } else {
            // From the preview, back returns to camera mode instead of closing the screen.
            changeMode(true)
        }

        return Unit
    }

    /**
     * 撮影モードを変更する
     * @param isCameraMode カメラモードのフラグ
     */
    fun changeMode(isCameraMode: Boolean) {

        // The Activity is told about the mode before the LiveData changes. The button visibility
        // is then worked out again from the stored front-camera flag, so the preview (false)
        // always hides the button.
        callBack?.changeMode(isCameraMode)
        this.isCameraMode.value = isCameraMode
        updateFrontCameraSupported(frontCameraSupported)
    }

    /**
     * 選択したアイテムのインデックス
     * @param index アイテムのインデックス
     * @return 選択したアイテムのインデックスかどうか
     */
    fun isItemSelected(index: Int) = selectedIndex == index

    /**
     * 前後のカメラを切り替えるボタンクリック時のハンドリング
     */
    fun onChangeCameraButton() {
        if (clickable) {
            LogInstrumentation.d(TAG, "[onClickCloseButton]")
            // Locks the guarded buttons for 500 ms.
            suspendClicks(500L)
            callBack?.changeCamera()
        }
    }

    /**
     * 戻るボタンクリック時のハンドリング
     */
    fun onClickBackButton() {
        LogInstrumentation.d(TAG, "[onClickBackButton]")
        changeMode(true)
    }

    /**
     * 閉じるボタンクリック時のハンドリング
     */
    fun onClickCloseButton() {
        LogInstrumentation.d(TAG, "[onClickCloseButton]")
        callBack?.finishActivity()
    }

    /**
     * フォトライブラリ表示ボタンクリック時のハンドリング
     */
    fun onClickLibraryButton() {
        if (clickable) {
            LogInstrumentation.d(TAG, "[onClickLibraryButton]")
            // The analytics event is sent only when a frame is selected, but the photo library
            // opens either way.
            suspendClicks(1500L)
            selectedCell?.apply {
                callBack?.sendEventLibrary(this.analytics)
            }
            callBack?.showPhotoLibrary()
        }
    }

    /**
     * 回転ボタンクリック時のハンドリング
     */
    fun onClickRotateButton() {
        LogInstrumentation.d(TAG, "[onClickRotateButton]")
        callBack?.rotatePicture()
    }

    /**
     * 保存して共有ボタンクリック時のハンドリング
     */
    fun onClickSaveAndShareButton() {
        if (clickable) {
            LogInstrumentation.d(TAG, "[onClickSaveAndShareButton]")
            suspendClicks(1500L)
            callBackSaveAndShare()
        }
    }

    /**
     * シャッターボタンクリック時のハンドリング
     */
    fun onClickShutterButton() {
        if (clickable) {
            LogInstrumentation.d(TAG, "[onClickShutterButton]")
            // The 1000 ms lock applies even when no frame is selected and no picture is taken.
            suspendClicks(1000L)
            selectedCell?.let { cell ->
                callBack?.takePicture(cell.analytics)
            }
        }
    }

    /**
     * フレームを選択時のハンドリング
     * @param index 選択したアイテムのインデックス
     * @param cell 選択したフレーム項目
     * @param left リストの最初の位置(選択した際にリストをスクロールさせるのに必要になる)
     * @param right リストのラストの位置(選択した際にリストをスクロールさせるのに必要になる)
     */
    fun onSelectFrame(
        index: Int?,
        cell: YLPhotoFrameCell?,
        left: Int? = null,
        right: Int? = null
    ) {
        LogInstrumentation.d(TAG, "[onClick]")
        // Selecting the current index again does nothing: there is no scroll and no emission. This
        // includes passing null while nothing is selected.
        if (this.selectedIndex != index) {
            if (left != null && right != null) {
                callBack?.scrollList(left, right)
            }

            selectedFrameUrl.value = cell?.url
            // The old index is saved before it is overwritten. For example, moving from 2 to 5
            // emits (2, 5), so both items can be redrawn.
            val previousSelectedIndex = this.selectedIndex
            this.selectedIndex = index
            this.selectedCell = cell

            // emit is a suspend function, so it runs in the view model's scope.
            viewModelScope.launch {
                _itemChanged.emit(Pair(previousSelectedIndex, index))
            }
        }
    }

    /**
     * データ再取得処理
     */
    fun reloadData() {
        // Does nothing until requestUrl is set.
        requestUrl?.let {
            viewModelScope.launch {
                useCase.reloadPhotoFrameData(it)
            }
        }
    }

    /**
     * フロントカメラの対応状況を保持し、カメラ切り替えボタンの可視状態を更新する
     */
    fun updateFrontCameraSupported(frontCameraSupported: Boolean) {
        this.frontCameraSupported = frontCameraSupported
        // Before isCameraMode has a value, only the flag is stored; changeMode applies it later.
        val cameraMode = isCameraMode.value ?: return
        // Camera mode with a front camera gives VISIBLE. Preview mode, or no front camera, gives
        // GONE.
        if (cameraMode && frontCameraSupported) {
            changeCameraButtonVisibility.value = View.VISIBLE
        } else {
            changeCameraButtonVisibility.value = View.GONE
        }
    }

    /**
     * ViewModelを生成するFactory
     */
    class Factory(
        private val application: Application,
        private val userCase: YLPhotoFrameUseCase
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new YLPhotoFrameViewModel with the given application and use case, whatever
         * modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return YLPhotoFrameViewModel(application, userCase) as T
        }
    }
}

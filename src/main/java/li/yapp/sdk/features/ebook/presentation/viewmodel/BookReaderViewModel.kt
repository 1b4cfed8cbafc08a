/*
 * Holds the reader screen's state for one book supplied at creation and exposes it as flows for
 * the screen to collect. loadData sets a Loading state and then runs the load off the main thread.
 * Once the state is Loaded, savePosition, updateScreen and updateScreenSettings act on it; before
 * that they do nothing. updateScreenSettings replaces the grid column count in place and launches
 * updateThumbnail, which picks an image-list or PDF path by the page data's type and publishes
 * sizes and aspect ratios for the thumbnail strip. Download and cache-error status are kept in
 * separate flows, and resetDownloadState returns the download flow to Initial.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

/**
 * The assisted factory lets the caller pass the book at creation, while Hilt supplies the
 * application and the use case.
 */
@HiltViewModel(assistedFactory = BookReaderViewModel.ViewModelAssistedFactory::class)
internal class BookReaderViewModel @AssistedInject constructor(
    internal val application: Application,
    internal val bookReaderUseCase: BookReaderUseCase,
    @Assisted internal val bookData: YLBookData,
) : ViewModel() {

    companion object {
        internal const val TAG = "BookReaderViewModel"
    }

    /**
     * Last values given to updateScreenSettings; null until it is first called, and kept even when
     * no book has been loaded yet.
     */
    internal var screenWidth: Int? = null
    internal var landscape: Boolean? = null
    /**
     * Set only when PDF data loads, built with a final argument of 50. The thumbnail strip builds
     * its own PdfPages with 100.
     */
    var listPdfPages: PdfPages? = null
        internal set

    /**
     * Reader State
     */
    sealed class State {
        /**
         * Initial state, held until loadData is called.
         */
        data object Prepared : State()

        data class Loading(val progress: Int) : State()
        /**
         * listGridCount is replaced in place by updateScreenSettings and screenType by
         * updateScreen, so both can change without reloading the pages.
         */
        data class Loaded(
            val pageData: BookPagesData,
            val lastSavedPosition: Int,
            val firstImageAspectRatio: Float,
            val listGridCount: Int,
            val screenType: BookReaderScreenType
        ) : State()
        data class Error(val error: ErrorType) : State()
    }

    /**
     * What the page list reports to the reader screen.
     */
    sealed class Event {
        data class PageClicked(val index: Int) : Event()
    }

    internal val _state = MutableStateFlow<State>(State.Prepared)
    val state: StateFlow<State>
        get() = _state

    /**
     * Created with no replay, so a value emitted while nothing collects is lost.
     */
    private val progressFlow = MutableSharedFlow<Int>()
    val progress: SharedFlow<Int>
        get() = progressFlow

    // ダウンロード状態
    internal val _downloadState = MutableStateFlow<DataLoadingState<Unit>>(DataLoadingState.Initial)
    private val downloadStateView: StateFlow<DataLoadingState<Unit>> = _downloadState
    val downloadState: StateFlow<DataLoadingState<Unit>>
        get() = downloadStateView

    // キャッシュ保存時にエラーが発生した場合に通知するイベント
    internal val _showCacheError = MutableStateFlow<ErrorType?>(null)
    /**
     * Backed by a StateFlow, so a new collector at once gets the latest value (null when there is
     * no error), and equal consecutive values are not emitted again.
     */
    val showCacheError: SharedFlow<ErrorType?> = _showCacheError.asSharedFlow()

    private val thumbnailViewDataFlow = MutableStateFlow<ThumbnailViewData?>(null)
    val thumbnailViewData: StateFlow<ThumbnailViewData?>
        get() = thumbnailViewDataFlow

    // サムネイルのセルサイズ/ 左右の余白
    private val thumbnailWidthPx: Int = application.resources.run { Dp(80f).toPixel(this) }
    private val thumbnailSpacingPx: Int = application.resources.run { Dp(4f).toPixel(this) }

    fun loadData() {
        // Loading is set synchronously so the screen sees it before the coroutine starts; the work
        // itself runs on Dispatchers.Default.
        _state.value = State.Loading(progress = 0)
        viewModelScope.launch(Dispatchers.Default) {
            loadDataCoroutine()
        }
    }

    fun downloadFileToLocal() {
        viewModelScope.launch {
            downloadFileToLocalCoroutine()
        }
    }

    fun resetDownloadState() {
        _downloadState.value = DataLoadingState.Initial
    }

    /**
     * Does nothing unless the state is Loaded, because the position is saved together with the
     * loaded page data.
     */
    suspend fun savePosition(position: Int) {
        (state.value as? State.Loaded)?.pageData?.let {
            bookReaderUseCase.savePosition(it, position)
        }
    }

    /**
     * Ignored unless the state is Loaded; all other Loaded fields are kept.
     */
    fun updateScreen(screenType: BookReaderScreenType) {
        (state.value as? State.Loaded)?.let { state ->
            _state.value = state.copy(screenType = screenType)
        }
    }

    /**
     * 画面サイズが更新された際に、サムネイル一覧や listGridCount の情報も更新
     */
    fun updateScreenSettings(landscape: Boolean, screenWidth: Int) {
        // Stored before the Loaded check, so the values are kept even if the book has not finished
        // loading.
        this.landscape = landscape
        this.screenWidth = screenWidth

        (state.value as? State.Loaded)?.let { stateLoaded ->
            viewModelScope.launch {
                updateThumbnail(stateLoaded, landscape, screenWidth)
            }

            // listGridCount の更新
            val firstImageAspectRatio = stateLoaded.firstImageAspectRatio
            // Gives the same values as listGridCount. A 600 by 800 page has ratio 0.75, so it gets
            // 4 columns upright and 6 sideways; a wide page with ratio 1.5 gets 2 and 4. A ratio
            // of exactly 1 counts as tall.
            val newListGridCount = if (!landscape) {
                // 縦画面時の listGridCount 計算
                if (firstImageAspectRatio <= 1f) 4 else 2
            } else {
                // 横画面時の listGridCount 計算
                if (firstImageAspectRatio <= 1f) 6 else 4
            }

            _state.value = stateLoaded.copy(listGridCount = newListGridCount)
        }
    }

    /**
     * Same mapping as in updateScreenSettings, taking the orientation and the first page's ratio
     * as arguments.
     */
    internal fun listGridCount(landscape: Boolean, firstImageAspectRatio: Float): Int {
        return if (landscape) {
            if (firstImageAspectRatio <= 1f) 6 else 4
        } else {
            if (firstImageAspectRatio <= 1f) 4 else 2
        }
    }

    /**
     * Width over height as a Float; for 1200 by 1600 it returns 0.75. A zero height is rejected up
     * front, so the division never yields an infinite or NaN ratio.
     */
    internal fun precalculateImageRatio(pageData: BookImageListPagesData.PageData): Float {
        if (pageData.height == 0) {
            throw IllegalArgumentException("precalculateImageRatio: height is 0")
        }
        return pageData.width.toFloat() / pageData.height
    }

    /**
     * Same calculation for a rendered PDF page bitmap.
     */
    internal fun precalculatePdfRatio(bitmap: Bitmap): Float {
        if (bitmap.height == 0) {
            throw IllegalArgumentException("precalculatePdfRatio: height is 0")
        }
        return bitmap.width.toFloat() / bitmap.height
    }

    /**
     * 表示中のデータの種類に応じてサムネイルを作成
     */
    internal suspend fun updateThumbnail(loaded: State.Loaded, landscape: Boolean, screenWidth: Int) {
        val pageData = loaded.pageData
        // Any exception from either path is logged and swallowed, and the earlier thumbnail data
        // stays in place.
        try {
            when (pageData) {
                is BookPdfPagesData -> updatePdfThumbnails(
                    firstImageAspectRatio = loaded.firstImageAspectRatio,
                    pagesData = pageData,
                    screenWidth = screenWidth,
                    landscape = landscape
                )
                is BookImageListPagesData -> updateImageThumbnails(
                    pagesData = pageData,
                    screenWidth = screenWidth,
                    landscape = landscape
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "[updateScreenSettings] e.getMessage()=${e.message}", e)
            e.printStackTrace()
        }
    }

    /**
     * 通常の画像一覧用のサムネイルの作成
     */
    private fun updateImageThumbnails(
        pagesData: BookImageListPagesData,
        screenWidth: Int,
        landscape: Boolean
    ) {
        // first() and last() throw on an empty page list, and that exception reaches the catch in
        // updateThumbnail. With a single page, both ratios come from that one page.
        val firstImageAspectRatio = pagesData.pageData.first().let { it.width.toFloat() / it.height }
        val lastImageAspectRatio = pagesData.pageData.last().let { it.width.toFloat() / it.height }

        thumbnailViewDataFlow.value = ThumbnailViewData(
            screenWidth = screenWidth,
            thumbnailWidthPx = thumbnailWidthPx,
            firstImageAspectRatio = firstImageAspectRatio,
            lastImageAspectRatio = lastImageAspectRatio,
            thumbnailSpacingPx = thumbnailSpacingPx,
            isLandscape = landscape,
            pdfPages = null,
        )
    }

    /**
     * PDF 用のサムネイルの作成
     */
    private suspend fun updatePdfThumbnails(
        firstImageAspectRatio: Float,
        pagesData: BookPdfPagesData,
        screenWidth: Int,
        landscape: Boolean
    ) {
        // The last page is rendered only to read its aspect ratio; the first page's ratio is taken
        // from the Loaded state instead.
        val lastImageAspectRatio = pagesData.getPageBitmap(pagesData.pageCount - 1, 100, 100)
            .let { it.width.toFloat() / it.height }
        val pdfPages = PdfPages(pagesData.pageCount, pagesData::getPageBitmap, pagesData.pageData, 100)

        // pdfPages is set here, while the image-list path leaves it null.
        thumbnailViewDataFlow.value = ThumbnailViewData(
            screenWidth = screenWidth,
            thumbnailWidthPx = thumbnailWidthPx,
            firstImageAspectRatio = firstImageAspectRatio,
            lastImageAspectRatio = lastImageAspectRatio,
            thumbnailSpacingPx = thumbnailSpacingPx,
            isLandscape = landscape,
            pdfPages = pdfPages,
        )
    }

    @AssistedFactory
    internal interface ViewModelAssistedFactory {
        fun create(bookData: YLBookData): BookReaderViewModel
    }
}

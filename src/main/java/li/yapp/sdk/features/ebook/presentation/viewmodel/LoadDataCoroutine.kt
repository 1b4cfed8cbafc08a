/*
 * Loads the book's pages through the use case and turns the outcome into the reader's screen
 * state. Every state in the flow is logged, but only the first Loaded or Error state is acted on.
 * A Loaded result sets up PDF rendering, the initial position, the aspect ratio, the grid count
 * and the thumbnails. An Error result or any thrown exception becomes State.Error with a chosen
 * ErrorType.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType

internal suspend fun BookReaderViewModel.loadDataCoroutine() {
    try {
        // Cleared first so an error from an earlier load is not shown for this one.
        _showCacheError.emit(null)
        // 書籍データを取得
        val data = bookReaderUseCase.requestBookPages(bookData).onEach {
            LogInstrumentation.d(BookReaderViewModel.TAG, "[loadData] state=${it}")
        }.firstOrNull {
            it is BookDataLoadingState.Loaded || it is BookDataLoadingState.Error
        }
        // A null result, when the flow ends without Loaded or Error, falls to the else branch and
        // leaves the state unchanged.
        when (data) {
            is BookDataLoadingState.Loaded -> {
                // A value of another type throws here and ends in the ServerError state through
                // the outer catch.
                val pagesData= data.data as BookPagesData
                when (pagesData) {
                    is BookPdfPagesData -> {
                        // PDF のとき
                        listPdfPages = PdfPages(
                            maxCount = pagesData.pageCount,
                            onRenderBitmap = pagesData::getPageBitmap,
                            pageData = pagesData.pageData,
                            50
                        )
                    }
                    else -> {}
                }

                // 読み込んだデータを使って表示初期位置や状態を更新
                with(bookReaderUseCase.getInitialPosition(pagesData)) {
                    // Inside with, this is the initial position from the use case; it is stored
                    // below as lastSavedPosition.
                    val ratio = when (pagesData) {
                        is BookPdfPagesData -> {
                            val imageBitmap = pagesData.getPageBitmap(0, 100, 100)
                            precalculatePdfRatio(imageBitmap)
                        }
                        is BookImageListPagesData -> {
                            val pageDataList = pagesData.pageData
                            // first() throws on an empty list; the outer catch then sets the
                            // error state.
                            precalculateImageRatio(pageDataList.first())
                        }
                    }
                    // When the orientation is not yet known, the grid count is computed as for
                    // portrait.
                    val loadedData = BookReaderViewModel.State.Loaded(
                        pageData = pagesData,
                        lastSavedPosition = this,
                        firstImageAspectRatio = ratio,
                        listGridCount = listGridCount(landscape ?: false, ratio),
                        screenType = BookReaderScreenType.READER
                    )
                    // The state is published before the cache error, so observers see the loaded
                    // pages first.
                    _state.value = loadedData
                    val cacheErrorType = data.cacheErrorType
                    if (cacheErrorType != null) {
                        _showCacheError.emit(cacheErrorType)
                    }
                    // Copied to locals so both can be null-checked together; thumbnails are built
                    // only once orientation and screen width are known.
                    val isLandscape = landscape
                    val width = screenWidth
                    if (isLandscape != null && width != null) {
                        updateThumbnail(loadedData, isLandscape, width)
                    }
                }

                AnalyticsManager.sendScreenTrackingForBookReader(application, pagesData.title, pagesData.id)
            }
            is BookDataLoadingState.Error -> {
                LogInstrumentation.e(BookReaderViewModel.TAG, "[loadData] e.getMessage()=${data.message}", data.throwable)
                // An IOException always counts as a network error. Any other failure is a server
                // error while the device is online and a network error while it is offline.
                val type = if (data.throwable is IOException) {
                    // 通信系のエラー
                    ErrorType.NetworkError
                } else {
                    val appContext = application.applicationContext
                    val connectedToNetwork = YLNetworkUtil.isOnline(appContext)
                    if (connectedToNetwork) {
                        ErrorType.ServerError
                    } else {
                        ErrorType.NetworkError
                    }
                }
                val errorState = BookReaderViewModel.State.Error(type)
                _state.value = errorState
            }
            else -> Unit
        }
    } catch (e : Exception) {
        LogInstrumentation.e(BookReaderViewModel.TAG, "[loadData] e.getMessage()=${e.message}", e)
        // Any exception thrown above, whether from the use case, the cast or bitmap rendering, is
        // reported as ServerError regardless of connectivity.
        _state.value = BookReaderViewModel.State.Error(ErrorType.ServerError)
    }
}

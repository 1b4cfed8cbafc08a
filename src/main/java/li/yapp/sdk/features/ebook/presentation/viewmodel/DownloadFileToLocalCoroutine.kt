/*
 * Downloads the loaded book's pages for local use and reports progress through _downloadState as
 * Loading, then Loaded or Error.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.firstOrNull
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState

/**
 * Returns without emitting anything unless the screen is in the Loaded state with page data.
 */
internal suspend fun BookReaderViewModel.downloadFileToLocalCoroutine() {
    // 画面状態を取得
    val stateEntity = state.value as? BookReaderViewModel.State.Loaded ?: return

    // 書籍データを取得
    val pagesData = stateEntity.pageData ?: return

    try {
        // 読み込み中状態に変更
        _downloadState.emit(DataLoadingState.Loading())

        // 取得
        val downloadBookState = bookReaderUseCase.downloadBook(pagesData).firstOrNull { it is BookDataLoadingState.Loaded || it is BookDataLoadingState.Error }
        if (downloadBookState is BookDataLoadingState.Loaded) {
            // 読み込み成功状態に変更
            _downloadState.emit(DataLoadingState.Loaded(Unit))
        } else if (downloadBookState is BookDataLoadingState.Error) {
            // Rethrown so the catch below logs it and sets the Error state.
            throw downloadBookState.throwable
        }
    } catch (e : Exception) {
        LogInstrumentation.e(BookReaderViewModel.TAG, "[downloadFileToLocal] e.getMessage()=${e.message}", e)

        // エラー状態に変更
        val value = DataLoadingState.Error<Unit>(e)
        _downloadState.value = value
    }
}

/*
 * Loops until a layout fetch succeeds, then stores it in data, marks the state loaded, tracks the
 * screen named by the layout and returns.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * フォームのレイアウト情報を取得する。
 *
 * 取得に失敗した場合はエラー状態にし、再読み込みが要求されるまで待ってから取得し直す。
 */
internal suspend inline fun Form2ViewModel.loadLayout() {
    mutableState.value = Form2ViewModel.State.LayoutLoading

    do {
        try {
            val info = form2Repository.getFormLayoutInfo(formId)
            data.value = info
            mutableState.value = Form2ViewModel.State.LayoutLoaded
            trackScreen(info.trackingScreenName)
            return
        } catch (e: Exception) {
            mutableState.value = Form2ViewModel.State.LayoutLoadError
            // Suspends until other code sets the state back to LayoutLoading, and only that
            // resumes the loop for another fetch.
            state.asFlow().filter { it == Form2ViewModel.State.LayoutLoading }.first()
        }
    } while (true)
}

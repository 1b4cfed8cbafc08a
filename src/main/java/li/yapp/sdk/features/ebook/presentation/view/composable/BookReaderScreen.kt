/*
 * Shows the e-book reader full screen, driven by the state flow of BookReaderViewModel: a progress
 * bar while loading, the reader scaffold once loaded, and an error screen otherwise. Three effects
 * connect the view to the view model: cache errors become snackbar messages, any state other than
 * Loading, Loaded or Error starts loadData, and orientation or width changes are passed on through
 * updateScreenSettings. The snackbar host state is created once here and handed to the loaded
 * scaffold.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.content.res.Configuration
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ebook.reader.BookReaderScaffoldContent
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenCloseButton
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import kotlin.math.max

@Composable
internal fun BookReaderScreen(
    readerViewModel: BookReaderViewModel,
    finish: () -> Unit
) {
    // One fill-size modifier is reused as the base for the outer box, the loading overlay, the
    // scaffold and the error views.
    val fillMaxSizeModifier = Modifier.fillMaxSize()
    Box(modifier = fillMaxSizeModifier.background(Color.White)) {
        val state by readerViewModel.state.collectAsState()
        // 画面の向きを取得する
        val orientation = LocalConfiguration.current.orientation
        // The state object itself, not only its value, is passed on to BookReaderScaffoldContent
        // below.
        val isLandscapeState = remember {
            derivedStateOf { orientation == Configuration.ORIENTATION_LANDSCAPE }
        }
        val isLandscape by isLandscapeState
        // The screen width is converted from dp to whole pixels, and it is a key of the effect
        // that calls updateScreenSettings.
        val screenWidthPx = convertDpToPixel(LocalConfiguration.current.screenWidthDp.dp).toInt()
        val settings = LocalApplicationDesignSettings.current

        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        val showCacheError: ErrorType? by readerViewModel.showCacheError.collectAsState(initial = null)
        // The effect restarts only when the error value changes, so an equal error emitted twice
        // in a row shows a single snackbar; null returns early.
        LaunchedEffect(showCacheError) {
            val error = showCacheError ?: return@LaunchedEffect
            snackbarHostState.showSnackbar(context.getString(error.message))
        }
        // Runs again on every state change, but only a state outside the three handled ones, such
        // as an initial one, calls loadData.
        LaunchedEffect(state) {
            when (state) {
                is BookReaderViewModel.State.Loading,
                is BookReaderViewModel.State.Loaded,
                is BookReaderViewModel.State.Error -> Unit
                else -> readerViewModel.loadData()
            }
        }
        LaunchedEffect(isLandscape, screenWidthPx) {
            readerViewModel.updateScreenSettings(isLandscape, screenWidthPx)
        }

        when (val readerState = state) {
            is BookReaderViewModel.State.Loading -> {
                // Progress arrives on a 0 to 100 scale and is divided by 100 before animating, so
                // 50 becomes 0.5.
                val loadingProgressRatio by animateFloatAsState(
                    targetValue = readerState.progress.toFloat() / 100,
                    label = "progress"
                )
                Box(
                    modifier = fillMaxSizeModifier.background(
                        color = Color.Black.copy(alpha = 0.4f)
                    )
                ) {
                    // With progress 3 the ratio is 0.03 and the bar is drawn at 10% width; from 10
                    // upward the width follows progress.
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth()
                    ) {
                        // 進捗が0でもバーが見えるよう最小値を設ける
                        Box(
                            modifier = Modifier
                                .height(4.dp)
                                .fillMaxWidth(max(loadingProgressRatio, 0.1f))
                                .background(Color(settings.navigationBar.iconColor))
                        )
                    }
                }
            }
            is BookReaderViewModel.State.Loaded -> {
                // rememberSaveable keeps the current page across configuration changes, starting
                // from the last saved position; the mutable state is passed down so the content
                // can change the page.
                val currentPage = rememberSaveable {
                    mutableIntStateOf(readerState.lastSavedPosition)
                }
                val coroutineScope = rememberCoroutineScope()
                Scaffold(
                    modifier = fillMaxSizeModifier.background(
                        color = Color.Black.copy(alpha = 0.4f)
                    ),
                    snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
                ) {
                    // BookReaderScaffoldContent returns a composable function, which is invoked
                    // here with the scaffold's padding values and the current composer.
                    BookReaderScaffoldContent(
                        readerState,
                        readerViewModel,
                        currentPage,
                        isLandscapeState,
                        coroutineScope,
                        finish
                    ).invoke(it, currentComposer, 0)
                }
            }
            is BookReaderViewModel.State.Error -> {
                Box(modifier = fillMaxSizeModifier) {
                    // The action shown is chosen by ErrorActionType.fromErrorType from the error,
                    // which is given loadData and finish to call.
                    ErrorScreen(
                        fillMaxSizeModifier,
                        readerState.error,
                        ErrorActionType.fromErrorType(
                            readerState.error,
                            readerViewModel::loadData,
                            finish
                        )
                    )
                    // Drawn after ErrorScreen in the same Box, so the close button sits on top of
                    // it.
                    ErrorScreenCloseButton { finish() }
                }
            }
            else -> {}
        }
    }
}

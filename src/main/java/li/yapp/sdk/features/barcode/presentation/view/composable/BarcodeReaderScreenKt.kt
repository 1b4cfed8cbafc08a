/*
 * Shows a full-screen barcode reader: a camera preview, a square capture frame drawn over it, a
 * close button, a torch button and an optional history footer. BarcodeReaderScreen collects the
 * view model's reader and torch state and passes them, with view-model callbacks, to
 * BarcodeReaderScreenStateless, which does the actual work. Once the state is BarcodeReaderReady,
 * the embedded PreviewView reports its surface provider, and a DisposableEffect binds CameraX
 * preview and analysis to the lifecycle owner. The camera that gets bound is kept in composable
 * state so the torch button and the close path can reach it. Torch changes come back through the
 * camera's torch LiveData into onSetIsOnLight, and the view model then recomputes the button
 * colors.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable

import android.util.Size
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import java.util.concurrent.Executors
import barcode.reader.BarcodeResultHandler
import com.google.mlkit.vision.barcode.common.Barcode
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.extension.zabuton
import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo
import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel
import li.yapp.stubs.barcode.BarcodeScannerStandIn
import li.yapp.stubs.camera.CameraStandIn
import androidx.camera.core.Camera

import androidx.compose.ui.geometry.Size as GeometrySize

@Composable
fun BarcodeReaderScreen(
    barcodeFormats: Int,
    isInitializedLightButtonState: Boolean,
    onClickBarcodeHistory: () -> Unit,
    onFinish: (String?) -> Unit,
    viewModel: YLBarcodeReaderViewModel
) {
    // Both flows are collected as Compose state, so each new emission recomposes this function and
    // the stateless screen below it.
    val readerState by viewModel.state.collectAsState()
    val isOnLightButton by viewModel.isOnLightButton.collectAsState()
    // Recomputed on every recomposition from the latest torch flag, so the button colors follow
    // the torch state without being stored separately.
    val lightButtonInfo = viewModel.getLightButtonInfo(isOnLightButton)

    BarcodeReaderScreenStateless(
        barcodeFormats = barcodeFormats,
        isInitializedLightButtonState = isInitializedLightButtonState,
        onClickBarcodeHistory = onClickBarcodeHistory,
        onFinish = onFinish,
        createScannerOptions = viewModel::createBarcodeScannerOptions,
        onBarcodeRead = viewModel::onBarcodeRead,
        readerState = readerState,
        isOnLightButton = isOnLightButton,
        lightButtonInfo = lightButtonInfo,
        onCameraNotDetect = viewModel::onCameraNotDetect,
        onCameraDetect = viewModel::onCameraDetect,
        onSetIsOnLight = viewModel::setIsOnLight
    )
}

/**
 * Design-time entry that renders the footer alone with a no-op click.
 */
@Composable
fun PreviewBarcodeHistoryButton() = BarcodeHistoryFooter(
    modifier = Modifier,
    onClickBarcodeHistory = {}
)

/**
 * Design-time entry that feeds fixed values into the stateless screen: ready state, QR format
 * only, torch on, and light-off colors at full alpha.
 */
@Composable
fun PreviewBarcodeReaderScreen() {
    val context = LocalContext.current
    val readerState = YLBarcodeReaderViewModel.State.BarcodeReaderReady
    val lightButtonInfo = LightButtonInfo(
        buttonIconColor = context.getColor(R.color.barcode_reader_light_off_icon_color),
        buttonIconBackColor = context.getColor(R.color.barcode_reader_light_off_icon_back_color),
        buttonIconBackColorAlpha = 1F,
    )
    BarcodeReaderScreenStateless(
        barcodeFormats = Barcode.FORMAT_QR_CODE,
        isInitializedLightButtonState = true,
        onClickBarcodeHistory = {},
        onFinish = {},
        createScannerOptions = { BarcodeScannerOptions.Builder().setBarcodeFormats(it).build() },
        onBarcodeRead = {},
        readerState = readerState,
        isOnLightButton = true,
        lightButtonInfo = lightButtonInfo,
        onCameraNotDetect = {},
        onCameraDetect = { _, _ -> },
        onSetIsOnLight = {}
    )
}

/**
 * Design-time entry that draws the frame over a fixed 1080 x 2060 px size instead of the device's
 * display metrics.
 */
@Composable
fun PreviewCaptureFrame() {
    val layout = CaptureFrameLayout(
        80.dp,
        40.dp,
        40.dp,
        Size(1080, 2060)
    )
    CaptureFrame(
        modifier = Modifier.fillMaxSize(),
        layout = layout
    )
}

/**
 * A 48 dp tall, full-width tappable bar with a history icon and a label; the caller supplies the
 * outer padding.
 */
@Composable
private fun BarcodeHistoryFooter(
    modifier: Modifier,
    onClickBarcodeHistory: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(enabled = true, onClick = onClickBarcodeHistory)
            .background(
                color = colorResource(id = R.color.barcode_reader_footer_background),
                shape = RoundedCornerShape(2.dp)
            )
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_history),
                contentDescription = "history",
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                tint = Color.White
            )
            Text(
                text = stringResource(id = R.string.barcode_reader_footer_text),
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(id = R.color.barcode_reader_footer_text_color),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * All inputs arrive as values and lambdas, so this screen can run with or without a view model.
 * The frame geometry is built once per composition and used in two places: it draws the overlay
 * and it sets the pixel rectangle handed to CodeAnalyzer. Those two places must stay in step or
 * the visible square will not match the scanned area.
 */
@Composable
private fun BarcodeReaderScreenStateless(
    barcodeFormats: Int,
    isInitializedLightButtonState: Boolean,
    onClickBarcodeHistory: () -> Unit,
    onFinish: (String?) -> Unit,
    createScannerOptions: (Int) -> BarcodeScannerOptions,
    onBarcodeRead: (String) -> Unit,
    readerState: YLBarcodeReaderViewModel.State,
    isOnLightButton: Boolean,
    lightButtonInfo: LightButtonInfo,
    onCameraNotDetect: (Exception) -> Unit,
    onCameraDetect: (Size, Boolean) -> Unit,
    onSetIsOnLight: (Boolean) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the bound CameraX Camera, or null when nothing is bound or the screen is finishing.
    // The torch click reaches the camera only through this value.
    var scanner by remember { mutableStateOf<Camera?>(null) }
    // The PreviewView's surface provider. Setting it re-keys the camera DisposableEffect, so
    // binding waits until the view exists.
    var previousFrame by remember { mutableStateOf<Preview.SurfaceProvider?>(null) }
    val isOnMutex by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val density = LocalDensity.current

    val displayMetrics = context.resources.displayMetrics
    // The full display size in pixels. It sizes the PreviewView, sets the analysis target
    // resolution and goes to CodeAnalyzer.
    val screenSize = Size(displayMetrics.widthPixels, displayMetrics.heightPixels)

    // The capture frame and the close button are placed below the status bar.
    val statusBarInsets = WindowInsets.statusBars
    // Converts the status bar's top inset from pixels to dp with the current density, so it can be
    // added to dp offsets.
    val statusBarHeight = with(LocalDensity.current) { statusBarInsets.getTop(this).toDp() }

    // Clears the camera reference before reporting, so a torch tap that arrives after finishing
    // becomes a no-op instead of reaching a camera that is being torn down.
    val completeScan: (String?) -> Unit = { result ->
        scanner = null
        onFinish(result)
    }

    val overrayLayoutData = CaptureFrameLayout(
        80.dp + statusBarHeight,
        40.dp,
        40.dp,
        screenSize
    )

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Only BarcodeReaderReady shows any content; every other state fades to an empty area,
        // which also removes the PreviewView.
        Crossfade(targetState = readerState, label = "") { state ->
            if (state == YLBarcodeReaderViewModel.State.BarcodeReaderReady) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    CaptureFrameOverlay(
                        modifier = Modifier.fillMaxSize(),
                        screenSize = screenSize,
                        onViewSizeChange = { previousFrame = it },
                    )
                    CaptureFrame(
                        modifier = Modifier.fillMaxSize(),
                        layout = overrayLayoutData
                    )
                    BarcodeReaderBottomPanel(
                        onClickLightButton = {
                            scanner?.cameraControl?.enableTorch(!isOnLightButton)
                        },
                        lightButtonInfo = lightButtonInfo,
                        isInitializedLightButtonState = isInitializedLightButtonState,
                        showHistoryFooter = !isOnMutex,
                        onClickBarcodeHistory = onClickBarcodeHistory,
                    )
                }
            }
        }
        // Sits outside the Crossfade, so closing stays available in every reader state. It reports
        // a null result.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = statusBarHeight),
            onClick = { completeScan(null) }
        )
    }

    // Binds the camera preview once the reader is ready and the preview surface exists.
    DisposableEffect(readerState, previousFrame) {
        // The key is copied into a local so the listener below uses the provider this effect run
        // was keyed on.
        val surfaceProvider = previousFrame
        // A new single-thread executor is created on every run of the effect, even when nothing
        // gets bound; onDispose shuts it down each time.
        val analysisExecutor = Executors.newSingleThreadExecutor()
        // Binding needs the ready state and a surface provider together. The effect re-runs
        // whenever either key changes.
        if (readerState == YLBarcodeReaderViewModel.State.BarcodeReaderReady && surfaceProvider != null && !isOnMutex) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            // The future completes asynchronously. Its listener runs on the main executor, because
            // CameraX binding and LiveData observation must happen on the main thread.
            cameraProviderFuture.addListener({
                try {
                    val cameraProvider = cameraProviderFuture.get()
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(surfaceProvider)
                    }
                    // Frames are read on their own thread; the first non-empty code inside the
                    // capture frame stops the analysis and is handed to onBarcodeRead.
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setTargetResolution(screenSize)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    // Converts the frame layout from dp to pixels as a square. For example, at
                    // density 3, a 40 dp start and a 120 dp top give left 120 and top 360; a 280
                    // dp content width makes the rectangle 120, 360, 960, 1200.
                    val scanRect = with(density) {
                        val left = overrayLayoutData.startOffset.toPx().toInt()
                        val top = overrayLayoutData.topOffset.toPx().toInt()
                        val side = overrayLayoutData.getContentWidth(density).toPx().toInt()
                        android.graphics.Rect(left, top, left + side, top + side)
                    }
                    // The scanner options are limited to the requested barcodeFormats bitmask, for
                    // example Barcode.FORMAT_QR_CODE.
                    val barcodeScanner = BarcodeScannerStandIn.getClient(createScannerOptions(barcodeFormats))
                    imageAnalysis.setAnalyzer(analysisExecutor, CodeAnalyzer(barcodeScanner, screenSize, scanRect,
                        BarcodeResultHandler({ _: Int, barcodes: List<Barcode> ->
                            barcodes.firstNotNullOfOrNull { it.rawValue }.orEmpty()
                        }, barcodeFormats, imageAnalysis, onBarcodeRead) as (List<Barcode>) -> Unit))
                    // Unbinds whatever this provider had bound before, so a re-run does not stack
                    // a second preview and analysis on the same lifecycle.
                    cameraProvider.unbindAll()
                    val camera = cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageAnalysis
                    )
                    // Stored only after binding succeeds. If anything above throws, the reference
                    // stays as it was and onCameraNotDetect receives the exception.
                    scanner = camera
                    // The stand-in camera's frames (CameraX gets none from a camera here).
                    CameraStandIn.feed(imageAnalysis, screenSize, scanRect)
                    // This observer follows lifecycleOwner, so it lasts as long as that lifecycle
                    // does, not just this effect run, and each successful run adds another one.
                    camera.cameraInfo.torchState.observe(lifecycleOwner) { torchState ->
                        onSetIsOnLight(torchState == TorchState.ON)
                    }
                    // Reports the screen size and whether the bound camera has a flash unit.
                    onCameraDetect(screenSize, camera.cameraInfo.hasFlashUnit())
                } catch (e: Exception) {
                    onCameraNotDetect(e)
                }
            }, ContextCompat.getMainExecutor(context))
        }

        // Drops the reference and shuts down the analysis thread. The camera stays bound to
        // lifecycleOwner until the next unbindAll or the lifecycle ends.
        onDispose {
            scanner = null
            analysisExecutor.shutdown()
        }
    }
}

/**
 * Wraps a CameraX PreviewView sized to the full display in pixels. It passes the view's surface
 * provider up from inside the factory, which runs once when the view is created.
 */
@Composable
private fun CaptureFrameOverlay(
    modifier: Modifier,
    screenSize: Size,
    onViewSizeChange: (Preview.SurfaceProvider) -> Unit,
) {
    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                layoutParams = ViewGroup.LayoutParams(screenSize.width, screenSize.height)
                // Reported as soon as the view is built, which sets the parent's state and starts
                // the camera effect.
                onViewSizeChange(surfaceProvider)
            }
        },
        modifier = modifier,
    )
}

/**
 * Draws a 2 dp white square outline. Its side equals the canvas width minus the start and end
 * offsets. For example, a 1080 px canvas with 120 px offsets on each side gives a square from x
 * 120 to 960 and 840 px per side, starting at topOffset.
 */
@Composable
private fun CaptureFrame(
    modifier: Modifier,
    layout: CaptureFrameLayout
) {
    val density = LocalDensity.current
    Canvas(modifier = modifier) {
        with(density) {
            val left = layout.startOffset.toPx()
            val right = size.width - layout.endOffset.toPx()
            val top = layout.topOffset.toPx()
            drawRect(
                color = Color.White,
                topLeft = Offset(left, top),
                size = GeometrySize(right - left, right - left),
                style = Stroke(width = 2.dp.toPx()),
            )
        }
    }
}

/**
 * A white close icon centered in a box styled by zabuton(0f). A tap calls onClick.
 */
@Composable
private fun CloseButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .zabuton(0f)
            .clickable { onClick() }
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "close",
            modifier = Modifier.align(Alignment.Center),
            tint = Color.White
        )
    }
}

/**
 * A 56 dp button whose background color, background alpha and icon tint all come from
 * LightButtonInfo. The stored Int colors are read as ARGB through Color(Int).
 */
@Composable
private fun LightButton(
    lightButtonInfo: LightButtonInfo,
    onClickLightButton: () -> Unit
) {
    Box(
        modifier = Modifier
            .zabuton(
                lightButtonInfo.buttonIconBackColorAlpha,
                56.dp,
                Color(lightButtonInfo.buttonIconBackColor)
            )
            .clickable { onClickLightButton() }
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_light),
            contentDescription = "light",
            modifier = Modifier.align(Alignment.Center),
            tint = Color(lightButtonInfo.buttonIconColor)
        )
    }
}

/**
 * Emits its text and column straight into the caller's Box. The explanation text therefore sits
 * near the top, and the column fills the box and stacks its buttons from the bottom edge.
 */
@Composable
private fun BarcodeReaderBottomPanel(
    onClickLightButton: () -> Unit,
    lightButtonInfo: LightButtonInfo,
    isInitializedLightButtonState: Boolean,
    showHistoryFooter: Boolean,
    onClickBarcodeHistory: () -> Unit
) {
    Text(
        text = stringResource(id = R.string.barcode_reader_explanation),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, top = 40.dp, end = 30.dp),
        color = Color.White
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The torch button and the 32 dp gap under it appear only once the caller marks the light
        // state as initialized.
        if (isInitializedLightButtonState) {
            LightButton(
                lightButtonInfo,
                onClickLightButton = onClickLightButton
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
            )
        }

        // The footer is drawn below the torch button, inset 24 dp on each side and 20 dp from the
        // bottom.
        if (showHistoryFooter) {
            BarcodeHistoryFooter(
                modifier = Modifier.padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 20.dp
                ),
                onClickBarcodeHistory = onClickBarcodeHistory
            )
        }
    }
}

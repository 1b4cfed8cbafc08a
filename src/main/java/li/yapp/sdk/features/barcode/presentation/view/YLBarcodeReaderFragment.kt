package li.yapp.sdk.features.barcode.presentation.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreen
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel

/**
 * バーコードリーダー画面: the camera preview with its capture frame, the light button and the
 * history footer. Asks for the camera permission first; the preview starts once it is granted.
 */
@AndroidEntryPoint
class YLBarcodeReaderFragment : Hilt_YLBarcodeReaderFragment() {

    internal val viewModel: YLBarcodeReaderViewModel by viewModels()

    /** The ML Kit formats to read (Barcode.FORMAT_* flags); 0 reads every format. */
    internal val barcodeFormats: Int
        get() = arguments?.getInt(ARGS_BARCODE_FORMATS, 0) ?: 0

    /** Whether the history footer leads to the history. */
    internal val showsHistory: Boolean
        get() = arguments?.getBoolean(ARGS_SHOWS_HISTORY, true) ?: true

    /**
     * The caller's key the history is kept under: the class of the activity that opened the reader
     * for a result, "" when none did (invented: the callers pass no key).
     */
    internal val historyKey: String
        get() = activity?.callingActivity?.className.orEmpty()

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.onCameraPermissionResult(granted)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BarcodeReaderScreen(
                    barcodeFormats,
                    showsHistory,
                    onClickBarcodeHistory = { showHistory() },
                    onFinish = { barcode -> onFinish(barcode) },
                    viewModel = viewModel,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.historyKey = historyKey
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.readBarcode.filterNotNull().collect { barcode -> onFinish(barcode) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        YLBarcodeReaderViewModel.State.PermissionDenied -> showMessage(R.string.barcode_reader_permission_denied_message)
                        YLBarcodeReaderViewModel.State.CameraNotDetected -> showMessage(R.string.barcode_reader_camera_not_detected_message)
                        else -> Unit
                    }
                }
            }
        }
        if (viewModel.state.value == YLBarcodeReaderViewModel.State.Initial) {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.onCameraPermissionResult(true)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun showMessage(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A read code is handed back only when the reader is its own activity; elsewhere nothing
     * happens. Closing without a code ends the activity.
     */
    private fun onFinish(barcode: String?) {
        if (!barcode.isNullOrEmpty()) {
            (activity as? YLBarcodeReaderActivity)?.finishActivity(barcode)
        } else {
            activity?.finish()
        }
    }

    /** Opens the history over the reader, in the same container. */
    private fun showHistory() {
        if (!showsHistory) return
        val containerId = (view?.parent as? View)?.id ?: return
        parentFragmentManager.commit {
            replace(containerId, YLBarcodeReaderHistoryFragment.newInstance(historyKey))
            addToBackStack(null)
        }
    }

    companion object {
        private const val ARGS_BARCODE_FORMATS = "barcode_formats"
        private const val ARGS_SHOWS_HISTORY = "shows_history"

        fun newInstance(barcodeFormats: Int = 0, showsHistory: Boolean = true) = YLBarcodeReaderFragment().apply {
            arguments = bundleOf(ARGS_BARCODE_FORMATS to barcodeFormats, ARGS_SHOWS_HISTORY to showsHistory)
        }
    }
}

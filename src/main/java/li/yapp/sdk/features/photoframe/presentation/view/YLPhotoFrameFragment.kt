package li.yapp.sdk.features.photoframe.presentation.view

import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.AuthKeyListener
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.stubs.camera.Camera2StandIn
import kotlin.math.max
import ui.listeners.ClickHandler

/**
 * 写真フレーム画面: the camera's preview under the frame chosen from the server's frames (the list
 * below it). The shutter takes a picture, shown trimmed to a square under the frame; "Save and
 * share" saves the framed picture to the device's pictures (MediaStore) and shares it with the
 * frame's message; the bar's back button ("Retake") goes back to the camera. Its bar
 * (actionbar_photo_frame): close, back, title, photo library.
 * Invented (no caller tells): the layout, 4:3 camera frames, the bar's title from the screen name,
 * a JPEG named photo_frame_<time>.jpg in MediaStore's images shared through the system chooser,
 * each frame in the list told by its analytics label, the chosen one outlined in white.
 */
@AndroidEntryPoint
class YLPhotoFrameFragment : Hilt_YLPhotoFrameFragment(), YLPhotoFrameViewModel.CallBack {

    /** The frame feed's use case; the fragment module sets it. */
    lateinit var useCase: YLPhotoFrameUseCase

    @JvmField
    var binding: FragmentPhotoFrameBinding? = null

    val viewModel: YLPhotoFrameViewModel by viewModels {
        YLPhotoFrameViewModel.Factory(requireActivity().application, useCase)
    }

    /** The size of the camera's frames (landscape, as the sensor gives them). */
    lateinit var previewSize: Size

    /** True while the front camera is the open one. */
    private var front = false

    /** The picture shown, as taken (or picked from the library). */
    private var picture: Bitmap? = null

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val context = context ?: return@registerForActivityResult
        uri?.let { context.contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) } }?.let(::showPicture)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPhotoFrameBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewModel.callBack = this
        viewModel.requestUrl = tabbarLink.href
        lifecycle.addObserver(viewModel)
        viewModel.updateFrontCameraSupported(Camera2StandIn.hasFrontCamera())
        changeMode(viewModel.isCameraMode.value ?: true)

        val adapter = YLPhotoFrameAdapter(viewModel)
        binding.frameList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.frameList.adapter = adapter
        viewModel.cells.observe(viewLifecycleOwner) { cells ->
            if (cells == null) showErrorScreen(ErrorType.UnknownError) else adapter.submit(cells)
        }
        viewModel.changeCameraButtonVisibility.observe(viewLifecycleOwner) { binding.changeCameraButton.visibility = it }
        viewModel.frameVisibility.observe(viewLifecycleOwner) { binding.frameImage.visibility = it }
        viewModel.selectedFrameUrl.observe(viewLifecycleOwner) { url ->
            Glide.with(binding.frameImage).load(url).into(binding.frameImage)
            viewModel.frameVisibility.value = if (url == null) View.INVISIBLE else View.VISIBLE
        }
        viewLifecycleOwner.lifecycleScope.launch { StartedLifecycleCollector(this@YLPhotoFrameFragment, adapter).collectWhileStarted() }

        binding.actionBar.closeButton.clickListener = View.OnClickListener { viewModel.onClickCloseButton() }
        binding.actionBar.backButton.clickListener = View.OnClickListener { viewModel.onClickBackButton() }
        binding.actionBar.libraryButton.clickListener = View.OnClickListener { viewModel.onClickLibraryButton() }
        binding.shutterButton.setOnClickListener { viewModel.onClickShutterButton() }
        binding.changeCameraButton.setOnClickListener { viewModel.onChangeCameraButton() }
        binding.saveButton.setOnClickListener { viewModel.onClickSaveAndShareButton() }
        // The back key goes to the view model's onKey, through the screen's root view.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(AuthKeyListener(this, 2))
        // The picture is square: as wide as the screen, unless the area above the list is lower.
        binding.picturePreview.post {
            val area = binding.picturePreview.parent as View
            val side = minOf(area.width, area.height)
            binding.picturePreview.layoutParams = binding.picturePreview.layoutParams.apply { width = side; height = side }
        }
        if (binding.cameraPreview.isAvailable) {
            onSizeAvailable(binding.cameraPreview.width, binding.cameraPreview.height)
        } else {
            binding.cameraPreview.surfaceTextureListener = YLPhotoFrameSurfaceTextureListener(this)
        }
        if (savedInstanceState == null) reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.callBack = null
        lifecycle.removeObserver(viewModel)
        binding = null
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    /** The preview's surface is there: opens the camera with frames fitting it. */
    fun onSizeAvailable(width: Int, height: Int) {
        val preview = binding?.cameraPreview ?: return
        previewSize = Size(max(width, height), max(width, height) * 3 / 4)
        preview.displaySize = Point(width, height)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            preview.setAspectRatio(previewSize.width, previewSize.height)
        } else {
            preview.setAspectRatio(previewSize.height, previewSize.width)
        }
        drawPreview()
    }

    fun onSizeChanged(width: Int, height: Int) {
        drawPreview()
    }

    /** Draws the open camera's current frame into the preview. */
    private fun drawPreview() {
        val preview = binding?.cameraPreview ?: return
        if (!::previewSize.isInitialized) return
        val canvas = preview.lockCanvas() ?: return
        canvas.drawBitmap(cameraFrame(), null, Rect(0, 0, canvas.width, canvas.height), null)
        preview.unlockCanvasAndPost(canvas)
    }

    /** What the open camera sees now, upright (portrait unless the screen is landscape). */
    private fun cameraFrame(): Bitmap {
        val size = if (::previewSize.isInitialized) previewSize else Size(PICTURE_LONG_SIDE, PICTURE_LONG_SIDE * 3 / 4)
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        return if (landscape) Camera2StandIn.frame(front, size.width, size.height) else Camera2StandIn.frame(front, size.height, size.width)
    }

    /** Shows [bitmap] trimmed to the square picture area and switches to the picture mode. */
    private fun showPicture(bitmap: Bitmap) {
        val binding = binding ?: return
        picture = bitmap
        binding.trimmingPreview.setSize(binding.picturePreview.width, binding.picturePreview.width)
        binding.trimmingPreview.setImageBitmap(bitmap)
        viewModel.changeMode(false)
    }

    override fun showErrorScreen(errorType: ErrorType) {
        showErrorView(errorType, ErrorActionType.fromErrorType(errorType, ::reloadData, ::finishActivity))
    }

    override fun showErrorSnackbar(errorType: ErrorType) {
        showReloadDataErrorSnackbar(errorType)
    }

    override fun changeCamera() {
        front = !front
        drawPreview()
    }

    override fun changeMode(isOpen: Boolean) {
        val binding = binding ?: return
        binding.cameraPreview.visibility = if (isOpen) View.VISIBLE else View.INVISIBLE
        binding.trimmingPreview.isVisible = !isOpen
        binding.shutterButton.isVisible = isOpen
        binding.actionBar.backButton.isVisible = !isOpen
        binding.saveButton.isVisible = !isOpen
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun rotatePicture() {
        val bitmap = picture ?: return
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)
        picture = rotated
        binding?.trimmingPreview?.setImageBitmap(rotated)
    }

    /** Saves the picture under its frame to the device's pictures, then shares it with [message]. */
    override fun saveAndShare(message: String, analytics: YLAnalyticsEvent) {
        val area = binding?.picturePreview ?: return
        val context = requireContext()
        AnalyticsManager.sendEventForPhotoFrame(context, analytics)
        val framed = Bitmap.createBitmap(area.width, area.height, Bitmap.Config.ARGB_8888)
        area.draw(Canvas(framed))
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "photo_frame_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return showErrorSnackbar(ErrorType.UnknownError)
        resolver.openOutputStream(uri)?.use { framed.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(share, null))
    }

    override fun sendEventLibrary(analytics: YLAnalyticsEvent) {
        context?.let { AnalyticsManager.sendEventForPhotoFrame(it, analytics) }
    }

    /** Also shows the screen name (the feed's title) as the bar's title. */
    override fun sendScreen(screenName: String, id: String) {
        binding?.actionBar?.actionBarTitle?.text = screenName
        activity?.let { AnalyticsManager.sendScreenTrackingForPhotoFrame(it, screenName, id) }
    }

    override fun showPhotoLibrary() {
        pickPicture.launch("image/*")
    }

    override fun takePicture(analytics: YLAnalyticsEvent) {
        context?.let { AnalyticsManager.sendEventForPhotoFrame(it, analytics) }
        showPicture(cameraFrame())
    }

    /** Scrolls the frame list so that the cell from [left] to [right] is wholly in view. */
    override fun scrollList(left: Int, right: Int) {
        val list = binding?.frameList ?: return
        when {
            left < 0 -> list.smoothScrollBy(left, 0)
            right > list.width -> list.smoothScrollBy(right - list.width, 0)
        }
    }

    /** The frames, each its image (told by its analytics label); a tap chooses it. */
    class YLPhotoFrameAdapter(private val viewModel: YLPhotoFrameViewModel) : RecyclerView.Adapter<YLPhotoFrameAdapter.ViewHolder>() {

        class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

        private var cells: List<YLPhotoFrameCell> = emptyList()

        /** Chooses the frame [cell] at position; left and right are its cell's edges in the list. */
        @JvmField
        val onItemClick: (Int, YLPhotoFrameCell, Int, Int) -> Unit = { position, cell, left, right ->
            viewModel.onSelectFrame(position, cell, left, right)
        }

        fun submit(cells: List<YLPhotoFrameCell>) {
            this.cells = cells
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = cells.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val size = (CELL_SIZE_DP * parent.resources.displayMetrics.density).toInt()
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.FIT_CENTER
                val padding = size / 16
                setPadding(padding, padding, padding, padding)
            }
            return ViewHolder(image)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cell = cells[position]
            holder.image.contentDescription = cell.analytics.label
            holder.image.setBackgroundColor(if (viewModel.isItemSelected(position)) Color.WHITE else Color.TRANSPARENT)
            Glide.with(holder.image).load(cell.url).into(holder.image)
            holder.image.setOnClickListener(ClickHandler(this, position, cell, 2))
        }
    }

    companion object {
        const val TAG = "YLPhotoFrameFragment"
        private const val PICTURE_LONG_SIDE = 1280
        private const val JPEG_QUALITY = 95
        private const val CELL_SIZE_DP = 72
    }
}

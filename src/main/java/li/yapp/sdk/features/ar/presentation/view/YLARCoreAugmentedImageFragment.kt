package li.yapp.sdk.features.ar.presentation.view

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.factory.AppComponent
import coil.imageLoader
import coil.request.ImageRequest
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel
import li.yapp.stubs.ar.ArSessionStandIn
import yapp.clicks.ArLifecycleCollector

/**
 * AR画面: the camera view of an ARCore session that looks for the reference images of the screen's
 * link. Each loaded content's image joins the session's image database, and a guide then tells how
 * many images the camera looks for (the guide is invented). A failed load shows the reload
 * snackbar while the screen is resumed ([ArLifecycleCollector]). The close button ends the
 * activity ([YLARCoreAugmentedImageActivity]).
 */
class YLARCoreAugmentedImageFragment : YLBaseFragment() {

    val viewModel: YLARCoreAugmentedImageViewModel by viewModels {
        val appContext = requireContext().applicationContext
        val component = (appContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        YLARCoreAugmentedImageViewModel.Factory(
            appContext,
            YLARCoreAugmentedImageUseCase(component.serviceProvider.get()),
            tabbarLink.href,
        )
    }

    /** The ARCore session: its stand-in, as ARCore and a camera are not here. */
    private val session = ArSessionStandIn()

    private var guide: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { ArLifecycleCollector(this@YLARCoreAugmentedImageFragment, viewModel).collect() }
        lifecycleScope.launch { viewModel.imageData.filterNotNull().collect { addImages(it) } }
        reloadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val camera = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageBitmap(session.acquireCameraImage())
        }
        val guide = TextView(context).apply {
            setTextColor(Color.WHITE)
            visibility = View.GONE
        }
        this.guide = guide
        val close = Button(context).apply {
            setText(R.string.close)
            setOnClickListener {
                LogInstrumentation.d(TAG, "[onCloseClick]")
                activity?.finish()
            }
        }
        val wrap = FrameLayout.LayoutParams.WRAP_CONTENT
        return FrameLayout(context).apply {
            addView(camera, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(guide, FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER))
            addView(close, FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP or Gravity.END))
        }
    }

    override fun onDestroyView() {
        guide = null
        super.onDestroyView()
    }

    override fun reloadData() = viewModel.reloadData()

    /** Adds the image of each of [data]'s contents that loads to the session's database. */
    private suspend fun addImages(data: YLARCoreAugmentedImageData) {
        val context = requireContext()
        for (content in data.contents) {
            val request = ImageRequest.Builder(context).data(content.imageUrl).allowHardware(false).build()
            val bitmap = context.imageLoader.execute(request).drawable?.toBitmap() ?: continue
            session.addImage(content.name, bitmap, content.width)
        }
        guide?.apply {
            text = getString(R.string.ar_guide, session.numImages)
            visibility = View.VISIBLE
        }
    }

    companion object {
        const val TAG = "YLARCoreAugmentedImageFragment"
    }
}

/*
 * Rebuilds a vertical column of card cells each time the parent's view model emits Loaded. Other
 * states leave the cells already shown. Each cell is a padded column of text, code image and
 * gauge. Its background arrives later through Glide into CellImageTarget, and a tap goes to the
 * parent's view model. The fragment works only as a child of YLPointCardFragment.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import li.yapp.sdk.databinding.CellPointCardBinding
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.presentation.view.composable.GaugeContent
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

/**
 * The face of the card of its parent [YLPointCardFragment]: the loaded card's cells from top to
 * bottom, each on its background image, with its text (the points), the member's code drawn to
 * the cell's width ([BarcodeLayoutChangeListener]) and its gauge. A cell with a link runs it when
 * tapped.
 */
class YLPointCardContentFragment : Fragment() {

    /**
     * Looked up from the parent on every access. A parent of another type makes the cast throw.
     */
    private val viewModel: YLPointCardViewModel
        get() = (requireParentFragment() as YLPointCardFragment).viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cells = view as LinearLayout
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state !is YLPointCardViewModel.State.Loaded) return@observe
            // Clearing first makes a second Loaded replace the cells rather than append to them.
            cells.removeAllViews()
            state.info.entry.cells.forEach { cell ->
                cells.addView(makeCell(LayoutInflater.from(cells.context), cells, cell))
            }
        }
    }

    private fun makeCell(inflater: LayoutInflater, parent: ViewGroup, cell: PointCardLayout.Cell): View {
        val binding = CellPointCardBinding.inflate(inflater, parent, false)
        val context = binding.root.context
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The sides get 16 dp and the top and bottom half of that. At density 2.0 this is 32
            // px and 16 px.
            val padding = dp(16)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        if (cell.text.isNotEmpty()) {
            content.addView(TextView(context).apply {
                text = cell.text
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            })
        }
        cell.barcode?.let { barcode ->
            val image = ImageView(context).apply { contentDescription = barcode.pinCode }
            // A QR code is square, so it is given twice the height of a linear code. At density
            // 3.0 that is 480 px against 240 px.
            val height = if (barcode.type == CodeType.QR) dp(160) else dp(80)
            content.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            // The image fills the width, which is known only after layout, so drawing waits for
            // the layout change.
            image.addOnLayoutChangeListener(BarcodeLayoutChangeListener(barcode, image))
        }
        cell.gauge?.let { gauge ->
            content.addView(ComposeView(context).apply {
                setContent { GaugeContent(Modifier.fillMaxWidth(), gauge) }
            })
        }
        binding.contentContainer.addView(content)
        if (cell.backgroundImageUrl.isNotEmpty()) {
            Glide.with(this).asBitmap().load(cell.backgroundImageUrl).into(CellImageTarget(binding))
        }
        // Only cells with a non-empty link URL get a click listener.
        if (cell.component.link.url.isNotEmpty()) {
            binding.root.setOnClickListener { viewModel.onClickComponent(cell.component) }
        }
        return binding.root
    }

    /**
     * The result is truncated. 16 dp at density 1.5 gives 24 px, and 5 dp at density 1.3 gives 6
     * px (6.5 truncated).
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    companion object {
        const val TAG = "YLPointCardContentFragment"
    }
}

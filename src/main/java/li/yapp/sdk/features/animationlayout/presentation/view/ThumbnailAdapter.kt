/*
 * Builds grid rows for a list-based thumbnail screen. Each list row is a horizontal LinearLayout
 * holding one cell per column, and entries from the flat item list are mapped into rows by index.
 * Column count, aspect ratio, padding and the click callback are read from the owning fragment on
 * every call, so row count and layout follow its current values. A zero aspect ratio lets image
 * sizes drive row height and fits images whole, while any other ratio fixes row height from the
 * screen width and crops. Images load through Glide with a listener that receives the row's layout
 * params.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import home.jobs.BaseListAdapter
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.RequestOptions
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.support.YLGlideSupport

internal class ThumbnailAdapter(

    private val fragment: YLHomeThumbnailFragment,
    private val context: FragmentActivity
) : BaseListAdapter() {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var items: List<YLHomeJSON.Entry> = ArrayList()

    /**
     * Stores the list reference without notifying anyone; later getCount and getView calls read
     * whatever list was set last.
     */
    override fun setItems(listItems: List<YLHomeJSON.Entry>) {
        this.items = listItems
    }

    /**
     * Returns the number of rows, rounding up: 7 items in 3 columns gives 7 % 3 = 1, so
     * floor(2.33) + 1 = 3 rows, while 6 items give exactly 2.
     */
    override fun getCount(): Int {
        val size = items.size
        return if (size % this.fragment.columnCount == 0) {
            size / this.fragment.columnCount
        } else {
            Math.floor(size / this.fragment.columnCount.toDouble()).toInt() + 1
        }
    }

    /**
     * Looks up by flat entry index, not by row, and returns null past the end of the list.
     */
    override fun getItem(i: Int): Any? {
        return if (items.size > i) {
            items[i]
        } else null
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(index: Int, view: View?, parent: ViewGroup): View {
        val grid: Int = this.fragment.columnCount
        val views = arrayOfNulls<LinearLayout>(grid)
        var linearLayout: LinearLayout
        // A recycled row is reused as is, so its first columnCount children must be cell
        // LinearLayouts as built in the else branch, and the column count must match the one the
        // row was built with.
        if (view is LinearLayout) {
            linearLayout = view
            var i = 0
            while (i < grid) {
                views[i] = linearLayout.getChildAt(i) as LinearLayout
                i++
            }
        } else {
            linearLayout = inflater.inflate(R.layout.cell_home_flip_thumbnail, parent, false) as LinearLayout
            var i = 0
            while (i < grid) {
                // The cell layout is chosen from the aspect ratio at inflation time only, so
                // recycled rows keep the cell layout they were first built with.
                views[i] = if (this.fragment.aspectRatio == 0.0f) {
                    inflater.inflate(R.layout.image_button_home_thumbnail, linearLayout, false) as LinearLayout
                } else {
                    // アスペクト比が指定されている場合は、まずCenterCrop
                    inflater.inflate(R.layout.image_button_home_thumbnail_centercrop, linearLayout, false) as LinearLayout
                }
                linearLayout.addView(views[i], i)
                i++
            }
        }
        val padding: Float = this.fragment.thumbnailPadding
        // Converts the padding to pixels: density 2.0 and padding 8 give 16 px, split as 8 px on
        // the row's left and right.
        val padding_value = (YLWindowUtil.getDensity(this.fragment.requireActivity()) * padding).toInt()
        val padding_value_half = padding_value / 2
        linearLayout.setPadding(padding_value_half, 0, padding_value_half, 0)
        val linearLayoutParams = linearLayout.layoutParams
        if (this.fragment.aspectRatio != 0.0f) {
            // Each column's width is the display width minus the padding, divided by the column
            // count: 1080 px, 16 px padding and 3 columns give 354.67 px, and ratio 1.5 makes the
            // row 532 px tall.
            val width = ((YLWindowUtil.getDisplayWidth(this.fragment.activity) - padding_value).toFloat() / grid.toFloat())

            linearLayoutParams.height = (width * this.fragment.aspectRatio).toInt()
        } else {
            linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        for (column in 0 until grid) {
            val cell = views[column]
            var imageView: ImageView? = null
            cell?.findViewById<View?>(R.id.image)?.apply {
                if (this is ImageView) {
                    imageView = this
                }
            }
            if (imageView != null) {
                // Every cell is cleared and hidden first, so cells past the end of the list, which
                // are skipped below, stay blank when a row is recycled.
                imageView!!.setImageResource(0)
                imageView!!.visibility = View.INVISIBLE
                // This is the entry index for this column of this row; e.g. row 2 with 3 columns,
                // column 1, gives 7.
                val entryIndex = index * this.fragment.columnCount + column
                val entry: YLEntry? = if (this.items.size > entryIndex) {
                    this.items[entryIndex]
                } else {
                    null
                }
                // Cells with no entry stop here and stay invisible.
                val cellEntry: YLEntry = entry ?: continue
                // カスタムアスペクト比指定ではない場合は、ダイアログと同じ幅になるように、縮小してheightを変更する
                if (this.fragment.aspectRatio == 0.0f) {
                    val imgSize: YLImageUtil.Size? =
                        cellEntry.content?.let { content ->
                            YLImageUtil.parseImageUrlToSize(context, content.src)
                        }
                    // Without a usable parsed size, the row falls back to wrapping its content.
                    if (imgSize == null || imgSize.width == 0) {
                        val viewGroupParams = linearLayout.layoutParams
                        viewGroupParams.height =
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        linearLayout.layoutParams = viewGroupParams
                    } else {
                        val displayWidth: Int = YLWindowUtil.getDisplayWidth(this.fragment.activity)
                        val width = ((displayWidth - padding_value).toFloat() / grid.toFloat())
                        val height =
                            (imgSize.height.toFloat()) * width / (imgSize.width.toFloat())
                        // Row height only grows, so the tallest image in the row wins; starting
                        // from WRAP_CONTENT (-2), a 600x400 image at 354.67 px width raises it to
                        // 236 px.
                        if (linearLayoutParams.height.toFloat() < height) {
                            linearLayoutParams.height = height.toInt()
                        }
                    }
                }
                imageView!!.visibility = View.VISIBLE
                if (padding_value != 0) {
                    // Each cell gets half the padding on every side, so neighbouring cells end up
                    // padding_value apart, and the outer edges, with the row's own half, also get
                    // padding_value.
                    cell!!.setPadding(
                        padding_value_half,
                        padding_value_half,
                        padding_value_half,
                        padding_value_half
                    )
                }
                // The cast relies on the image sitting directly inside a LinearLayout.
                val imageLayoutParams = imageView!!.layoutParams as LinearLayout.LayoutParams
                if (this.fragment.aspectRatio == 0.0f) {
                    imageLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                val dim: YLImageUtil.Size? = cellEntry.getContentImageSize(context)
                if (dim != null) {
                    imageView!!.setImageDrawable(null)
                    // A blank alpha-only bitmap of the content image's reported size holds those
                    // dimensions in the view until Glide sets the loaded image.
                    val bitmap = Bitmap.createBitmap(
                        dim.width, dim.height, Bitmap.Config.ALPHA_8
                    )
                    imageView!!.setImageBitmap(bitmap)
                }
                val imagelistener =
                    ThumbnailGlideListener(
                        fragment,
                        linearLayoutParams
                    )
                // Without a custom ratio the image is fitted whole; with one it is cropped to fill.
                val requestOptions: RequestOptions =
                    if (this.fragment.aspectRatio == 0.0f) RequestOptions().fitCenter()
                    else RequestOptions().centerCrop()
                // Nothing loads when the entry has no content or the fragment has no activity.
                cellEntry.content?.also { content ->
                    this.fragment.activity?.also { activity ->
                        YLGlideSupport.with(activity)
                            .load(content.src, imageView!!, imagelistener, requestOptions, true)
                    }
                }
                // set on click listener
                if (this.fragment.thumbnailClickListener != null) {
                    // The callback receives the flat entry index, not the row index.
                    imageView!!.setOnClickListener {
                        this.fragment.thumbnailClickListener?.invoke(entryIndex)
                    }
                }
            }
        }
        return linearLayout
    }

}

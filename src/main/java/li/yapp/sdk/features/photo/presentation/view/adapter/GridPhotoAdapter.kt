/*
 * Displays an album's photos through a ListAdapter that diffs by photo id. One square-thumbnail
 * switch is held in the adapter and applied to each holder at bind time. Changing the switch marks
 * every item changed, so it takes effect on cells already shown. Each bind resets the image's
 * layout, loads it with Glide and installs a click listener for that cell and position.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import li.yapp.sdk.databinding.CellPhotoGridBinding
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import ui.listeners.ClickHandler

/**
 * The photos of an album as a grid. Thumbnails are square and cropped when [setUseSquareImage]
 * is on, else shown whole at the cell's width. A tap calls [onItemClick] with the photo and its
 * position.
 */
class GridPhotoAdapter(
    private val onItemClick: (YLPhotoDetailCell, Int) -> Unit,
) : ListAdapter<YLPhotoDetailCell, GridPhotoAdapter.ViewHolder>(DiffCallback) {

    private var useSquareImage = false

    fun setUseSquareImage(useSquareImage: Boolean) {
        // Skipping an unchanged value avoids rebinding the whole list for nothing.
        if (this.useSquareImage == useSquareImage) return
        this.useSquareImage = useSquareImage
        // Every current item is rebound with the new mode; when the list is empty (itemCount 0),
        // nothing is notified.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CellPhotoGridBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClick)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position, useSquareImage)
    }

    class ViewHolder(
        val binding: CellPhotoGridBinding,
        @JvmField val onItemClick: (YLPhotoDetailCell, Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cell: YLPhotoDetailCell, position: Int, useSquareImage: Boolean) {
            val imageView = binding.photoGridImage
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            if (useSquareImage) {
                // Height 0 lets the constraint layout size the view from the 1:1 ratio, so height
                // equals column width, and CENTER_CROP fills that square.
                params.height = 0
                params.dimensionRatio = "1:1"
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                // The ratio is cleared here because a holder recycled from square mode would
                // otherwise keep it.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.dimensionRatio = null
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // Reassigning the params makes the view lay itself out again with the changed size.
            imageView.layoutParams = params
            imageView.contentDescription = cell.title
            Glide.with(imageView).load(cell.content.src).into(imageView)
            // The handler gets the cell and the position at bind time.
            binding.root.setOnClickListener(ClickHandler(this, cell, position))
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<YLPhotoDetailCell>() {
        /**
         * Photos are matched by id, so a photo whose id is unchanged is animated as the same item
         * even if its fields change.
         */
        override fun areItemsTheSame(oldItem: YLPhotoDetailCell, newItem: YLPhotoDetailCell): Boolean =
            oldItem.id == newItem.id

        /**
         * Data class equality over all five fields decides whether a matched photo is rebound.
         */
        override fun areContentsTheSame(oldItem: YLPhotoDetailCell, newItem: YLPhotoDetailCell): Boolean =
            oldItem == newItem
    }
}

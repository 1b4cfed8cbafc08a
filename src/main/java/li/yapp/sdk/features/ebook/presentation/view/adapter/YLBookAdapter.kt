/*
 * Binds a list of YLBookSeriesCell to book cells. ListAdapter compares each submitted list with
 * the one shown, using DIFF_CALLBACK, and updates only the rows that changed. onCreateViewHolder
 * inflates one CellBookBinding per holder. onBindViewHolder fills the cover, content description
 * and title from the cell at that position, and looks up the position again at tap time.
 */
package li.yapp.sdk.features.ebook.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.core.presentation.extension.loadImage
import li.yapp.sdk.databinding.CellBookBinding
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell

/**
 * The books of a series, each as its cover over its title. A tap reports the book's position
 * through [onItemClick].
 */
class YLBookAdapter(
    private val onItemClick: (position: Int) -> Unit,
) : ListAdapter<YLBookSeriesCell, YLBookAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(val binding: CellBookBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CellBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cell = getItem(position)
        holder.binding.imageView.loadImage(cell.imageUrl)
        holder.binding.imageView.contentDescription = cell.title
        holder.binding.titleText.text = cell.title
        /**
         * The listener is set again on every bind, so a recycled holder never reports the cell it
         * showed before.
         */
        holder.binding.root.setOnClickListener {
            // The holder's current position, which may have moved since it was bound.
            val current = holder.bindingAdapterPosition
            // NO_POSITION is returned while the holder's item is being removed or its new position
            // is not yet known; such taps are dropped.
            if (current != RecyclerView.NO_POSITION) onItemClick(current)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<YLBookSeriesCell>() {
            // Two cells are the same book only when both link href and title match, so a changed
            // title counts as one removal plus one insertion rather than an update.
            override fun areItemsTheSame(oldItem: YLBookSeriesCell, newItem: YLBookSeriesCell): Boolean =
                oldItem.link.href == newItem.link.href && oldItem.title == newItem.title

            // Uses the cell's equals; false rebinds the row in place.
            override fun areContentsTheSame(oldItem: YLBookSeriesCell, newItem: YLBookSeriesCell): Boolean =
                oldItem == newItem
        }
    }
}

/*
 * Builds the album list screen in code as a RecyclerView inside a FrameLayout, fed by
 * AlbumAdapter. A tapped album's link goes to YLRedirectConfig rather than opening a screen
 * directly. The view model outlives the view, and the adapter lives only from onCreateView to
 * onDestroyView. onViewCreated starts a load only while the status is still Loading. Screen
 * tracking goes out through sendScreenTrackingForPhotoAlbum, and only while the fragment has an
 * activity.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.photo.flow.ObserveViewModelOnStart
import app.photo.flow.PhotoFragmentAction
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel

/**
 * 写真アルバム一覧画面: the albums of the photo tab as a grid, each its cover over its title; a
 * tapped album opens its photos through the router (its link, "/api/tab/photo/<id>?id=<album>").
 * An album list of one album opens that album in its place (see app.photo.flow.PhotoStatusCollector).
 * Invented (no caller tells): two columns, 4 dp around each cell, covers shown whole at the cell's width.
 */
@AndroidEntryPoint
class YLPhotoFragment : Hilt_YLPhotoFragment() {

    /**
     * Scoped to this fragment, so its status survives view rebuilds such as returning from the
     * back stack.
     */
    val viewModel: YLPhotoViewModel by viewModels(
        extrasProducer = { PhotoFragmentAction(this, 0).invoke() as CreationExtras },
    )

    /** The album grid's adapter; null before the view exists. */
    var adapter: AlbumAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, COLUMNS)
        // The tap turns the album's link into a stand-alone entry and lets the redirect choose the
        // destination, so this fragment never builds the album screen itself.
        adapter = AlbumAdapter { cell -> YLRedirectConfig.from(this).fakeEntry(cell.link).redirect() }
        list.adapter = adapter
        return FrameLayout(context).apply { addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { ObserveViewModelOnStart(this@YLPhotoFragment).run() }
        // A view rebuilt after a load finished sees Success or Error here and keeps that result;
        // only a status still at Loading triggers a request.
        if (viewModel.status.value is YLPhotoViewModel.Status.Loading) reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter with the view keeps the fragment from holding cells of a destroyed
        // list.
        adapter = null
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    fun sendScreenTrackingForPhotoAlbum(title: String?, id: String?) {
        // Nothing is sent while the fragment is detached and has no activity.
        activity?.let { AnalyticsManager.sendScreenTrackingForPhotoAlbum(it, title, id) }
    }

    /** The albums: each cell its cover image over its title; a tap calls [onItemClick]. */
    class AlbumAdapter(
        private val onItemClick: (YLPhotoCell) -> Unit,
    ) : ListAdapter<YLPhotoCell, AlbumAdapter.ViewHolder>(DiffCallback) {

        /**
         * The holder keeps direct references to the image and title so binding needs no view
         * lookups.
         */
        class ViewHolder(val view: LinearLayout, val image: ImageView, val title: TextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            val image = ImageView(context).apply {
                // With a height of WRAP_CONTENT, adjustViewBounds lets the image's height follow
                // its aspect ratio at the cell's full width, so rows can differ in height.
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            val title = TextView(context).apply { gravity = Gravity.CENTER }
            /**
             * The dp value is scaled by screen density and truncated: at density 2.75, 4 × 2.75 =
             * 11 px; at 1.5, it gives 6 px.
             */
            val padding = (CELL_PADDING_DP * context.resources.displayMetrics.density).toInt()
            val cell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                // RecyclerView children need its own LayoutParams; MATCH_PARENT fills one grid
                // column.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            return ViewHolder(cell, image, title)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cell = getItem(position)
            holder.title.text = cell.title
            holder.image.contentDescription = cell.title
            Glide.with(holder.image).load(cell.content.src).into(holder.image)
            // The listener is replaced on each bind, so a recycled holder reports the cell it
            // shows now.
            holder.view.setOnClickListener { onItemClick(cell) }
        }

        private object DiffCallback : DiffUtil.ItemCallback<YLPhotoCell>() {
            /**
             * Albums are matched by link href, so two albums sharing an href count as one item
             * when lists are diffed.
             */
            override fun areItemsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell): Boolean =
                oldItem.link.href == newItem.link.href

            /**
             * Data class equality compares content, title and link, so any change in these rebinds
             * the cell.
             */
            override fun areContentsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell): Boolean =
                oldItem == newItem
        }
    }

    companion object {
        /**
         * Span count of the GridLayoutManager, meaning columns across the screen.
         */
        private const val COLUMNS = 2
        private const val CELL_PADDING_DP = 4
    }
}

/*
 * Shows the notification history in a RecyclerView that the view model drives. onCreateView sets
 * up the list with a vertical divider and the fragment's one NotificationAdapter. onViewCreated
 * starts five collectors on the view lifecycle, two of them through helper functions, for the
 * rows, the title and the opened notification among others, and then starts the first load with
 * reloadData. Each new row list replaces the adapter's list wholesale. A tap on a row calls that
 * cell's own onClick, and each item the view model emits as opened is shown as a dialog in the
 * child fragment manager.
 */
package li.yapp.sdk.features.notification.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.databinding.CellNotificationBinding
import li.yapp.sdk.databinding.FragmentNotificationBinding
import li.yapp.sdk.features.notification.presentation.entity.YLNotificationCell
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel
import notification.view.launchEmptyMessageColorCollection
import notification.view.launchNotificationStateCollection

/**
 * 通知履歴画面: the notifications received (push and geofence), newest first, unread ones marked.
 * Tapping one shows it in a [YLNotificationDialogFragment].
 */
@AndroidEntryPoint
class YLNotificationFragment : Hilt_YLNotificationFragment() {

    /**
     * Scoped to this fragment, so it outlives configuration changes and keeps its loaded state
     * while the fragment exists.
     */
    val viewModel: YLNotificationViewModel by viewModels()

    /** Set in onCreateView. */
    lateinit var binding: FragmentNotificationBinding

    /**
     * Created with the fragment rather than the view, so it survives a destroyed view and keeps
     * its last rows until showCells replaces them.
     */
    val adapter = NotificationAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            launchNotificationStateCollection(this@YLNotificationFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and resumes on return; since cells is a
                // StateFlow, the latest list arrives again on each restart.
                viewModel.cells.collect { showCells(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            launchEmptyMessageColorCollection(this@YLNotificationFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.title.filterNotNull().collect { updateNavigationTitle(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // openedNotification has no replay, so an item emitted while this collector is
                // stopped is not shown later.
                viewModel.openedNotification.collect { item ->
                    YLNotificationDialogFragment.newInstance(item).show(childFragmentManager, DIALOG_TAG)
                }
            }
        }
        // Runs after the collectors are launched, and the load itself runs in the view model's
        // scope, so results published before STARTED still arrive as the flows' latest values.
        reloadData()
    }

    override fun reloadData() {
        // tabbarLink.href is the URL of the tab; the view model fetches the screen title from it
        // only while the title is still unknown.
        viewModel.reloadData(tabbarLink.href)
    }

    /** A null list changes nothing; an empty one shows the empty message. */
    private fun showCells(cells: List<YLNotificationCell>?) {
        if (cells == null) return
        binding.emptyMessage.visibility = if (cells.isEmpty()) View.VISIBLE else View.GONE
        adapter.cells.clear()
        // A copy is handed to the adapter so it does not share the view model's list.
        adapter.cells = cells.toMutableList()
        // Rows are replaced without a diff, so every visible row is rebound, even when only one
        // read mark changed.
        adapter.notifyDataSetChanged()
    }

    class NotificationViewHolder(val binding: CellNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    class NotificationAdapter : RecyclerView.Adapter<NotificationViewHolder>() {
        var cells: MutableList<YLNotificationCell> = mutableListOf()

        /**
         * One formatter per adapter, reused for every row: medium date and short time in the
         * device's default locale.
         */
        private val dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NotificationViewHolder(
            CellNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

        override fun getItemCount() = cells.size

        /**
         * Every view's text and visibility is set on each bind, so a recycled holder keeps nothing
         * from the row it showed before.
         */
        override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
            val cell = cells[position]
            val item = cell.item
            holder.binding.title.text = item.title
            holder.binding.title.visibility = if (item.title.isEmpty()) View.GONE else View.VISIBLE
            holder.binding.summary.text = item.summary
            holder.binding.date.text = item.publishedDate?.let { dateFormat.format(it) }.orEmpty()
            // The mark keeps its space when read, so the texts stay aligned.
            holder.binding.unreadMark.visibility = if (cell.isRead) View.INVISIBLE else View.VISIBLE
            // The listener captures this position's cell, so rebinding the holder swaps in the new
            // row's cell.
            holder.binding.root.setOnClickListener { cell.onClick() }
        }
    }

    companion object {
        /**
         * Tag of the dialog in the child fragment manager; each opened notification adds a dialog
         * under this same tag.
         */
        private const val DIALOG_TAG = "YLNotificationDialogFragment"
    }
}

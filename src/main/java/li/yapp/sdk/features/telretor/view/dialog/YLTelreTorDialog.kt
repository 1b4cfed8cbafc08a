/*
 * Shows a feed's entries as clickable cells in a popup and reports each close as an event.
 * newInstance stores the feed as JSON in the arguments, and onCreateView reads it back, maps its
 * entries to cells, makes the dialog their click callback and hands them to a flexbox list. The
 * binding lives from onCreateView to onDestroyView, and onStart, which runs after onCreateView,
 * uses it for the side margins. A close is either a cancel, reported in onCancel, or a cell
 * choice, which redirects, then reports and dismisses.
 */
package li.yapp.sdk.features.telretor.view.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogTelretorBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLCloseTelreTorDialogEvent
import li.yapp.sdk.features.telretor.YLBioCellMapper
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell
import li.yapp.sdk.features.telretor.data.YLBioCell
import li.yapp.sdk.features.telretor.data.YLBioDividedCell
import li.yapp.sdk.features.telretor.data.YLBioNormalCell
import li.yapp.sdk.features.telretor.view.YLBioAdapter
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * TelreTorのポップアップ: the cells of a feed, laid out as on the free-layout page, in a dialog
 * with a close button. A tap on a cell with a link follows it and closes the popup; every close
 * is told through [EventSingleton.closedTelreTorDialog].
 */
class YLTelreTorDialog : DialogFragment(), YLBioCell.Callback {

    companion object {
        /**
         * The argument key holding the feed as a JSON string.
         */
        private const val ARGS_FEED = "ARGS_FEED"

        /** The popup of [feed]; the feed travels as JSON in the arguments. */
        fun newInstance(feed: YLBioJSON.Feed): YLTelreTorDialog = YLTelreTorDialog().apply {
            arguments = bundleOf(ARGS_FEED to YLGsonUtil.gson().toJson(feed))
        }
    }

    /**
     * Null before onCreateView and after onDestroyView; onStart returns before setting the margins
     * when it is null.
     */
    private var binding: DialogTelretorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val binding = DialogTelretorBinding.inflate(inflater, container, false)
        // Gson gives null for a missing argument, so an empty Feed is mapped instead.
        val feed = YLGsonUtil.gson().fromJson(arguments?.getString(ARGS_FEED), YLBioJSON.Feed::class.java)
            ?: YLBioJSON.Feed()
        val cells = YLBioCellMapper(requireActivity().application).toCells(feed.entry)
        // Only these three cell types get the callback; any other cell type is shown but tells the
        // dialog of no click.
        cells.forEach {
            when (it) {
                is YLBioNormalCell -> it.callback = this
                is YLBioDividedCell -> it.callback = this
                is YLBioCarouselCell -> it.callback = this
            }
        }
        val adapter = YLBioAdapter(context, ExoPlayerInstancePool(context))
        // Row direction with wrapping places cells side by side and starts a new row when the next
        // one no longer fits.
        binding.recyclerView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        binding.recyclerView.adapter = adapter
        adapter.submitList(cells)
        binding.closeButton.setContent {
            // The close button counts as a cancel, so the close is reported through onCancel.
            PopupCloseButton(Modifier.clickable { closeDialog(true) })
        }
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background leaves only the layout's own drawing visible around
            // the body.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // ダイアログ本体の左右マージンを設定
        val root = binding?.root ?: return
        val margin = resources.getDimension(R.dimen.normal_dialog_body_horizontal_margin).toInt()
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = margin
            rightMargin = margin
            // Setting the params back makes the view apply the new margins.
            root.layoutParams = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onBioCellClick(cell: YLBioCell, link: YLLink) {
        // The redirect runs before closing, while requireContext still has an attached context.
        YLRedirectConfig.from(requireContext()).fakeEntry(link).redirect()
        closeDialog(false)
    }

    /** Closes the popup; [isCancelled] when it is closed without a cell being chosen. */
    fun closeDialog(isCancelled: Boolean) {
        // Each close is reported once: dismiss does not call onCancel, so the chosen-cell path
        // reports here, while a cancel reports in onCancel.
        if (isCancelled) {
            // onCancel tells of the close.
            dialog?.cancel()
        } else {
            notifyClosed()
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Also runs for a back press or a touch outside the dialog when the dialog allows
        // cancelling.
        notifyClosed()
    }

    /** Sent from the activity's scope, which outlives the popup. */
    private fun notifyClosed() {
        // With no activity attached, the event is not sent.
        activity?.lifecycleScope?.launch {
            EventSingleton.closedTelreTorDialog.produceEvent(YLCloseTelreTorDialogEvent())
        }
    }
}

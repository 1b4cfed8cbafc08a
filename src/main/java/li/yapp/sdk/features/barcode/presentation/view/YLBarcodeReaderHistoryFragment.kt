/*
 * Lists the read history for the caller key passed in the arguments. The view model owns the data:
 * it publishes the cells and two visibilities, which are observed with the view's lifecycle. It
 * also calls back into this fragment through CallBack while a view exists. reloadData() asks for
 * the key's history each time the view is created. Leaving goes through finishActivity() or
 * popBackStack(), which either return a value to the reader activity or step back.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.databinding.CellBarcodeReaderHistoryBinding
import li.yapp.sdk.databinding.FragmentBarcodeReaderHistoryBinding
import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel

/**
 * バーコードリーダーの読み取り履歴画面: the values read before, newest first. Choosing one ends the
 * reader with it as the result, as if it had just been read.
 */
@AndroidEntryPoint
internal class YLBarcodeReaderHistoryFragment : Hilt_YLBarcodeReaderHistoryFragment(), YLBarcodeReaderHistoryViewModel.CallBack {

    internal val viewModel: YLBarcodeReaderHistoryViewModel by viewModels()

    /** Set between onCreateView and onDestroyView. */
    private var binding: FragmentBarcodeReaderHistoryBinding? = null

    /**
     * Kept for the fragment's lifetime and attached to each new RecyclerView, with its cells
     * refilled by the observer.
     */
    private val adapter = HistoryAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBarcodeReaderHistoryBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener { viewModel.onBackButtonClick() }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before reloadData() so that callbacks raised while loading reach this fragment.
        viewModel.callBack = this
        viewModel.cells.observe(viewLifecycleOwner) { cells ->
            adapter.cells = cells
            // The list is swapped whole, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
        // A null visibility is skipped, leaving the view as it was.
        viewModel.historyListVisibility.observe(viewLifecycleOwner) { visibility ->
            visibility?.let { binding?.recyclerView?.visibility = it }
        }
        viewModel.emptyMessageVisibility.observe(viewLifecycleOwner) { visibility ->
            visibility?.let { binding?.emptyMessage?.visibility = it }
        }
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so dropping the callback keeps it from calling into a
        // fragment that has no view.
        viewModel.callBack = null
        binding = null
    }

    override fun reloadData() {
        // A missing argument reads as the empty key.
        viewModel.reloadData(arguments?.getString(ARGS_HISTORY_KEY).orEmpty())
    }

    // YLBarcodeReaderHistoryViewModel.CallBack

    override fun finishActivity(url: String?) {
        // Copied into a local so that the type check below can smart-cast it.
        val activity = activity
        // Only a non-null value inside the reader activity ends it with a result; otherwise the
        // history just closes, as with back.
        if (url != null && activity is YLBarcodeReaderActivity) {
            activity.finishActivity(url)
        } else {
            popBackStack()
        }
    }

    override fun popBackStack() {
        // When the reader opened the history it added it to this same back stack, so popping
        // returns to the reader. Without an entry, the activity's back handling decides what
        // happens.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    companion object {
        private const val ARGS_HISTORY_KEY = "history_key"

        /** The history kept for the caller key [historyKey]. */
        fun newInstance(historyKey: String) = YLBarcodeReaderHistoryFragment().apply {
            arguments = androidx.core.os.bundleOf(ARGS_HISTORY_KEY to historyKey)
        }
    }

    private class HistoryViewHolder(val binding: CellBarcodeReaderHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    private class HistoryAdapter : RecyclerView.Adapter<HistoryViewHolder>() {
        var cells: List<YLBarcodeReaderHistoryCell> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HistoryViewHolder(
            CellBarcodeReaderHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

        override fun getItemCount() = cells.size

        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            val cell = cells[position]
            holder.binding.text.text = cell.url
            holder.binding.root.setOnClickListener { cell.onClick() }
        }
    }
}

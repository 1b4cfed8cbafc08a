/*
 * Shows the favourite ids as a list. onCreateView builds the binding and attaches a
 * FavoriteAdapter that lives as long as the fragment. onViewCreated starts four collectors in the
 * view's lifecycle scope, so they are cancelled when the view is destroyed, and starts the first
 * load. setData gives a list of ids to the adapter and shows or hides the empty message. The view
 * model is scoped to the fragment, so its state survives a view being destroyed and created again.
 */
package li.yapp.sdk.features.favorite.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import favorite.flows.CollectEmptyMessageColorWhenStarted
import favorite.flows.CollectReloadSnackBarErrorWhenStarted
import favorite.flows.CollectSavedFavoritesEvents
import favorite.flows.CollectUiStateWhenStarted
import kotlinx.coroutines.launch
import li.yapp.sdk.databinding.FragmentFavoriteBinding
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel

/**
 * お気に入り画面: the favourites saved on the server, one row each; the empty message when there
 * are none. A favourite saved elsewhere reloads the list.
 */
@AndroidEntryPoint
class YLFavoriteFragment : Hilt_YLFavoriteFragment() {

    val viewModel: FavoriteViewModel by viewModels()

    private var _binding: FragmentFavoriteBinding? = null

    /** Only between onCreateView and onDestroyView. */
    val binding: FragmentFavoriteBinding
        get() = _binding!!

    /**
     * Kept for the fragment's whole life, so onDestroyView must detach it from the old
     * RecyclerView.
     */
    private val adapter = FavoriteAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { CollectUiStateWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch { CollectEmptyMessageColorWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch { CollectReloadSnackBarErrorWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch { CollectSavedFavoritesEvents() }
        // Only the Initial state loads. A recreated view finds Loading, Success or Error already
        // in the view model, so no second request starts.
        if (viewModel.uiState.value is FavoriteViewModel.UiState.Initial) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, because binding throws once it is null.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    /**
     * Must only be called while the view exists, since binding throws otherwise. For example, an
     * empty list shows the message and ["a"] hides it.
     */
    fun setData(data: List<String>) {
        adapter.submit(data)
        binding.emptyMessage.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }

    private class FavoriteAdapter : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {
        private var items: List<String> = emptyList()

        /**
         * Replaces the whole list and rebinds every row, without diffing.
         */
        fun submit(items: List<String>) {
            this.items = items
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            // simple_list_item_1 is a single TextView.
            return ViewHolder(view as TextView, view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.text.text = items[position]
        }

        override fun getItemCount(): Int = items.size

        /**
         * The holder keeps the TextView so that binding sets its text directly.
         */
        class ViewHolder(val text: TextView, view: View) : RecyclerView.ViewHolder(view)
    }
}

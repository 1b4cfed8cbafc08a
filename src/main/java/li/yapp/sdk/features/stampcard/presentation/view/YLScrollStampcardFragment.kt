/*
 * The view is a bare RecyclerView built in code, held in list only while the view exists.
 * reloadData starts reloadDataCoroutine in the view's lifecycle scope, and updateViews puts in a
 * fresh adapter for each list it is given.
 */
package li.yapp.sdk.features.stampcard.presentation.view

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.reloadDataCoroutine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.features.stampcard.data.api.YLStampcardListJSON

/**
 * スタンプカード一覧: the stamp cards of the list loaded from [tabbarLink] ([reloadData]), one a
 * row with its title; a tapped row opens its card where its link leads.
 * Invented (no caller tells): the rows, plain texts in a scrolled list.
 */
@AndroidEntryPoint
class YLScrollStampcardFragment : Hilt_YLScrollStampcardFragment() {

    companion object {
        const val TAG = "YLScrollStampcardFragment"
    }

    @Inject
    lateinit var apiService: YLService

    /**
     * Null outside onCreateView to onDestroyView, so updateViews called without a view changes
     * nothing.
     */
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            list = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    override fun reloadData() {
        // Without a view there is no viewLifecycleOwner to run the load in; reading it then would
        // throw.
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.launch { reloadDataCoroutine(this@YLScrollStampcardFragment) }
    }

    /** Shows the cards of [json], one a row. */
    fun updateViews(json: YLStampcardListJSON) {
        // A new adapter for each load replaces every row at once; an empty entry list leaves the
        // list blank.
        list?.adapter = CardAdapter(json.feed.entry)
    }

    private inner class CardAdapter(val entries: List<YLStampcardListJSON.Entry>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Converts 16 dp to whole pixels for this display; for example, density 2.0 gives
                // 32 px, and density 1.5 gives 24.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            // The holder needs no fields, because the row itself is the TextView that
            // onBindViewHolder casts itemView to.
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            (holder.itemView as TextView).text = entry.title
            // The listener captures this position's entry and is replaced on every bind, so a
            // recycled row opens the entry it now shows.
            holder.itemView.setOnClickListener { YLRedirectConfig.from(this@YLScrollStampcardFragment).entry(entry).redirect() }
        }
    }
}

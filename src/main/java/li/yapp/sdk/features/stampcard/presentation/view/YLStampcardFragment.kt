package li.yapp.sdk.features.stampcard.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.callbacks.StampCardGridAdapter
import app.callbacks.closedDialogEventCollector
import app.callbacks.putStampCoroutine
import app.callbacks.reloadStampCardCoroutine
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.databinding.FragmentStampcardBinding
import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON
import retrofit2.HttpException

/**
 * スタンプカード: the card's stamp cells in a grid, loaded from the card's link ([tabbarLink]).
 * When the card has a stamp link (invented: a feed link with rel "stamp") a button puts a stamp
 * there; the card then loads again: the new stamp pulses until it is confirmed, a wait dialog
 * shows until the card refreshes 1.5 s later, and a toast tells that the stamp was added. A
 * popup closed over the card makes it load again.
 */
@AndroidEntryPoint
class YLStampcardFragment : Hilt_YLStampcardFragment() {

    companion object {
        const val TAG = "YLStampcardFragment"

        private const val REL_STAMP = "stamp"
    }

    /** The cells' view holders, see [StampCardGridAdapter]. */
    object MyAdapter {
        /** The views of one cell, kept in the cell's tag. */
        class ViewHolder(val adapter: StampCardGridAdapter) {
            var backgroundImage: ImageView? = null
            var stampImage: ImageView? = null
            var badgeImage: ImageView? = null
        }
    }

    @Inject
    lateinit var apiService: YLService

    var feedTitle = ""
    var feedId = ""

    /** The feed's updated time of the cells shown last; an unchanged one leaves them. */
    var lastUpdated: String? = null

    /** The cells of the card's last load, compared with the next to find the added stamps. */
    var waitDialogEntry: List<YLStampcardJSON.Entry> = emptyList()

    /** The parameter ("key=value") of a stamp link waiting to be put to the card's link; no link sets it yet. */
    var pendingStampParam: String? = null

    private var binding: FragmentStampcardBinding? = null
    private var adapter: StampCardGridAdapter? = null
    private var waitDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStampcardBinding.inflate(inflater, container, false)
        val adapter = StampCardGridAdapter(this)
        binding.gridView.adapter = adapter
        this.adapter = adapter
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.closedDialogEventCollector(this)
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        waitDialog?.dismiss()
        waitDialog = null
        adapter = null
        binding = null
    }

    override fun reloadData() {
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.reloadStampCardCoroutine(this, isAnonymous = false, showWaitDialog = false)
    }

    /**
     * Puts a stamp by posting to [uri], then loads the card again with the wait dialog (without
     * the network warning, which the card's own load showed). On a failure a snackbar offers to
     * put it again. Nothing happens without [activity].
     */
    suspend fun requestPutStamp(activity: FragmentActivity?, uri: String) {
        activity ?: return
        try {
            val response = apiService.putStamp(uri)
            if (!response.isSuccessful) throw HttpException(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogInstrumentation.e(TAG, "[requestPutStamp] e.getMessage()=" + e.message, e)
            showReloadDataErrorSnackbar(ErrorType.fromNetWorkError(e)) {
                lifecycleScope.putStampCoroutine(this, activity, uri)
            }
            return
        }
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.reloadStampCardCoroutine(this, isAnonymous = true, showWaitDialog = true)
    }

    /** Redraws the cells when the card is resumed (a popup over it closed). Invented. */
    fun resumeIfNeeded() {
        if (isResumed) adapter?.notifyDataSetChanged()
    }

    /** Drops the stamp link waiting to be put (a popup over the card closed). */
    fun clearPendingData() {
        pendingStampParam = null
    }

    /** Shows, once, the network warning the application keeps for [target] screens. */
    fun showNetworkWarningSnackbar(target: SnackbarWarningTarget) {
        val application = activity?.application as? BaseApplication ?: return
        if (application.warningTarget != target) return
        application.warningTarget = SnackbarWarningTarget.NONE
        val view = view ?: return
        activity?.makeErrorMessageSnackbar(view, ErrorType.NetworkError)?.show()
    }

    suspend fun sendScreenTracking() {
        app.analytics.sendScreenTracking(feedTitle, feedId)
    }

    /**
     * Shows the card's title and its stamp button (when the card has a stamp link, a server path
     * or a full address); closes the wait dialog of the load before.
     */
    fun updateViews(context: Context, json: YLStampcardJSON) {
        updateNavigationTitle(feedTitle)
        waitDialog?.dismiss()
        waitDialog = null
        val stampUri = json.feed.link.firstOrNull { it.rel == REL_STAMP }
            ?.let { YLStringUtil.fixInnterPathToGlobalPath(context, it.href) }
        binding?.putStampButton?.apply {
            visibility = if (stampUri == null) View.GONE else View.VISIBLE
            setOnClickListener {
                stampUri ?: return@setOnClickListener
                viewLifecycleOwner.lifecycleScope.putStampCoroutine(this@YLStampcardFragment, activity, stampUri)
            }
        }
    }

    /** Shows the wait dialog (invented: a message) when [entries] have more stamps than [previous]. */
    fun setWaitDialogEntry(entries: List<YLStampcardJSON.Entry>, previous: List<YLStampcardJSON.Entry>) {
        if (stampCount(entries) <= stampCount(previous)) return
        waitDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.stampcard_wait_message)
            .setCancelable(false)
            .show()
    }

    fun existsWaitDialog(): Boolean = waitDialog?.isShowing == true

    /**
     * Shows the cells of [json]. After a stamp was put ([showWaitDialog]) the stamps past those
     * shown before (stamps fill the card from its first cell) pulse until they are confirmed.
     */
    fun updateAdapter(json: YLStampcardJSON, showWaitDialog: Boolean) {
        val adapter = adapter ?: return
        adapter.isStamped = !showWaitDialog
        adapter.animateFromPosition = if (showWaitDialog) stampCount(waitDialogEntry) else 0
        adapter.listItems = json.feed.entry
        adapter.notifyDataSetChanged()
        lastUpdated = json.feed.updated.toString()
    }

    private fun stampCount(entries: List<YLStampcardJSON.Entry>): Int =
        entries.count { it.image.stamp.type.startsWith("image/") }
}

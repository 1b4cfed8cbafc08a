package li.yapp.sdk.features.legal.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.legal.LegalClickAction
import app.legal.LegalFeedAdapter
import app.legal.launchLegalCacheError
import app.legal.launchLegalStatus
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.loadImage
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.features.legal.domain.entity.LegalData

/**
 * 規約画面: the app's legal documents, one row each, under the logo and above the copyright line;
 * a last row opens the open source licences. A document opens its link through the router.
 */
@AndroidEntryPoint
class YLLegalFragment : Hilt_YLLegalFragment() {

    @Inject
    lateinit var router: Router

    val viewModel: LegalViewModel by viewModels()

    private var listView: ListView? = null
    private var progress: ProgressBar? = null
    private var logo: ImageView? = null
    private var rights: TextView? = null
    private var adapter: LegalFeedAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The adapter is kept in a field because setData and onClickRow use it after this method
        // returns.
        val adapter = LegalFeedAdapter(requireActivity()).also { adapter = it }
        val logo = ImageView(context).apply { adjustViewBounds = true }
        val rights = TextView(context).apply { gravity = Gravity.CENTER }
        val listView = ListView(context).apply {
            addHeaderView(logo, null, false)
            addFooterView(rights, null, false)
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ -> onClickRow(position - headerViewsCount) }
        }
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        this.listView = listView
        this.progress = progress
        this.logo = logo
        this.rights = rights
        return FrameLayout(context).apply {
            addView(listView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(progress, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed and started again for the next view.
        viewLifecycleOwner.lifecycleScope.launch { launchLegalStatus(this@YLLegalFragment) }
        viewLifecycleOwner.lifecycleScope.launch { launchLegalCacheError(this@YLLegalFragment) }
        // After a configuration change or a return from the back stack, the view model already
        // holds Loading, Success or Error, so no second load starts.
        if (viewModel.status.value == LegalViewModel.Status.Initial) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the views lets them be freed while the fragment stays in the back stack, and
        // makes showStatus and setData do nothing until a new view exists.
        listView = null
        progress = null
        logo = null
        rights = null
        adapter = null
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    internal fun showStatus(status: LegalViewModel.Status) {
        progress?.visibility = if (status == LegalViewModel.Status.Loading) View.VISIBLE else View.GONE
        // Success clears any error view before filling the list, Error shows the error view with
        // actions built from its type, and Initial and Loading change only the progress bar.
        when (status) {
            is LegalViewModel.Status.Success -> {
                hideErrorView()
                setData(status.data)
            }
            is LegalViewModel.Status.Error -> showErrorView(
                status.errorType,
                ErrorActionType.fromErrorType(
                    status.errorType,
                    LegalClickAction(this, 0),
                    LegalClickAction(this, 1),
                ),
            )
            else -> Unit
        }
    }

    private fun setData(data: LegalData) {
        logo?.apply {
            // An empty logo URL hides the header image and skips the image load.
            visibility = if (data.logo.isEmpty()) View.GONE else View.VISIBLE
            if (data.logo.isNotEmpty()) loadImage(data.logo)
        }
        rights?.text = data.rights
        adapter?.apply {
            // The list is replaced as a whole, and without notifyDataSetChanged the rows would
            // keep showing the previous entries.
            listItems = data.entries
            notifyDataSetChanged()
        }
    }

    /** [index] past the documents is the licence row. */
    private fun onClickRow(index: Int) {
        val activity = activity ?: return
        // The nullable cast lets a missing item through, which is the licence row, but it throws
        // if the adapter returns anything other than an entry.
        val entry = adapter?.getItem(index) as YLLegalJSON.Entry?
        if (entry == null) {
            startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
            return
        }
        val link = entry.getUrlYLLink() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // An empty link type is passed as null, and because the redirect runs in the view's
            // scope, it is cancelled if the view goes away.
            router.redirect(activity, Uri.parse(link.href), link.type.ifEmpty { null }, link.rel, entry.id, entry.title)
        }
    }
}

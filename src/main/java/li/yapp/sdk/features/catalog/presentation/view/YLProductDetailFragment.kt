package li.yapp.sdk.features.catalog.presentation.view

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.form2.support.MultiActionClickListener
import catalog.collectProductDetailLaunch
import catalog.collectProductList
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentProductDetailBinding
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel

/**
 * A product's detail, opened from the product list ([YLProductFragment]) with the product's entry
 * and link ([ARGS_ENTRY], [ARGS_LINK]; the link is the detail's URL). Under a toolbar with the
 * product's title, its images page vertically ([YLProductDetailVerticalFragment]) above the text
 * of the image chosen (at first the first one). The text is the entry's summary read as HTML; a
 * phone link (tel:) in it asks before it opens the dialer.
 */
@AndroidEntryPoint
class YLProductDetailFragment : Hilt_YLProductDetailFragment(),
    YLProductDetailVerticalFragment.ProductDetailListener {

    val viewModel: YLProductDetailViewModel by viewModels()

    private var _binding: FragmentProductDetailBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    val binding: FragmentProductDetailBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        // The image list is added once; after that the child fragment manager keeps it.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, YLProductDetailVerticalFragment.newInstance(viewModel.productId ?: tabbarLink.href))
                .commit()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { collectProductDetailLaunch(this@YLProductDetailFragment) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectProductList(this@YLProductDetailFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun productDetailItemDidLoad(title: String, productId: String, entries: List<CatalogDetailJSON.Entry>) {
        viewModel.onProductDetailLoaded(title, productId, entries)
        updateNavigationTitle(title)
    }

    override fun productDetailItemDidSelect(entry: CatalogDetailJSON.Entry) {
        showEntry(entry)
    }

    /**
     * Shows the summary of [entry] (none when null) as HTML; its tel: links ask before dialing.
     */
    fun showEntry(entry: CatalogDetailJSON.Entry?) {
        val text = SpannableString(HtmlCompat.fromHtml(entry?.summary.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val uri = Uri.parse(span.url)
            if (uri.scheme != "tel") continue
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = showCallDialog(this@YLProductDetailFragment, uri)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.text.text = text
    }

    companion object {
        /**
         * Asks whether to call the number of the phone link [uri]; yes opens the dialer with it
         * (without "//" and "-"), which does not place the call itself.
         */
        fun showCallDialog(fragment: YLProductDetailFragment, uri: Uri) {
            val number = uri.toString().replace("//", "").replace("-", "")
            AlertDialog.Builder(fragment.activity)
                .setMessage(fragment.getString(R.string.product_detail_call, Uri.parse(number).schemeSpecificPart))
                .setPositiveButton(android.R.string.yes, MultiActionClickListener(2, uri, fragment))
                .setNegativeButton(android.R.string.no, null)
                .show()
        }
    }
}

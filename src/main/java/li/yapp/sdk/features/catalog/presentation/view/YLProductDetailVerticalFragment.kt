package li.yapp.sdk.features.catalog.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import catalog.ProductDetailAdapter
import catalog.loadProductDetail
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.databinding.FragmentProductDetailVerticalBinding
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase

/**
 * The images of one product, one per page in a vertical list that wraps around
 * ([ProductDetailAdapter]). It loads the detail at the URL it was made with ([newInstance]) and
 * tells [productDetailListener] (the parent screen when it listens) what loaded and which image
 * was tapped.
 */
@AndroidEntryPoint
class YLProductDetailVerticalFragment : Hilt_YLProductDetailVerticalFragment() {

    /** Hears of the loaded product detail and of taps on its images. */
    interface ProductDetailListener {
        fun productDetailItemDidLoad(title: String, productId: String, entries: List<CatalogDetailJSON.Entry>)

        fun productDetailItemDidSelect(entry: CatalogDetailJSON.Entry)
    }

    @Inject
    lateinit var catalogUseCase: CatalogUseCase

    var productDetailListener: ProductDetailListener? = null

    private var _binding: FragmentProductDetailVerticalBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    val binding: FragmentProductDetailVerticalBinding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        productDetailListener = parentFragment as? ProductDetailListener
    }

    override fun onDetach() {
        super.onDetach()
        productDetailListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductDetailVerticalBinding.inflate(inflater, container, false)
        binding.list.dividerHeight = 0
        binding.list.adapter = ProductDetailAdapter(this, requireActivity())
        binding.loadingScreen.setContent { LoadingScreen(LoadingScreenType.FullScreen) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Loads the product detail (again) while the loading screen shows. */
    fun reloadData() {
        binding.loadingScreen.isVisible = true
        val productId = requireArguments().getString(ARGS_PRODUCT_ID).orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            loadProductDetail(this@YLProductDetailVerticalFragment, productId)
        }
    }

    companion object {
        const val TAG = "YLProductDetailVerticalFragment"

        private const val ARGS_PRODUCT_ID = "productId"

        /** The images of the product detail at [productId] (the detail's URL). */
        fun newInstance(productId: String): YLProductDetailVerticalFragment =
            YLProductDetailVerticalFragment().apply { arguments = bundleOf(ARGS_PRODUCT_ID to productId) }
    }
}

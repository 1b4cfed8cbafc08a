/*
 * Builds a shop detail card as a classic view tree whose route button is drawn with Compose. Data
 * enters through init, which hands it to YLShopDetailCardViewModel and starts two coroutines in
 * the owner's lifecycleScope. The card implements the view model's CallBack and registers itself
 * with it. renderDetail, renderImageList and applyDesignSetting fill in the rows, the photos and
 * the colours. The last design settings are kept in a field, so rows built before the settings
 * arrive and rows built after both get styled. Taps on rows and photos go out through callBack.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.ItemSpacingDecoration
import app.shop.ShopDetailClickListener
import app.shop.ShopDetailStateCollector
import app.shop.setLifecycle
import app.shop.setStateLifecycle
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.loadImage
import li.yapp.sdk.core.presentation.extension.setTint
import li.yapp.sdk.core.presentation.view.composable.SmallTextButton
import li.yapp.sdk.databinding.CardShopDetailBinding
import li.yapp.sdk.databinding.CellShopDetailCardBinding
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.ShopDetailDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel
import li.yapp.sdk.model.gson.YLLink

/**
 * 店舗詳細カード: a shop's name, address with distance, description, favourite button, route
 * button, photos and rows of information. Its colours follow the shop detail design settings
 * while [lifecycleOwner] is started.
 */
@Instrumented
internal class YLShopDetailCard(
    context: Context,
    shopDesignSettingsUseCase: ShopDesignSettingsUseCase,
) : FrameLayout(context), YLShopDetailCardViewModel.CallBack {

    /**
     * Receives the card's taps; the row and photo taps handled in this class are dropped while
     * callBack is null.
     */
    interface CallBack {
        fun onCardClick()
        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String?, label: String?)
        fun onImageClick(images: List<YLLink>, index: Int)
        fun onItemClick(link: YLLink)
    }

    @JvmField
    var callBack: CallBack? = null

    @JvmField
    val binding: CardShopDetailBinding = CardShopDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A plain object owned by this card rather than one obtained from a ViewModelProvider, so
     * nothing keeps it beyond this view.
     */
    val viewModel = YLShopDetailCardViewModel(shopDesignSettingsUseCase)

    /** The owner whose started state the card follows; set by [init]. */
    var lifecycleOwner: LifecycleOwner? = null
        private set

    /**
     * The last settings given to applyDesignSetting; null until then, and renderDetail styles new
     * rows only once it is set.
     */
    private var designSettings: ShopDetailDesignSettings? = null
    private val imageAdapter = ImageAdapter()
    /**
     * The coroutines started for the current lifecycleOwner; init cancels them before a different
     * owner starts its own pair.
     */
    private var jobs: List<Job> = emptyList()

    init {
        // Registers the card as the view model's CallBack, whose clickRouteButton this class
        // overrides.
        viewModel.callBack = this
        binding.imageList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Spacing in pixels, truncated: on a 2.75 density screen, 4 × 2.75 = 11 px.
        binding.imageList.addItemDecoration(ItemSpacingDecoration((IMAGE_SPACING_DP * resources.displayMetrics.density).toInt()))
        binding.imageList.adapter = imageAdapter
        binding.favoriteContainer.setOnClickListener(ShopDetailClickListener(this, 0))
        binding.card.setOnClickListener(ShopDetailClickListener(this, 2))
        // Disposes the route button's composition when the card leaves the window, which also ends
        // its flow collection.
        binding.routeButton.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        binding.routeButton.setContent { RouteButton() }
    }

    /**
     * Shows [data]. The design and the state are followed while [owner] is started; a new owner
     * replaces the previous one.
     */
    fun init(owner: LifecycleOwner, data: YLShopDetailData) {
        // Identity check: calling init again with the same owner only swaps the data and leaves
        // the running coroutines alone.
        if (lifecycleOwner !== owner) {
            jobs.forEach { it.cancel() }
            lifecycleOwner = owner
            // Both jobs belong to owner.lifecycleScope, so they also end when that owner is
            // destroyed.
            jobs = listOf(
                owner.lifecycleScope.launch { setLifecycle() },
                owner.lifecycleScope.launch { setStateLifecycle() },
            )
        }
        viewModel.setCell(data)
        // Runs after setCell, because the star reads viewModel.isFavorite as it stands at that
        // point.
        updateFavoriteImage()
    }

    /** The saved favourite of the shop [shopId] changed; other shops are left alone. */
    fun setFavorite(shopId: String, isFavorite: Boolean) {
        if (viewModel.shopId != shopId) return
        viewModel.isFavorite = isFavorite
        updateFavoriteImage()
    }

    private fun updateFavoriteImage() {
        binding.favoriteImage.setImageResource(
            if (viewModel.isFavorite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
        )
    }

    /** Opens the walking route to [latLng] in a map app. */
    override fun clickRouteButton(latLng: LatLng) {
        LogInstrumentation.d(LOG_TAG, "[clickRouteButton] latLng=$latLng")
        // The destination is the raw latitude,longitude pair, e.g. 35.68,139.76, with walking as
        // the travel mode.
        val uri = Uri.parse(
            "https://www.google.com/maps/dir/?api=1&destination=${latLng.latitude},${latLng.longitude}&travelmode=walking"
        )
        try {
            // NEW_TASK is added because the platform requires it when the context starting the
            // activity is not an Activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app can open the URI; the failure is logged and the tap has no other effect.
            LogInstrumentation.e(LOG_TAG, "[clickRouteButton] " + e.message, e)
        }
    }

    fun applyDesignSetting(settings: ShopDetailDesignSettings) {
        // Kept so that rows built later by renderDetail get the same colours.
        designSettings = settings
        binding.card.setCardBackgroundColor(settings.contentBackgroundColor)
        binding.listContainer.setBackgroundColor(settings.listBackgroundColor)
        binding.slideBar.setCardBackgroundColor(settings.slideBarColor)
        binding.shopName.setTextColor(settings.shopNameColor)
        binding.shopAddressAndDistance.setTextColor(settings.shopAddressAndDistanceColor)
        binding.shopDescription.setTextColor(settings.shopDescriptionColor)
        // Rows that already exist are restyled in place; binding each child assumes listContainer
        // holds only rows inflated from the CellShopDetailCardBinding layout.
        for (i in 0 until binding.listContainer.childCount) {
            val row = binding.listContainer.getChildAt(i)
            applyRowDesign(CellShopDetailCardBinding.bind(row), settings)
        }
    }

    suspend fun applyState(state: YLShopDetailCardViewModel.State) {
        ShopDetailStateCollector(this).emit(state)
    }

    fun renderImageList(images: List<YLLink>) {
        imageAdapter.images = images
        // An empty list hides the strip entirely instead of leaving a blank gap.
        binding.imageList.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
    }

    fun renderDetail(viewData: YLShopDetailCardViewModel.ViewData) {
        // Old rows are cleared first, so rendering again replaces them instead of appending to
        // them.
        binding.listContainer.removeAllViews()
        viewData.cells.forEach { entry ->
            val row = CellShopDetailCardBinding.inflate(LayoutInflater.from(context), binding.listContainer, true)
            row.title.text = entry.title
            row.summary.text = entry.summary
            row.summary.visibility = if (entry.summary.isEmpty()) View.GONE else View.VISIBLE
            row.image.loadImage(entry.content?.src)
            val link = rowLink(entry)
            // Rows without a usable link are made unclickable, so only linked rows react to taps.
            if (link != null) {
                row.root.setOnClickListener { callBack?.onItemClick(link) }
            } else {
                row.root.isClickable = false
            }
            // If the settings came first, the new row is styled now; otherwise applyDesignSetting
            // styles it when the settings arrive.
            designSettings?.let { applyRowDesign(row, it) }
        }
    }

    /**
     * Prefers the entry's URL link, else its first link, and treats a link with an empty href as
     * no link. E.g. with no URL link and a first link whose href is empty, the result is null and
     * the row is not clickable.
     */
    private fun rowLink(entry: YLShopJSON.Entry): YLLink? =
        (entry.getUrlYLLink() ?: entry.link.firstOrNull())?.takeIf { it.href.isNotEmpty() }

    private fun applyRowDesign(row: CellShopDetailCardBinding, settings: ShopDetailDesignSettings) {
        row.title.setTextColor(settings.itemTitleColor)
        row.summary.setTextColor(settings.itemSummaryColor)
        row.border.setBackgroundColor(settings.borderColor)
        row.image.setTint(settings.itemImageTintColor)
    }

    @Composable
    private fun RouteButton() {
        // designSettings starts as null, so the button is first drawn with null colours. state is
        // read without an initial value, which requires a StateFlow.
        val settings by viewModel.designSettings.collectAsState(null)
        val state by viewModel.state.collectAsState()
        // No button while loading.
        if (state is YLShopDetailCardViewModel.State.Success) {
            SmallTextButton(
                text = stringResource(id = R.string.shop_detail_route_button),
                contentColor = settings?.let { Color(it.buttonTextColor) },
                icon = painterResource(id = R.drawable.ic_walk),
                iconColor = settings?.let { Color(it.buttonImageColor) },
                backgroundColor = settings?.let { Color(it.buttonColor) },
                onClick = { viewModel.clickRouteButton() },
            )
        }
    }

    /** The shop's photos; a tap opens them full screen from the one tapped. */
    private inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
        /**
         * Every assignment redraws the whole strip through notifyDataSetChanged, even if only one
         * photo changed.
         */
        var images: List<YLLink> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cell_shop_detail_image, parent, false) as ImageView
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.imageView.loadImage(images[position].href)
            holder.imageView.setOnClickListener {
                // The position is read at tap time rather than captured at bind time, so a
                // recycled holder reports its current index. A tap that gets NO_POSITION (the item
                // was removed or an update is pending) is dropped.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    callBack?.onImageClick(images, index)
                }
            }
        }
    }

    companion object {
        const val LOG_TAG = "YLShopDetailCard"

        /** Space on each side of a photo. */
        private const val IMAGE_SPACING_DP = 4
    }
}

/*
 * A card view that shows one shop's name, address, distance, description and a favorite heart, fed
 * by its own YLShopListCardViewModel. Each constructor inflates the layout and creates the view
 * model. init must then be called with a fragment, whose view lifecycle scopes the LiveData
 * observers, along with the shop data, optional colors and a callback. Taps on the card and the
 * heart go out through CallBack, and setFavorite pushes the confirmed favorite state back in.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.databinding.CardShopListBinding
import li.yapp.sdk.features.shop.domain.entity.ShopListCardDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel

@Instrumented
internal class YLShopListCard : RelativeLayout {

    interface CallBack {
        fun onCardClick()
        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String)
    }

    /**
     * Set by init; while it is null, taps on the card and the heart are dropped.
     */
    var callBack: CallBack? = null

    companion object {
        private const val LOG_TAG = "YLShopListCard"
    }

    private val binding: CardShopListBinding

    val viewModel: YLShopListCardViewModel

    constructor(context: Context) : super(context) {
        LogInstrumentation.d(LOG_TAG, "[init][start]")
        binding = CardShopListBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = YLShopListCardViewModel()
        LogInstrumentation.d(LOG_TAG, "[init][end]")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LogInstrumentation.d(LOG_TAG, "[init][start]")
        binding = CardShopListBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = YLShopListCardViewModel()
        LogInstrumentation.d(LOG_TAG, "[init][end]")
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LogInstrumentation.d(LOG_TAG, "[init][start]")
        binding = CardShopListBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = YLShopListCardViewModel()
        LogInstrumentation.d(LOG_TAG, "[init][end]")
    }

    /**
     * Observers are bound to fragment.viewLifecycleOwner, so the fragment's view must exist when
     * this runs. They stop when that view is destroyed. Calling init again adds another set of
     * observers.
     */
    fun init(fragment: YLShopMapFragment, data: YLShopDetailData?, cardDesignSettings: ShopListCardDesignSettings?, callBack: CallBack) {
        LogInstrumentation.d(LOG_TAG, "[init][start]")
        this.callBack = callBack

        // With null settings, the colors from the layout stay as they are.
        cardDesignSettings?.let {
            binding.card.setCardBackgroundColor(it.contentBackgroundColor)
            binding.background.setBackgroundColor(it.backgroundColor)
            binding.shopName.setTextColor(it.shopNameColor)
            binding.shopAddress.setTextColor(it.shopAddressColor)
            binding.shopDistance.setTextColor(it.shopDistanceColor)
            binding.shopDescription.setTextColor(it.shopDescriptionColor)
        }

        viewModel.run {
            shopName.observe(
                fragment.viewLifecycleOwner,
                Observer { newText -> binding.shopName.text = newText })
            shopAddress.observe(
                fragment.viewLifecycleOwner,
                Observer { newText -> binding.shopAddress.text = newText })
            shopDistance.observe(
                fragment.viewLifecycleOwner,
                Observer { newText -> binding.shopDistance.text = newText })
            // An empty description is skipped and the view keeps its current text; any other value
            // is parsed as HTML in compact mode.
            shopDescription.observe(fragment.viewLifecycleOwner, Observer { newText ->
                if (newText.isNotEmpty()) binding.shopDescription.text = Html.fromHtml(newText, Html.FROM_HTML_MODE_COMPACT)
            })
            // showFavorite carries a View visibility constant. The heart shows only for
            // View.VISIBLE; INVISIBLE and GONE both set it to GONE.
            showFavorite.observe(
                fragment.viewLifecycleOwner,
                Observer { newFlag ->
                    binding.favoriteImage.isVisible = newFlag == View.VISIBLE
                })

            // With null data, setCell is skipped and the observers show only what the view model
            // already holds.
            data?.let {
                viewModel.setCell(data)
            }
        }

        // Must run after setCell, because the heart's initial state is read from
        // viewModel.isFavorite.
        initView()

        LogInstrumentation.d(LOG_TAG, "[init][end]")
    }

    /**
     * changeSwitchStatus is called only when the heart's state differs. The value then becomes the
     * confirmed state that the heart's click handler compares against.
     */
    fun setFavorite(isFavorite: Boolean) {
        LogInstrumentation.d(LOG_TAG, "[setFavorite][start] isFavorite=$isFavorite")
        if (binding.favoriteImage.isSwitchOn != isFavorite) {
            binding.favoriteImage.changeSwitchStatus(isFavorite)
        }
        viewModel.isFavorite = isFavorite
        LogInstrumentation.d(LOG_TAG, "[setFavorite][end]")
    }

    private fun initView() {
        LogInstrumentation.d(LOG_TAG, "[initView][start]")

        LogInstrumentation.d(LOG_TAG, "[initFavoriteImage][start]")
        binding.favoriteImage.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
        binding.favoriteImage.changeSwitchStatus(viewModel.isFavorite)
        binding.favoriteImage.setOnClickListener {
            LogInstrumentation.d(LOG_TAG, "[onClick][start]")
            // The handler never changes the heart itself; it reports the opposite of what the
            // heart shows now.
            val isNowFav = !binding.favoriteImage.isSwitchOn
            LogInstrumentation.d(LOG_TAG, "[onClick] isNowFav=$isNowFav")

            // Reports only when the request differs from the confirmed state. For example, with
            // the heart off and isFavorite false, isNowFav is true, so favoriteClick(shopId, true,
            // …) fires, and the heart changes only after setFavorite(true). A missing analytics
            // event sends empty category and label.
            if (isNowFav != viewModel.isFavorite) {
                callBack?.favoriteClick(viewModel.shopId, isNowFav, viewModel.analyticsEvent?.category ?: "", viewModel.analyticsEvent?.label ?: "")
            }
            LogInstrumentation.d(LOG_TAG, "[onClick][end]")
        }

        LogInstrumentation.d(LOG_TAG, "[initFavoriteImage][end]")

        LogInstrumentation.d(LOG_TAG, "[initCardTap][start]")
        // The callback gets no shop data, so the card does not say which shop was tapped.
        binding.card.setOnClickListener {
            LogInstrumentation.d(LOG_TAG, "[onClick][start]")
            LogInstrumentation.d(LOG_TAG, "[onClick][end]")
            callBack?.onCardClick()
        }
        LogInstrumentation.d(LOG_TAG, "[initCardTap][end]")

        LogInstrumentation.d(LOG_TAG, "[initView][end]")

    }

}

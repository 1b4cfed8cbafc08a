/*
 * Shows one coupon's details with Compose inside a plain FrameLayout, and serves as the view
 * model's Callback. The view model holds the loaded cell and the texts derived from it as
 * LiveData, which Content turns into Compose state. The fragment keeps only page state of its own
 * (favourite, used, confirmation, countdown shown, image urls) in mutableStateOf fields that the
 * callbacks set. Callbacks may arrive off the main thread, so most of them go through onMain. The
 * view model is set up from the arguments only while it has no data, and loading, use, QR reading
 * and the countdown all start in it, with their results coming back as callbacks.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.dispatch.CallbackDispatcher
import coil.compose.AsyncImage
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import coupon.coroutines.countdownCollector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.coupon.domain.InformationCell
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel

/**
 * クーポン詳細画面: a coupon with its image or title, its period (counting down where it has one),
 * its favourite button, its use (with a confirmation, by QR code for QR coupons, starting the
 * countdown of countdown coupons), its code, information and web links. Pulling the page down
 * past [finishThreshold] closes it.
 */
@Instrumented
@AndroidEntryPoint
class YLCouponDetailFragment : Hilt_YLCouponDetailFragment(), YLCouponDetailViewModel.Callback {

    /**
     * Scoped to the fragment, not to its view, so it survives a new view and keeps the loaded
     * coupon.
     */
    val viewModel: YLCouponDetailViewModel by viewModels()

    @Inject
    lateinit var router: Router

    /** Pulling the page down by more than this many pixels closes it. */
    val finishThreshold: Float
        get() = resources.displayMetrics.density * FINISH_THRESHOLD_DP

    /**
     * Stays false until createViews, or is set at once when the view model already has data;
     * UseArea is not drawn before that.
     */
    private var isCreated by mutableStateOf(false)
    /**
     * Compose state: every write from a callback or a tap redraws the parts of Content that read
     * it.
     */
    private var isFavorite by mutableStateOf(false)
    private var isUsed by mutableStateOf(false)
    private var isConfirmationShown by mutableStateOf(false)
    private var isCountdownShown by mutableStateOf(false)
    private var imageUrl by mutableStateOf("")
    private var titleBackgroundUrl by mutableStateOf("")

    /**
     * The root of the view; it is the target for onMain's posts and the host of the error view,
     * and it is cleared in onDestroyView so that neither outlives the view.
     */
    private var container: FrameLayout? = null
    /**
     * The countdown collection; it is cancelled when the coupon is used or when a new countdown
     * starts.
     */
    private var countdownJob: Job? = null
    /**
     * Set by the first finish, so a second pull or close tap does not pop or finish again.
     */
    private var isFinishing = false

    /**
     * Registered as a field, because activity result callers must be registered before the
     * fragment is created.
     */
    private val qrCodeReaderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onQrCodeReaderResult(result)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // Clickable, so taps on empty parts of the page do not fall through to the views beneath
        // it.
        root.isClickable = true
        root.addView(
            ComposeView(inflater.context).apply {
                // The composition is disposed with the view's lifecycle, so it ends with
                // onDestroyView and is built again with a new view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { this@YLCouponDetailFragment.Content() }
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        this.container = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.callback = this
        // The view model outlives a new view: the coupon is set up and loaded only once.
        if (viewModel.couponData.value == null) {
            val args = arguments ?: Bundle()
            // An empty link href gives a null url.
            viewModel.requestUrl = tabbarLink.href.ifEmpty { null }
            // The list cell's image, title and colours are shown before loading. A key missing
            // from the arguments becomes null rather than 0 or false, so the view model can tell
            // "not given" from a real value. The close button defaults to GONE when no visibility
            // is passed.
            viewModel.initViews(
                imageUrl = args.getString(ARGS_IMAGE_URL),
                titleBackgroundUrl = args.getString(ARGS_TITLE_BACKGROUND_URL),
                imageTitleColor = args.intOrNull(ARGS_IMAGE_TITLE_COLOR),
                titleBackgroundColor = args.intOrNull(ARGS_TITLE_BACKGROUND_COLOR),
                title = args.getString(ARGS_TITLE),
                titleColor = args.intOrNull(ARGS_TITLE_COLOR),
                isFavorite = if (args.containsKey(ARGS_IS_FAVORITE)) args.getBoolean(ARGS_IS_FAVORITE) else null,
                favoriteVisibility = args.intOrNull(ARGS_FAVORITE_VISIBILITY),
                closeVisibility = args.getInt(ARGS_CLOSE_VISIBILITY, View.GONE),
            )
            reloadData()
        } else {
            // No load callback will come for data that is already there, so the use area shows at
            // once.
            isCreated = true
        }
        // Collected only while the view is at least started; collection stops below STARTED and
        // starts again when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.needScreenBrightness.collect { setScreenBrightness(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Back to the system brightness, so the activity is not left at full brightness after this
        // page.
        setScreenBrightness(false)
        viewModel.onDestroyView()
        // The job ran in the view's lifecycle scope, which ends with the view, so only the
        // reference is dropped here.
        countdownJob = null
        container = null
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    /**
     * Pops this page when it is on the back stack and the manager's state is not saved, since
     * popBackStack is not allowed after state is saved; otherwise the whole activity closes.
     */
    override fun finish() {
        if (isFinishing) return
        isFinishing = true
        // A fragment that is no longer added has no parent manager to ask.
        val manager = if (isAdded) parentFragmentManager else null
        if (manager != null && !manager.isStateSaved && manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    private fun setScreenBrightness(bright: Boolean) {
        val window = activity?.window ?: return
        window.attributes = window.attributes.apply {
            screenBrightness = if (bright) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }

    /** Runs [block] on the main thread: some callbacks come from the view model's IO work. */
    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once; otherwise it is posted to the root view, and
        // with no view it is dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            container?.post(block)
        }
    }

    private fun showMessage(text: String) {
        val view = view ?: return
        activity?.makeSnackbar(view, text)?.show()
    }

    private fun onQrCodeReaderResult(result: ActivityResult) {
        val code = result.data?.getStringExtra(EXTRA_RESULT_BARCODE)
        // A cancelled reader and an empty code both count as nothing read.
        if (result.resultCode != Activity.RESULT_OK || code.isNullOrEmpty()) {
            // Nothing was read: the coupon can be used again.
            viewModel.useButtonEnabled = true
            return
        }
        // Only a non-empty code from a successful read reaches the view model.
        viewModel.useQrCoupon(code)
    }

    private fun onWebLinkClick(link: YLCouponDetailCell.WebLink) {
        // Kinds past 17 are the web link's click.
        CallbackDispatcher(18, this, link).invoke()
    }

    //------------------------------------------------------------------------------------------
    // YLCouponDetailViewModel.Callback
    //------------------------------------------------------------------------------------------

    override fun createViews() {
        // Lets UseArea draw, now that the view model has data.
        isCreated = true
    }

    /**
     * A cache error and a network warning both leave the page as it is and show only a snackbar.
     */
    override fun showCacheError(errorType: ErrorType) = onMain {
        showReloadDataErrorSnackbar(errorType)
    }

    override fun showNetworkWarning() = onMain {
        showReloadDataErrorSnackbar(ErrorType.NetworkError)
    }

    override fun showErrorScreen(errorType: ErrorType) = onMain {
        // With no view the error screen has nowhere to go, so nothing is shown.
        val container = container ?: return@onMain
        showErrorView(
            errorType,
            ErrorActionType.fromErrorType(
                errorType,
                { hideErrorView(container); reloadData() },
                { finish() },
            ),
            container = container,
        )
    }

    /**
     * UseArea checks the countdown first, so isCountdownShown is cleared here for the used text to
     * show; a running countdown also stops.
     */
    override fun showUsedCoupon() = onMain {
        isUsed = true
        isConfirmationShown = false
        isCountdownShown = false
        countdownJob?.cancel()
    }

    override fun showCountdownCoupon() = onMain {
        isCountdownShown = true
        // Any earlier countdown is cancelled first, so two never tick together.
        countdownJob?.cancel()
        // viewLifecycleOwner is only available while there is a view, so without one just the flag
        // is set.
        if (view == null) return@onMain
        countdownJob = viewLifecycleOwner.lifecycleScope.launch { viewModel.countdownCollector() }
    }

    /**
     * Only the flags change here; the ticking starts in showCountdownCoupon.
     */
    override fun useCountdownCoupon() = onMain {
        isConfirmationShown = false
        isCountdownShown = true
    }

    override fun switchFavorite(isFavorite: Boolean) = onMain {
        this.isFavorite = isFavorite
    }

    override fun showFavoriteErrorMessage(errorType: ErrorType) = onMain {
        // The button changed when tapped: it goes back.
        isFavorite = !isFavorite
        val view = view ?: return@onMain
        activity?.makeErrorMessageSnackbar(view, errorType)?.show()
    }

    /**
     * The confirmation closes, so the plain use button shows again.
     */
    override fun showUseErrorMessage(errorType: ErrorType) = onMain {
        isConfirmationShown = false
        val view = view ?: return@onMain
        activity?.makeErrorMessageSnackbar(view, errorType)?.show()
    }

    override fun downloadImage(url: String) = onMain {
        // Header reads this url rather than the cell's, so the image appears as soon as the view
        // model names it.
        imageUrl = url
    }

    override fun downloadTitleBackground(url: String) = onMain {
        // Header draws the background image from this url whenever it is not empty.
        titleBackgroundUrl = url
    }

    override fun startTransitionAnimation() {
        // The page is shown as it is: there is no image to wait for.
    }

    override fun useCoupon() = onMain {
        // The work happens in the view model; this only moves it to the main thread.
        viewModel.useCoupon()
    }

    override fun showConfirmation() = onMain {
        isConfirmationShown = true
        // The second tap, on the confirmation, must be taken.
        viewModel.useButtonEnabled = true
    }

    override fun hideConfirmation() = onMain {
        isConfirmationShown = false
        // Dismissing the confirmation enables the use button, so it can be tapped again later.
        viewModel.useButtonEnabled = true
    }

    override fun showQrCodeReader() = onMain {
        // The reader is named by class within this app's own package; if that class cannot be
        // started, the exception below enables the button again, so the page is not left without a
        // use button.
        val intent = Intent().setClassName(requireContext(), BARCODE_READER_ACTIVITY)
        try {
            qrCodeReaderLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            LogInstrumentation.e(TAG, "[showQrCodeReader] " + e.message, e)
            viewModel.useButtonEnabled = true
        }
    }

    override fun showInvalidQrMessage() = onMain {
        viewModel.useButtonEnabled = true
        // The button is enabled first, so the user can try another code.
        showMessage(getString(R.string.coupon_detail_invalid_qr_message))
    }

    override fun sendScreen(title: String, id: String) {
        // Analytics is skipped once the fragment is detached, since it needs an activity or a
        // context.
        val activity = activity ?: return
        AnalyticsManager.sendScreenTrackingForCouponDetail(activity, title, id)
    }

    override fun sendUseEvent(label: String?, couponId: String, couponTitle: String) {
        val context = context ?: return
        AnalyticsManager.sendEventForCouponUse(context, label, couponId, couponTitle)
    }

    override fun sendFavoriteEvent(couponId: String, couponTitle: String) {
        val context = context ?: return
        AnalyticsManager.sendEventForCouponFavorite(context, couponId, couponTitle)
    }

    //------------------------------------------------------------------------------------------
    // Compose
    //------------------------------------------------------------------------------------------

    @Composable
    fun Content() {
        // Each LiveData becomes a flow once, through remember, and starts from its current value,
        // so the first frame already shows what the view model holds.
        val cell by remember { viewModel.couponData.asFlow() }.collectAsState(viewModel.couponData.value)
        val expirationDate by remember { viewModel.expirationDate.asFlow() }.collectAsState(viewModel.expirationDate.value)
        val expirationDateColor by remember { viewModel.expirationDateColor.asFlow() }.collectAsState(viewModel.expirationDateColor.value)
        val usedDate by remember { viewModel.usedDate.asFlow() }.collectAsState(viewModel.usedDate.value)
        val countdownRemain by remember { viewModel.countdownRemain.asFlow() }.collectAsState(viewModel.countdownRemain.value)
        val informationCells by remember { viewModel.informationCells.asFlow() }.collectAsState(viewModel.informationCells.value)
        // A flow without a value of its own at the start, so it reads false until the first
        // emission.
        val isCloseVisible by viewModel.isCloseVisible.collectAsState(false)
        // Read directly as Compose state; no conversion is needed.
        val isLoading by viewModel.isLoading
        // Remembered, so the distance pulled so far survives recomposition.
        val pullToClose = remember { PullToCloseConnection(finishThreshold) { finish() } }

        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
            // nestedScroll sits before verticalScroll, so the connection gets what the scroll
            // leaves over, that is, pulls beyond the top.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(pullToClose)
                    .verticalScroll(rememberScrollState())
            ) {
                // Copied to a local so that the null check holds for the delegated property.
                val data = cell
                if (data != null) {
                    Header(data)
                    TitleRow(data)
                    if (data.description.isNotEmpty()) {
                        Text(
                            text = data.description,
                            fontSize = 14.sp,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        )
                    }
                    // An expiration colour the view model does not give falls back to dark grey.
                    if (!expirationDate.isNullOrEmpty()) {
                        Text(
                            text = expirationDate.orEmpty(),
                            fontSize = 14.sp,
                            color = expirationDateColor?.let { Color(it) } ?: Color.DarkGray,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        )
                    }
                    // Without isCreated the use area stays hidden, so no use button shows for data
                    // that has not finished loading.
                    if (isCreated) {
                        UseArea(data, usedDate.orEmpty(), countdownRemain.orEmpty())
                    }
                    data.couponCode?.let { CouponCode(it) }
                    informationCells.orEmpty().forEach { Information(it) }
                    data.webLinks.forEach { link ->
                        TextButton(
                            onClick = { onWebLinkClick(link) },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                        ) {
                            // An empty label falls back to the link's url.
                            Text(text = link.label.ifEmpty { link.href.toString() })
                        }
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
            if (isCloseVisible) {
                // Closing goes through the view model, not straight to finish.
                IconButton(
                    onClick = { viewModel.onCloseClick() },
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(id = R.string.close),
                    )
                }
            }
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    @Composable
    private fun Header(cell: YLCouponDetailCell) {
        val config = cell.designConfig
        when {
            // The content image wins when the cell allows one and a url has been given. Otherwise
            // a title block is drawn on the background colour, with the background image over it
            // when there is one; otherwise there is no header. Example: no image and a background
            // url gives the 180 dp block with the title over the background image.
            cell.imageVisibility == View.VISIBLE && imageUrl.isNotEmpty() -> {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = cell.title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(220.dp),
                )
            }
            titleBackgroundUrl.isNotEmpty() || cell.titleBackgroundVisibility == View.VISIBLE -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .background(Color(config.titleBackgroundColor)),
                    contentAlignment = Alignment.Center,
                ) {
                    if (titleBackgroundUrl.isNotEmpty()) {
                        AsyncImage(
                            model = titleBackgroundUrl,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                    Text(
                        text = cell.title,
                        color = Color(config.imageTitleColor),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(16.dp),
                    )
                }
            }
            else -> Unit
        }
    }

    @Composable
    private fun TitleRow(cell: YLCouponDetailCell) {
        val config = cell.designConfig
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (config.titleBackgroundColor != 0) Color(config.titleBackgroundColor) else Color.White)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = cell.title,
                color = if (config.titleColor != 0) Color(config.titleColor) else Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f),
            )
            if (cell.favoriteVisibility == View.VISIBLE) {
                IconButton(onClick = {
                    // The button changes at once; a failure puts it back.
                    isFavorite = !isFavorite
                    viewModel.onFavoriteClick()
                }) {
                    Icon(
                        painter = painterResource(
                            id = if (isFavorite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
                        ),
                        contentDescription = stringResource(
                            id = if (isFavorite) R.string.coupon_detail_favorite_on else R.string.coupon_detail_favorite_off
                        ),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }

    @Composable
    private fun UseArea(cell: YLCouponDetailCell, usedDate: String, countdownRemain: String) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The checks run in order: countdown, then used, then confirmation, then the plain
            // button. A coupon showing its countdown shows that even when it is used, which is why
            // showUsedCoupon clears the countdown flag.
            when {
                isCountdownShown -> {
                    Text(text = stringResource(id = R.string.coupon_detail_countdown_label), fontSize = 14.sp)
                    Text(text = countdownRemain, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                }
                // Either this page's own flag, set by showUsedCoupon, or the loaded coupon's flag
                // marks the coupon as used.
                isUsed || cell.coupon.isUsed -> {
                    Text(
                        text = stringResource(id = R.string.coupon_detail_used),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    if (usedDate.isNotEmpty()) {
                        Text(text = usedDate, fontSize = 14.sp)
                    }
                }
                isConfirmationShown -> {
                    Text(text = stringResource(id = R.string.coupon_detail_use_confirmation), fontSize = 15.sp)
                    Row(
                        modifier = Modifier.padding(top = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        OutlinedButton(onClick = { viewModel.onNotUseClick() }) {
                            Text(text = stringResource(id = R.string.coupon_detail_not_use))
                        }
                        // The second tap, on the confirmation, goes to the same handler as the
                        // first.
                        Button(onClick = { viewModel.onUseClick() }) {
                            Text(text = stringResource(id = R.string.coupon_detail_use))
                        }
                    }
                }
                else -> {
                    Button(
                        onClick = { viewModel.onUseClick() },
                        enabled = cell.useButtonEnabled,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = stringResource(id = R.string.coupon_detail_use_button))
                    }
                }
            }
        }
    }

    @Composable
    private fun CouponCode(code: String) {
        // Remembered per composition, so the size resets when the code leaves the screen.
        var expanded by remember { mutableStateOf(false) }
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text = stringResource(id = R.string.coupon_detail_code_label), fontSize = 13.sp, color = Color.Gray)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = code,
                    fontSize = if (expanded) 28.sp else 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // Each tap switches between the small and the large size and tells the
                            // view model.
                            expanded = !expanded
                            viewModel.onBarcodeClick()
                        },
                )
                TextButton(onClick = { viewModel.onCopyClick() }) {
                    Text(text = stringResource(id = R.string.coupon_detail_copy))
                }
            }
        }
    }

    @Composable
    private fun Information(cell: InformationCell) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Divider()
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = cell.title, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = cell.body, fontSize = 14.sp)
        }
    }

    /**
     * Closes the page once it is pulled down past [threshold] pixels while already at its top.
     */
    private class PullToCloseConnection(
        private val threshold: Float,
        private val onClose: () -> Unit,
    ) : NestedScrollConnection {
        /**
         * Downward distance pulled in the current gesture, in pixels.
         */
        private var pulled = 0f

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // An upward scroll resets the count, so only one continuous downward pull can close
            // the page.
            if (available.y < 0f) pulled = 0f
            return Offset.Zero
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // Only what a finger drag leaves over counts: a downward leftover means the column is
            // already at its top, and flings never close the page. Example at density 2: the
            // threshold is 240 px, and pulls of 100 and 150 px add up to 250, which closes the
            // page and resets the count.
            if (available.y > 0f && source == NestedScrollSource.Drag) {
                pulled += available.y
                if (pulled > threshold) {
                    pulled = 0f
                    onClose()
                }
            }
            return Offset.Zero
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            // A fling ends the gesture, so the count starts again at 0; no velocity is consumed.
            pulled = 0f
            return Velocity.Zero
        }
    }

    companion object {
        const val TAG = "YLCouponDetailFragment"

        /**
         * Multiplied by the screen density in finishThreshold, for example 120 × 3 = 360 px.
         */
        private const val FINISH_THRESHOLD_DP = 120f

        private const val ARGS_IMAGE_URL = "ARGS_IMAGE_URL"
        private const val ARGS_TITLE_BACKGROUND_URL = "ARGS_TITLE_BACKGROUND_URL"
        private const val ARGS_IMAGE_TITLE_COLOR = "ARGS_IMAGE_TITLE_COLOR"
        private const val ARGS_TITLE_BACKGROUND_COLOR = "ARGS_TITLE_BACKGROUND_COLOR"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_TITLE_COLOR = "ARGS_TITLE_COLOR"
        private const val ARGS_IS_FAVORITE = "ARGS_IS_FAVORITE"
        private const val ARGS_FAVORITE_VISIBILITY = "ARGS_FAVORITE_VISIBILITY"
        private const val ARGS_CLOSE_VISIBILITY = "ARGS_CLOSE_VISIBILITY"

        /** The barcode reader screen, and the extra its result carries the code in. */
        private const val BARCODE_READER_ACTIVITY = "li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity"
        private const val EXTRA_RESULT_BARCODE = "INTENT_RESULT_BARCODE"

        /**
         * A missing key gives null, not the 0 that getInt would return.
         */
        private fun Bundle.intOrNull(key: String): Int? = if (containsKey(key)) getInt(key) else null

        /**
         * The details of the coupon of a list [cell]: shown at once with the cell's image, title
         * and colours, then loaded from the cell's link.
         */
        fun newInstance(cell: YLCouponCell): YLCouponDetailFragment {
            // The title background is passed only when the cell has no image, in line with the
            // detail's own rule that the two exclude each other.
            val imageUrl = cell.imageUrl.value.orEmpty()
            val args = bundleOf(
                YLBaseFragment.ARGS_LINK to YLGsonUtil.gson().toJson(cell.link),
                ARGS_IMAGE_URL to imageUrl,
                ARGS_TITLE_BACKGROUND_URL to if (imageUrl.isEmpty()) cell.textOnlyImageUrl.value.orEmpty() else "",
                ARGS_TITLE to cell.title.value.orEmpty(),
                ARGS_IS_FAVORITE to cell.isFavorite,
                ARGS_CLOSE_VISIBILITY to View.VISIBLE,
            )
            // Colours and the favourite visibility go in only when set, so intOrNull gives null
            // for the others later.
            cell.designConfig.titleNoImageColor.value?.let { args.putInt(ARGS_IMAGE_TITLE_COLOR, it) }
            cell.designConfig.titleBackgroundColor.value?.let { args.putInt(ARGS_TITLE_BACKGROUND_COLOR, it) }
            cell.designConfig.titleColor.value?.let { args.putInt(ARGS_TITLE_COLOR, it) }
            cell.favoriteVisibility.value?.let { args.putInt(ARGS_FAVORITE_VISIBILITY, it) }
            // The arguments are set before the fragment is added, so onViewCreated can read them.
            return YLCouponDetailFragment().apply { arguments = args }
        }
    }
}

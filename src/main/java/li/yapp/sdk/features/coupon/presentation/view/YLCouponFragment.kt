/*
 * Displays a list of coupons from YLCouponViewModel and animates the tapped cell open before the
 * coupon detail fragment is added on top of the list. Data flows from the view model's state flow
 * through renderState and showCells into YLCouponAdapter, whose view holders observe each cell's
 * LiveData values for as long as they stay bound. Taps call back into the fragment through
 * YLCouponViewModel.Callback: startTransitionAnimation grows the cell, records its old layout
 * values in expandedCell and then calls showCouponDetail. When the details close, onResume reads
 * the view model's inAnimation flag and shrinks the recorded cell back. The view model's callback
 * and request URL must be set before the first reload.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import coupon.ui.CouponCellBinder
import coupon.ui.CouponClickListener
import coupon.ui.CouponCollapseListener
import coupon.ui.CouponExpandListener
import coupon.ui.CouponEventHandler
import coupon.ui.launchCellsCollection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.loadImage
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.CellCouponListBinding
import li.yapp.sdk.databinding.FragmentCouponBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel

/**
 * クーポン一覧画面: the coupons of the list at the screen's link, each with its period (counting
 * down where it has one), its favourite button and its used or registration mask. Tapping a coupon
 * expands its cell and opens its details.
 */
@Instrumented
@AndroidEntryPoint
class YLCouponFragment : Hilt_YLCouponFragment(), YLCouponViewModel.Callback {

    /**
     * Scoped to the fragment rather than the view, so its state survives view recreation, for
     * example when the fragment comes back from the back stack.
     */
    val viewModel: YLCouponViewModel by viewModels()

    /** Set between onCreateView and onDestroyView. */
    var binding: FragmentCouponBinding? = null

    @Inject
    lateinit var router: Router

    /**
     * Created once per fragment and kept across view recreations; onCreateView hands it to each
     * new RecyclerView, which then shows the cells it still holds.
     */
    internal val adapter = YLCouponAdapter(this)

    /** The cell that was expanded to open the details, collapsed again when the list comes back. */
    private var expandedCell: ExpandedCell? = null

    /**
     * The binding is stored only after the RecyclerView is configured, so renderState never sees a
     * half-set-up view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogInstrumentation.d(TAG, "[onCreateView]")
        val binding = FragmentCouponBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are set before the reloadData call at the end of this method, so the first
        // request goes to this screen's link.
        viewModel.callback = this
        viewModel.requestUrl = tabbarLink.href

        // Observed with the view's lifecycle, so the observer goes away with the view instead of
        // holding on to a destroyed binding.
        viewModel.noCouponVisibility.observe(viewLifecycleOwner) { visibility ->
            binding?.emptyMessage?.visibility = visibility
        }
        // Runs in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launchCellsCollection(this@YLCouponFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and starts again when it returns.
            // Because state exposes a current value, collecting again delivers the latest state
            // again, which is why showCells skips a list it already shows.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { renderState(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the view is at least STARTED, in the same way as the state.
                viewModel.emptyMessageColor.collect(CouponEventHandler(this@YLCouponFragment, 3))
            }
        }
        // A favourite or a use made on another screen changes the list: it is loaded again.
        viewLifecycleOwner.lifecycleScope.launch {
            // Not tied to STARTED: events that arrive while the screen is stopped are still
            // collected until the view is destroyed.
            EventSingleton.savedFavorites.events.collect(CouponEventHandler(this@YLCouponFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventSingleton.usedCoupon.events.collect(CouponEventHandler(this@YLCouponFragment, 1))
        }

        // A new view over a view model that has already loaded does not request the data again;
        // the state it already has is rendered by the collector above.
        if (viewModel.state.value is YLCouponViewModel.State.Initial) {
            reloadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the details: the expanded cell shrinks back and taps are accepted again.
        if (viewModel.inAnimation) {
            collapseExpandedCell()
            viewModel.inAnimation = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are removed and the expanded cell is dropped because both refer to views of
        // the view being destroyed; the adapter itself lives on with the fragment.
        viewModel.onDestroyView()
        adapter.clearObservers()
        expandedCell = null
        binding = null
    }

    override fun reloadData() {
        LogInstrumentation.d(TAG, "[reloadData]")
        viewModel.reloadData()
    }

    private suspend fun renderState(state: YLCouponViewModel.State) {
        // A state that arrives after onDestroyView has no view to draw into and is ignored.
        val binding = binding ?: return
        when (state) {
            // Initial draws nothing; the load is started from onViewCreated.
            YLCouponViewModel.State.Initial -> Unit
            YLCouponViewModel.State.Loading -> {
                binding.progress.visibility = View.VISIBLE
            }
            is YLCouponViewModel.State.Loaded -> {
                binding.progress.visibility = View.GONE
                hideErrorView(binding.root)
                updateNavigationTitle(state.title)
                // The cells flow keeps no list for a new view; the state has it.
                showCells(state.data)
            }
            is YLCouponViewModel.State.Error -> {
                binding.progress.visibility = View.GONE
                // The retry action hides the error view and loads again, and the other action goes
                // back as the system back button would. ErrorActionType.fromErrorType receives
                // both and works with the error type.
                showErrorView(
                    state.errorType,
                    ErrorActionType.fromErrorType(
                        state.errorType,
                        { hideErrorView(binding.root); reloadData() },
                        { activity?.onBackPressedDispatcher?.onBackPressed() },
                    ),
                    container = binding.root,
                )
            }
        }
    }

    /**
     * Shows [cells] and starts their countdowns; the list already shown is left as it is.
     */
    internal suspend fun showCells(cells: List<YLCouponCell>) {
        // Identity, not equality: the same Loaded list delivered again after a restart of
        // collection neither resets the adapter nor starts a second set of countdowns, but an
        // equal new list is shown again.
        if (adapter.cells === cells) {
            return
        }
        adapter.setCells(cells)
        viewModel.startExpirationCountdownForEach(cells)
    }

    //------------------------------------------------------------------------------------------
    // YLCouponViewModel.Callback
    //------------------------------------------------------------------------------------------

    override fun startTransitionAnimation(v: View, cell: YLCouponCell) {
        LogInstrumentation.d(TAG, "[startTransitionAnimation] cell=$cell")
        // The tapped view may be a child of the cell, so the walk finds the cell's root before its
        // title and expiration label are looked up.
        val cellView = findCellView(v)
        val titleView = cellView?.findViewById<TextView>(R.id.title)
        val subtitleView = cellView?.findViewById<TextView>(R.id.expiration_date_label)
        val lp = cellView?.layoutParams as? ViewGroup.MarginLayoutParams
        // Without the cell, either label or margin-capable layout params there is nothing to
        // animate, so the details open straight away.
        if (cellView == null || titleView == null || subtitleView == null || lp == null) {
            showCouponDetail(cell)
            return
        }
        // The values are captured before any change, so the collapse can later restore exactly
        // what the cell had.
        val expanded = ExpandedCell(
            cellView = cellView,
            titleView = titleView,
            subtitleView = subtitleView,
            marginParams = lp,
            startMargin = lp.marginStart,
            endMargin = lp.marginEnd,
            bottomMargin = lp.bottomMargin,
            titlePadding = titleView.paddingLeft,
            titleTextSize = titleView.textSize.toInt(),
            subPadLeft = subtitleView.paddingLeft,
            subPadTop = subtitleView.paddingTop,
            subPadRight = subtitleView.paddingRight,
            subPadBottom = subtitleView.paddingBottom,
            subTextSize = subtitleView.textSize,
        )
        // Stored so that onResume can shrink this cell back after the details close.
        expandedCell = expanded
        // The margins go to 0, so the cell takes the whole width as the details will.
        val openDetail = Ref.BooleanRef().apply { element = true }
        // Each captured value is followed by a value derived from it: with startMargin 20 and
        // titlePadding 16 the pairs are 20 and -2000, 16 and 32, a bottom margin that goes to 0,
        // and a title text size of 40 px that goes to 48.
        val listener = CouponExpandListener(
            lp,
            expanded.startMargin,
            -expanded.startMargin * 100,
            expanded.endMargin,
            expanded.bottomMargin,
            0,
            cellView,
            expanded.titlePadding,
            expanded.titlePadding * 2,
            titleView,
            expanded.titleTextSize,
            (expanded.titleTextSize * TITLE_SCALE).toInt(),
            expanded.subPadLeft,
            expanded.subPadLeft * 2,
            expanded.subPadTop,
            expanded.subPadTop,
            expanded.subPadRight,
            expanded.subPadRight * 2,
            expanded.subPadBottom,
            expanded.subPadBottom,
            subtitleView,
            expanded.subTextSize,
            expanded.subTextSize,
            openDetail,
            this,
            cell,
        )
        // The animator runs from 0 to 0.01 over 300 ms.
        ValueAnimator.ofFloat(0f, ANIMATION_END_VALUE).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(listener)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The listener opens the details near the end; this covers an animation that
                    // ended before it got that far.
                    if (openDetail.element) {
                        // Cleared first so that showCouponDetail cannot run a second time from
                        // this path.
                        openDetail.element = false
                        showCouponDetail(cell)
                    }
                }
            })
            start()
        }
    }

    private fun collapseExpandedCell() {
        val expanded = expandedCell ?: return
        // Cleared before animating, so a second resume cannot shrink the same cell twice.
        expandedCell = null
        // Built from the same captured values and the same derived values as the expand listener
        // in startTransitionAnimation.
        val listener = CouponCollapseListener(
            expanded.marginParams,
            expanded.startMargin,
            -expanded.startMargin * 100,
            expanded.endMargin,
            expanded.bottomMargin,
            0,
            expanded.cellView,
            expanded.titlePadding,
            expanded.titlePadding * 2,
            expanded.titleView,
            expanded.titleTextSize,
            (expanded.titleTextSize * TITLE_SCALE).toInt(),
            expanded.subPadLeft,
            expanded.subPadLeft * 2,
            expanded.subPadTop,
            expanded.subPadTop,
            expanded.subPadRight,
            expanded.subPadRight * 2,
            expanded.subPadBottom,
            expanded.subPadBottom,
            expanded.subtitleView,
            expanded.subTextSize,
            expanded.subTextSize,
        )
        // The animator has no end listener, so nothing else happens when it finishes.
        ValueAnimator.ofFloat(0f, ANIMATION_END_VALUE).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(listener)
            start()
        }
    }

    /** The cell's root view of the list holding [v], or null when [v] is not in the list. */
    private fun findCellView(v: View): View? {
        val recyclerView = binding?.recyclerView ?: return null
        var view: View? = v
        // The loop climbs until it reaches the view whose parent is the list. For a title inside a
        // layout inside the cell, it goes from the title to that layout and then to the cell root.
        // Above the view tree the parent is not a View, the cast gives null and the loop stops
        // with null.
        while (view != null && view.parent !== recyclerView) {
            view = view.parent as? View
        }
        return view
    }

    override fun startRegistrationActivity(cell: YLCouponCell) {
        LogInstrumentation.d(TAG, "[startRegistrationActivity] cell=$cell")
        // The first link with a non-empty href is used; with none, the tap does nothing. An empty
        // type is passed on as null.
        val link = cell.registrationLinks.firstOrNull { it.href.isNotEmpty() } ?: return
        val activity = activity ?: return
        // Launched in the fragment's scope rather than the view's, since redirect is a suspend
        // call and the view may go away first.
        lifecycleScope.launch {
            router.redirect(activity, Uri.parse(link.href), link.type.ifEmpty { null })
        }
    }

    override fun updateFavorites() {
        // Every bound cell is bound again, and bind reads isFavorite again to choose the icon.
        adapter.notifyDataSetChanged()
    }

    override fun showCacheWarning(errorType: ErrorType) {
        showReloadDataErrorSnackbar(errorType)
    }

    override fun showFavoriteErrorMessage(errorType: ErrorType) {
        // Without a view there is nowhere to anchor the snackbar, so the message is dropped.
        val view = view ?: return
        activity?.makeErrorMessageSnackbar(view, errorType)?.show()
    }

    override fun sendScreen(title: String, id: String) {
        // Tracking is skipped when the fragment is no longer attached to an activity.
        val activity = activity ?: return
        AnalyticsManager.sendScreenTrackingForCouponList(activity, title, id)
    }

    override fun sendFavoriteEvent(couponId: String, couponTitle: String) {
        val context = context ?: return
        AnalyticsManager.sendEventForCouponFavorite(context, couponId, couponTitle)
    }

    /**
     * Opens the details of [cell] over this list, in the same container, with [sharedElements]
     * (views of the cell and their transition names) handed to the transaction.
     */
    override fun showCouponDetail(cell: YLCouponCell, vararg sharedElements: Pair<View, String>) {
        LogInstrumentation.d(TAG, "[showCouponDetail] cell=$cell")
        // A transaction committed after the state was saved throws IllegalStateException.
        // Resetting the flag here lets taps through again, because onResume will not run to reset
        // it.
        if (!isAdded || parentFragmentManager.isStateSaved) {
            viewModel.inAnimation = false
            return
        }
        val fragment = YLCouponDetailFragment.newInstance(cell)
        // The fragment's id is the id of the container it sits in, so the details go into the same
        // container.
        val containerId = id
        parentFragmentManager.commit {
            // Allowing reordering lets the fragment manager optimise the operations, as
            // shared-element transitions expect.
            setReorderingAllowed(true)
            sharedElements.forEach { pair ->
                val view = pair.first ?: return@forEach
                // An existing transition name is kept; one is set only when the view has none, so
                // addSharedElement has a name to match.
                if (ViewCompat.getTransitionName(view) == null) {
                    ViewCompat.setTransitionName(view, pair.second)
                }
                addSharedElement(view, pair.second)
            }
            // Added rather than replaced, so the list and its expanded cell stay underneath the
            // details.
            add(containerId, fragment)
            // Paused under the details, resumed (onResume) when they close.
            setMaxLifecycle(this@YLCouponFragment, Lifecycle.State.STARTED)
            // Going back pops this transaction: the details are removed, this fragment may reach
            // RESUMED again, and onResume runs the collapse.
            addToBackStack(null)
        }
    }

    /**
     * The expanded cell and the layout values it had, to shrink it back.
     */
    private class ExpandedCell(
        val cellView: View,
        val titleView: TextView,
        val subtitleView: TextView,
        val marginParams: ViewGroup.MarginLayoutParams,
        val startMargin: Int,
        val endMargin: Int,
        val bottomMargin: Int,
        val titlePadding: Int,
        val titleTextSize: Int,
        val subPadLeft: Int,
        val subPadTop: Int,
        val subPadRight: Int,
        val subPadBottom: Int,
        val subTextSize: Float,
    )

    /**
     * The coupon cells. Each cell's values are LiveData observed for as long as the cell is bound.
     */
    class YLCouponAdapter(private val owner: YLCouponFragment) : RecyclerView.Adapter<YLCouponAdapter.ViewHolder>() {

        /**
         * Only setCells writes the list; showCells compares against this reference.
         */
        var cells: List<YLCouponCell> = emptyList()
            private set

        /**
         * Holds every holder bound so far, so clearObservers can detach them all. As a set, it
         * keeps a holder bound many times only once.
         */
        private val holders = mutableSetOf<ViewHolder>()

        fun setCells(cells: List<YLCouponCell>) {
            this.cells = cells
            notifyDataSetChanged()
        }

        fun clearObservers() {
            holders.forEach { it.unbind() }
            holders.clear()
        }

        override fun getItemCount(): Int = cells.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(CellCouponListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holders.add(holder)
            // The view's lifecycle owner ties each observer to the current view, not to the
            // fragment.
            holder.bind(cells[position], owner.viewLifecycleOwner)
        }

        override fun onViewRecycled(holder: ViewHolder) {
            super.onViewRecycled(holder)
            // A recycled holder stops observing its old cell before RecyclerView can bind it to
            // another.
            holder.unbind()
            holders.remove(holder)
        }

        class ViewHolder(val binding: CellCouponListBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Each LiveData is stored with its own observer, so unbind removes exactly the
             * observers that bind added.
             */
            private val observers = mutableListOf<kotlin.Pair<LiveData<*>, Observer<*>>>()

            fun bind(cell: YLCouponCell, owner: LifecycleOwner) {
                // Clears the previous cell's observers first; otherwise its later values would
                // still be written into this reused view.
                unbind()
                val config = cell.designConfig
                (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    val margin = (cell.margin * binding.root.resources.displayMetrics.density).toInt()
                    lp.marginStart = margin
                    lp.marginEnd = margin
                    lp.bottomMargin = margin
                    // The params are assigned again so that the view requests a new layout with
                    // the new margins.
                    binding.root.layoutParams = lp
                }
                // Each value is passed to a CouponCellBinder built from the binding and the number
                // given here.
                observe(owner, cell.imageVisibility, 0)
                observe(owner, cell.favoriteVisibility, 1)
                observe(owner, config.maskColor, 2)
                observe(owner, cell.registrationVisibility, 3)
                observe(owner, config.registrationBackgroundColor, 4)
                observe(owner, cell.maskVisibility, 5)
                observe(owner, config.registrationMessageColor, 6)
                observe(owner, config.registrationLinkColor, 7)
                observe(owner, cell.expirationDateLabel, 8)
                observe(owner, cell.imageUrl, 9)
                observe(owner, cell.textOnlyImageVisibility, 10)
                observe(owner, cell.textOnlyImageUrl, 11)
                observe(owner, cell.title, 12)
                observe(owner, config.titleNoImageColor, 13)
                observe(owner, config.titleBackgroundColor, 14)
                observe(owner, config.titleColor, 15)
                observe(owner, cell.titleVisibility, 16)
                observe(owner, config.expirationLabelColor, 17)
                observe(owner, cell.usedVisibility, 18)
                observe(owner, cell.expirationDate, 19)
                observe(owner, config.expirationDateColor, 20)
                observe(owner, cell.usedLabelText, 21)
                observe(owner, config.usedLabelColor, 22)
                observe(owner, cell.usedDate, 23)
                observe(owner, config.usedDateColor, 24)
                // This one value is applied directly with a lambda rather than through a
                // CouponCellBinder.
                add(owner, config.expirationBackgroundColor) { binding.expirationContainer.setBackgroundColor(it) }

                // The favourite icon: the selected one for a favourite.
                val iconUrl = if (cell.isFavorite) cell.favoriteIconUrl else cell.unFavoriteIconUrl
                // An empty URL falls back to the platform's star drawables, on for a favourite and
                // off otherwise.
                if (iconUrl.isNotEmpty()) {
                    binding.favorite.loadImage(iconUrl)
                } else {
                    binding.favorite.setImageResource(
                        if (cell.isFavorite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
                    )
                }
                // The whole cell and the registration link get listeners built with 0; the
                // favourite area gets one built with 1.
                binding.root.setOnClickListener(CouponClickListener(cell, 0))
                binding.registrationLink.setOnClickListener(CouponClickListener(cell, 0))
                binding.favoriteContainer.setOnClickListener(CouponClickListener(cell, 1))
            }

            private fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, field: Int) {
                val binder = CouponCellBinder(binding, field)
                // Unset values leave the view as the layout has it.
                add(owner, data) { value -> binder.invoke(value) }
            }

            private fun <T> add(owner: LifecycleOwner, data: LiveData<T>, onChanged: (T & Any) -> Unit) {
                // Null values never reach onChanged, which lets onChanged take a non-null type.
                val observer = Observer<T> { value -> if (value != null) onChanged(value) }
                // Observing with an owner that is already destroyed adds nothing. An owner that is
                // at least STARTED gets the current value at once.
                data.observe(owner, observer)
                observers.add(data to observer)
            }

            @Suppress("UNCHECKED_CAST")
            fun unbind() {
                // The pairs are stored with wildcard types, so they are cast back to a common type
                // for removeObserver.
                observers.forEach { (data, observer) ->
                    (data as LiveData<Any?>).removeObserver(observer as Observer<Any?>)
                }
                // Emptied so that a second unbind, as when bind calls it again, removes nothing
                // twice.
                observers.clear()
            }
        }

        companion object {
            const val TAG = "YLCouponAdapter"
        }
    }

    companion object {
        /**
         * Tag for the log lines written by this fragment.
         */
        const val TAG = "YLCouponFragment"

        /** The animators run from 0 to this value; the listeners scale it back to 0..1. */
        private const val ANIMATION_END_VALUE = 0.01f
        /**
         * 300 ms, the same for the expand and the collapse.
         */
        private const val ANIMATION_DURATION = 300L

        /** How much larger the title grows while the cell expands. */
        private const val TITLE_SCALE = 1.2f
    }
}

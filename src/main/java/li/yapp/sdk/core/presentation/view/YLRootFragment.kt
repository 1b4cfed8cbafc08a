package li.yapp.sdk.core.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.view.interfaces.IgnoreNavigationBarTitleSourceForDescendants

/**
 * The root of one tab (or of a bottom sheet's content): hosts the screen of its link in
 * R.id.content_fragment, resolved by the Router, and the screens opened from it on its child back
 * stack. While resumed it reports its screen's title to the main screen's navigation bar.
 */
class YLRootFragment : YLBaseFragment(), FragmentContainerFragment {

    /** Watches the scroll menu of the shown screen; replaced whenever that screen changes. */
    @JvmField
    var scrollMenuCustomizeJob: Job? = null

    @Suppress("PropertyName")
    val _swipeEnabled = MutableSharedFlow<Boolean>()

    /** Whether the shown screen lets the user swipe between tabs (from its scroll menu). */
    val swipeEnabled: SharedFlow<Boolean> = _swipeEnabled.asSharedFlow()

    /** The screen shown in R.id.content_fragment; null before it is resolved. */
    var currentFragment: Fragment? = null
        private set

    private var titleJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addFragmentOnAttachListener(ContentFragmentLifecycleCallbacks(this))
        childFragmentManager.addOnBackStackChangedListener(ContentFragmentBackStackListener(this))
        childFragmentManager.addOnBackStackChangedListener {
            currentFragment = childFragmentManager.findFragmentById(R.id.content_fragment)
            observeCurrentFragmentTitle()
        }
        arguments?.getString(ARGS_NAVIGATION_TITLE)?.let { updateNavigationTitle(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_root, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentFragment = childFragmentManager.findFragmentById(R.id.content_fragment) ?: resolveContentFragment()?.also {
            childFragmentManager.beginTransaction()
                .replace(R.id.content_fragment, it)
                .commit()
        }
        observeCurrentFragmentTitle()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeNavigationTitle().collect { reportNavigationBarTitle(it) }
            }
        }
    }

    override fun onDestroyView() {
        scrollMenuCustomizeJob?.cancel()
        scrollMenuCustomizeJob = null
        super.onDestroyView()
    }

    /** The screen of this root's link: the entry's link resolved by the Router. */
    private fun resolveContentFragment(): Fragment? {
        val link = tabbarLink
        if (link.href.isEmpty()) return null
        val router = (requireActivity().application as BaseApplication).router
        return router.resolveFragment(requireContext(), Uri.parse(link.href), link.type)
    }

    /** The shown screen's titles become this root's title. */
    private fun observeCurrentFragmentTitle() {
        titleJob?.cancel()
        val screen = currentFragment as? YLBaseFragment ?: return
        titleJob = lifecycleScope.launch {
            screen.observeNavigationTitle().collect { updateNavigationTitle(it) }
        }
    }

    private fun reportNavigationBarTitle(title: String) {
        // A root inside a fragment marked to ignore its descendants (a bottom sheet) leaves the
        // title of the screen beneath.
        var parent = parentFragment
        while (parent != null) {
            if (parent.javaClass.isAnnotationPresent(IgnoreNavigationBarTitleSourceForDescendants::class.java)) return
            parent = parent.parentFragment
        }
        (activity as? YLMainActivity)?.viewModel?.updateNavigationBarTitle(title)
    }

    override fun popFirstBackStack(): Boolean {
        if (childFragmentManager.backStackEntryCount == 0) return false
        childFragmentManager.popBackStack()
        return true
    }

    /** Selects the tab [tabPosition] of the main screen's tab bar. */
    fun selectTab(tabPosition: Int, isLoad: Boolean) {
        (activity as? YLMainActivity)?.tabBar?.selectTab(tabPosition, isLoad)
    }

    companion object {
        /** Argument key of the title shown until the screen reports its own. */
        const val ARGS_NAVIGATION_TITLE = "NAVIGATION_TITLE"
    }
}

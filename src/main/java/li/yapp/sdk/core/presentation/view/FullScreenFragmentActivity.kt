package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.ApplicationBackground
import li.yapp.sdk.core.presentation.view.composable.navigationbar.FullScreenNavigationBar
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation

fun ActivityResultLauncher<Intent>.launchFullScreenFragmentActivity(
    activity: Activity,
    fragment: Fragment,
    animation: FullScreenTransitionAnimation = FullScreenTransitionAnimation.default,
    sharedElements: List<Pair<View, String>> = emptyList()
) {
    // Only the fragment's class and arguments are passed on. A new instance is created from them,
    // and any other state on this instance is lost.
    launchFullScreenFragmentActivity(
        activity = activity,
        fragmentClass = fragment.javaClass,
        fragmentArguments = fragment.arguments,
        animation = animation,
        sharedElements = sharedElements
    )
}

fun ActivityResultLauncher<Intent>.launchFullScreenFragmentActivity(
    activity: Activity,
    fragmentClass: Class<out Fragment>,
    fragmentArguments: Bundle?,
    animation: FullScreenTransitionAnimation = FullScreenTransitionAnimation.default,
    sharedElements: List<Pair<View, String>> = emptyList()
) {
    val intent = Intent(activity, FullScreenFragmentActivity::class.java).apply {
        // Extras are looked up by these string keys, so renaming one here needs the same change
        // where the intent is read.
        putExtra("fragmentClassName", fragmentClass.name)
        putExtra("fragmentArguments", fragmentArguments)
        putExtra("transitionAnimation", animation)
    }

    // None gives null options: the launch gets no scene transition and the shared elements are
    // ignored. Any other animation builds scene options, even when no shared elements are given.
    val transitionActivityOptionsCompat = when (animation) {
        FullScreenTransitionAnimation.None -> null
        else -> ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, *sharedElements.map { androidx.core.util.Pair(it.first, it.second) }.toTypedArray()
        )
    }
    launch(intent, transitionActivityOptionsCompat)
}

/**
 * A screen (a fragment of its own) shown over the whole window, outside the tabs: modal links,
 * full-screen links and screens opened where no content area is. The screen class, its arguments
 * and how the activity enters come as intent extras ([createIntent]). A [YLRootFragment] gets a
 * navigation bar with the screen's title, a back button while its content has a back stack, and a
 * close button. With [FullScreenTransitionAnimation.SlideUp] the screen slides up on entering and
 * down on leaving.
 */
class FullScreenFragmentActivity : Hilt_FullScreenFragmentActivity() {

    /** The navigation bar title, the title the shown screen reports. */
    internal val navigationBarTitleState: MutableState<String> = mutableStateOf("")

    private val backStackEntryCountFlow = MutableStateFlow(0)

    private val fragmentClass: Class<out Fragment> by lazy {
        @Suppress("UNCHECKED_CAST")
        FullScreenExtrasProvider(this, 0).invoke() as Class<out Fragment>
    }

    private val fragmentArguments: Bundle by lazy { FullScreenExtrasProvider(this, 1).invoke() as Bundle }

    private val transitionAnimation: FullScreenTransitionAnimation by lazy {
        FullScreenExtrasProvider(this, 2).invoke() as FullScreenTransitionAnimation
    }

    /** False once the screen leaves, so that it slides out before the activity finishes. */
    private val visibleState by lazy {
        MutableTransitionState(transitionAnimation == FullScreenTransitionAnimation.None)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered first, so that a screen restored with the activity is followed too.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment.id == R.id.fullscreen_fragment_activity_content) observeScreen(fragment)
        }
        super.onCreate(savedInstanceState)
        visibleState.targetState = true
        onBackPressedDispatcher.addCallback(this, FullScreenFragmentActivityOnCreateCallback(this))
        setContent {
            YappliTheme {
                ApplicationBackground()
                AnimatedVisibility(
                    visibleState = visibleState,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
                ) {
                    Scaffold(
                        topBar = {
                            if (fragmentClass == YLRootFragment::class.java) {
                                val backStackEntryCount by backStackEntryCountFlow.collectAsState()
                                FullScreenNavigationBar(
                                    navigationBarTitleState.value,
                                    backStackEntryCount > 0,
                                    @Suppress("UNCHECKED_CAST")
                                    (FullScreenExtrasProvider(this@FullScreenFragmentActivity, 3) as () -> Unit),
                                    @Suppress("UNCHECKED_CAST")
                                    (FullScreenExtrasProvider(this@FullScreenFragmentActivity, 4) as () -> Unit),
                                )
                            }
                        },
                        backgroundColor = Color.Transparent,
                    ) { padding ->
                        AndroidView(
                            factory = { context -> createFragmentContainer(context) },
                            modifier = Modifier.fillMaxSize().padding(padding),
                        )
                    }
                }
            }
        }
    }

    /**
     * The container of the screen; the screen is added the first time only (a recreated activity
     * gets its screen back from the fragment manager).
     */
    private fun createFragmentContainer(context: Context): View {
        val container = FragmentContainerView(context)
        container.id = R.id.fullscreen_fragment_activity_content
        if (supportFragmentManager.findFragmentById(R.id.fullscreen_fragment_activity_content) == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name)
            fragment.arguments = fragmentArguments
            // Committed after the container is in the window, where the fragment manager finds it.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fullscreen_fragment_activity_content, fragment)
                .commit()
        }
        return container
    }

    private var titleJob: Job? = null

    /** Follows the title of the shown [fragment] and its content's back stack. */
    private fun observeScreen(fragment: Fragment) {
        titleJob?.cancel()
        titleJob = lifecycleScope.launch {
            (fragment as? YLBaseFragment)?.observeNavigationTitle()?.collect {
                navigationBarTitleState.value = it
            }
        }
        val childFragmentManager = fragment.childFragmentManager
        backStackEntryCountFlow.value = childFragmentManager.backStackEntryCount
        childFragmentManager.addOnBackStackChangedListener {
            backStackEntryCountFlow.value = childFragmentManager.backStackEntryCount
        }
    }

    /**
     * Goes back one step inside the screen (its content's back stack, then the activity's);
     * false when there is nothing to go back to.
     */
    fun popNavigationContent(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.fullscreen_fragment_activity_content)
        val childFragmentManager = fragment?.childFragmentManager
        if (childFragmentManager != null && childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return true
        }
        return false
    }

    /** Slides the screen out first when it slid in. */
    override fun finish() {
        if (transitionAnimation == FullScreenTransitionAnimation.None || isFinishing) {
            super.finish()
            return
        }
        visibleState.targetState = false
        lifecycleScope.launch {
            DelayedActivityFinisher(this@FullScreenFragmentActivity) { super.finish() }
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT_CLASS_NAME = "fragmentClassName"
        private const val EXTRA_FRAGMENT_ARGUMENTS = "fragmentArguments"
        private const val EXTRA_TRANSITION_ANIMATION = "transitionAnimation"

        /** The intent that shows [fragmentClass] with [fragmentArguments]. */
        fun createIntent(
            context: Context,
            fragmentClass: Class<out Fragment>,
            fragmentArguments: Bundle?,
            animation: FullScreenTransitionAnimation? = FullScreenTransitionAnimation.default,
        ): Intent = Intent(context, FullScreenFragmentActivity::class.java).apply {
            putExtra(EXTRA_FRAGMENT_CLASS_NAME, fragmentClass.name)
            putExtra(EXTRA_FRAGMENT_ARGUMENTS, fragmentArguments)
            putExtra(EXTRA_TRANSITION_ANIMATION, animation ?: FullScreenTransitionAnimation.default)
        }

        /** Shows [fragment] (its class and arguments) full screen from [activity]. */
        fun start(
            activity: Activity,
            fragment: Fragment,
            animation: FullScreenTransitionAnimation? = FullScreenTransitionAnimation.default,
        ) {
            activity.startActivity(createIntent(activity, fragment.javaClass, fragment.arguments, animation))
        }
    }
}

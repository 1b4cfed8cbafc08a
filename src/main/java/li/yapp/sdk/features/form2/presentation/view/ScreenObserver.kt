/*
 * Observer that replaces the form's child fragment whenever the view model's screen changes to a
 * different kind: list, input, confirm, complete or exit. It remembers the last screen itself,
 * starting from the view model's current value, and ignores updates of the same class. Transitions
 * go through FragmentTransitionCommitter with a fade or a slide. List and confirm pop the child
 * back stack when it has entries. Exit pops an enclosing back stack or finishes the activity, then
 * may route to a next screen in the main activity.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.view.Gravity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.SidePropagation
import androidx.transition.Slide
import app.form2.support.FragmentTransitionCommitter
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen

/**
 * Observe [Screen] and transit appropriate page.
 */
internal class ScreenObserver(
    private val fragment: Form2Fragment,
    private val binding: FragmentForm2Binding,
) : Observer<Screen> {

    /**
     * Seeded from the current value, so a first delivery of the same screen kind starts no
     * transition.
     */
    private var screen: Screen? = fragment.viewModel.screen.value

    override fun onChanged(newScreen: Screen) {
        // Calling the committer with a fragment and a transition gives a transaction that can be
        // added to the back stack before it is committed.
        val transit = FragmentTransitionCommitter(fragment, binding)
        val previousScreen = screen
        // Only the class is compared, so a new screen of the same kind with different data, such
        // as Input to Input, is ignored.
        if (previousScreen?.javaClass == newScreen.javaClass) return

        when (previousScreen) {
            is Screen.Input -> {
                // Drops the focus held by a field of the input page before that page is replaced.
                fragment.view?.findFocus()?.clearFocus()
            }
            else -> {}
        }

        when (newScreen) {
            is Screen.List -> {
                // Confirmリストから戻ってきた場合
                if (fragment.childFragmentManager.backStackEntryCount > 0) {
                    fragment.childFragmentManager.popBackStack()
                } else {
                    transit(
                        Form2ListFragment.newInstance(
                            mode = Form2ListFragment.Mode.List,
                            appearance = newScreen.appearance,
                        ),
                        Fade(),
                    ).commit()
                }
            }
            is Screen.Input -> {
                val page = transit(
                    Form2InputPagerFragment.newInstance(
                        appearance = newScreen.appearance,
                    ),
                    Fade(),
                )
                // Only then does the input page go on the child back stack, so a later List or
                // Confirm change pops it instead of creating a new fragment.
                if (newScreen.from != null) {
                    // IntroduceからNextでの遷移の場合
                    page.addToBackStack(null)
                }
                page.commit()
            }
            is Screen.Confirm -> {
                if (fragment.childFragmentManager.backStackEntryCount >= 1) {
                    // 画面を戻った場合
                    fragment.childFragmentManager.popBackStack()
                } else {
                    transit(
                        Form2ListFragment.newInstance(
                            mode = Form2ListFragment.Mode.Confirm,
                            appearance = newScreen.appearance,
                        ),
                        Fade(),
                    ).commit()
                }
            }
            is Screen.Complete -> {
                transit(
                    Form2CompleteFragment.newInstance(
                        page = newScreen.page,
                        appearance = newScreen.appearance,
                    ),
                    Slide(Gravity.BOTTOM).apply {
                        propagation = SidePropagation().apply {
                            // A higher propagation speed narrows the spread of start delays
                            // between views sliding in from the bottom.
                            setPropagationSpeed(3.0f)
                            setSide(Gravity.BOTTOM)
                        }
                    },
                ).commit()
            }
            is Screen.Exit -> {
                // フォームmodal、もしくは前の画面に戻る
                val parentFragment = fragment.parentFragment
                when {
                    // The checks run in order. The root fragment's manager is popped first when
                    // the form sits inside a YLRootFragment that has history. Otherwise the form's
                    // own parent manager is popped. As a last resort the activity is finished,
                    // unless it is the main activity, which stays open.
                    parentFragment is YLRootFragment && parentFragment.parentFragmentManager.backStackEntryCount > 0 -> {
                        parentFragment.parentFragmentManager.popBackStack()
                    }
                    fragment.parentFragmentManager.backStackEntryCount > 0 -> {
                        fragment.parentFragmentManager.popBackStack()
                    }
                    else -> {
                        if (fragment.activity !is YLMainActivity) fragment.activity?.finish()
                    }
                }
                val nextScreenUrl = newScreen.nextScreenUrl
                // An empty URL means there is no follow-up screen.
                if (nextScreenUrl.isNotEmpty()) {
                    val mainActivity = BaseApplication.application
                    // Nothing is routed when the application instance is null. Routing runs in the
                    // main activity's lifecycle scope, and runCatching discards any failure thrown
                    // by redirectToFakeEntry.
                    mainActivity?.runOnMainActivity(
                        object : BaseApplication.MainActivityRunnable {
                            override fun run(mainActivity: YLMainActivity) {
                                mainActivity.lifecycleScope.launch {
                                    runCatching {
                                        YLRouter.redirectToFakeEntry(mainActivity, nextScreenUrl)
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }
        // Stored after every handled change, including exits, so the next comparison uses it.
        screen = newScreen
    }
}

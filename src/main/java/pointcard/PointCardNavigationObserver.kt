/*
 * Observes one of two LiveData streams for the point card fragment, picked by kind. Kind 0 toggles
 * screen brightness from a BrightnessState; any other kind treats the value as a Screen and
 * performs the matching navigation. The full screen, bottom sheet and app launch cases report back
 * through onTransitionFinished, while exit, login and point card do not. A null activity skips the
 * brightness change, but the full screen and login paths call requireActivity or requireContext,
 * which throw when the fragment is detached.
 */
package pointcard

import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.model.YLBrightness

class PointCardNavigationObserver(
        private val fragment: YLPointCardFragment,
        private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is nullable, so a null state falls to the else branch and leaves
                // brightness alone.
                val brightnessState = value as YLPointCardViewModel.BrightnessState?
                fragment.activity?.let { activity ->
                    when (brightnessState) {
                        YLPointCardViewModel.BrightnessState.Reset -> YLBrightness.switchBrightness(activity, false)
                        YLPointCardViewModel.BrightnessState.Bright -> YLBrightness.switchBrightness(activity, true)
                        else -> Unit
                    }
                }
            }
            else -> {
                // The trailing let turns the when into an expression, so the compiler requires a
                // branch for every Screen subtype. A non-Screen value throws here.
                when (val screen = value as YLPointCardViewModel.Screen) {
                    is YLPointCardViewModel.Screen.FullScreen -> {
                        val intent = YLPointCardFullScreenActivity.buildIntent(fragment.requireActivity(), screen.link.url)
                        // With no launcher the intent is dropped, yet the transition is still
                        // reported finished.
                        fragment.fullScreenLauncher?.launch(intent)
                        fragment.viewModel.onTransitionFinished()
                    }
                    is YLPointCardViewModel.Screen.BottomSheet -> {
                        fragment.viewModel.resetBrightness()
                        YLFragmentBaseBottomSheetDialog.newInstance(screen.link.url).also { sheet ->
                            sheet.show(fragment.parentFragmentManager, sheet.tag)
                        }
                        fragment.viewModel.onTransitionFinished()
                    }
                    is YLPointCardViewModel.Screen.AppLaunch -> {
                        YLRedirectConfig.from(fragment).fakeEntry(screen.link.url).redirect()
                        fragment.viewModel.onTransitionFinished()
                    }
                    is YLPointCardViewModel.Screen.Exit -> {
                        // An immediate exit finishes the host activity; otherwise the layout
                        // animates from end_open to end_close and nothing more happens here.
                        if (screen.immediately) {
                            fragment.activity?.finish()
                        } else {
                            // Both calls are null-safe, so once the view is gone the animated exit
                            // does nothing.
                            fragment.binding?.root?.setTransition(R.id.end_open, R.id.end_close)
                            fragment.binding?.root?.transitionToEnd()
                        }
                    }
                    is YLPointCardViewModel.Screen.NotLoggedIn -> {
                        // With a message, the login screen opens only after the user confirms the
                        // dialog; with an empty message it opens at once. Both paths build the
                        // same intent.
                        if (screen.errorMessage.isNotEmpty()) {
                            fragment.context?.showConfirmMessageDialog(
                                    message = screen.errorMessage,
                                    onClick = {
                                        val authInfo = screen.authInfo
                                        val intent = YLPointCardFullScreenActivity.buildIntent(
                                                fragment.requireContext(),
                                                authInfo.loginUrl,
                                                authInfo.mimeType,
                                                false
                                        )
                                        fragment.loginLauncher?.launch(intent)
                                    }
                            )
                        } else {
                            screen.authInfo.let { authInfo ->
                                val intent = YLPointCardFullScreenActivity.buildIntent(
                                        fragment.requireContext(),
                                        authInfo.loginUrl,
                                        authInfo.mimeType,
                                        false
                                )
                                fragment.loginLauncher?.launch(intent)
                            }
                        }
                    }
                    is YLPointCardViewModel.Screen.PointCard -> Unit
                }.let { }
            }
        }
    }
}

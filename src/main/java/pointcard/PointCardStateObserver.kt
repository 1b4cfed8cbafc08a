/*
 * Observes point card and form streams, and kind fixes how target and fragment are cast. Kind 0
 * drives the card's MotionLayout from the view model State, with target as the card binding. Kind
 * 1 moves the form pager to an Input screen's index. Any other kind turns a FormLayoutInfo into
 * the first Screen, posts it to a MutableLiveData target and treats fragment as the
 * Form2ViewModel.
 */
package pointcard

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.view.PageFragmentAdapter
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

class PointCardStateObserver(
        private val kind: Int,
        private val target: Any?,
        private val fragment: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as YLPointCardViewModel.State
                // Initial returns before target is cast, so nothing on screen changes.
                if (state == YLPointCardViewModel.State.Initial) {
                    return
                }

                val binding = target as FragmentPointCardBinding
                if (state == YLPointCardViewModel.State.Loading) {
                    binding.root.setTransition(R.id.start_open, R.id.end_open)
                    // Loading snaps to start_open without animation, ready for transitionToEnd
                    // when Loaded arrives.
                    binding.root.setState(R.id.start_open, -1, -1)
                    return
                }

                val fragment = fragment as YLPointCardFragment
                if (state is YLPointCardViewModel.State.Loaded) {
                    fragment.updateNavigationTitle(state.info.screenTracking.name)
                    fragment.applyAppearance(state.info.appearance)
                    binding.close.setColorFilter(state.info.closeButton.appearance.color)
                    binding.root.setTransition(R.id.start_open, R.id.end_open)
                    binding.root.transitionToEnd()
                    // Portrait cards in a scroll menu get a 300:380 ratio for the card and its
                    // spacer in every constraint set, so the shape holds across all transition
                    // states.
                    if (fragment.isScrollMenuChild && state.info.entry.cardDesign == CardDesign.PORTRAIT) {
                        binding.root.constraintSetIds.forEach { id ->
                            binding.root.getConstraintSet(id)?.let { set ->
                                set.getConstraint(binding.card.id).layout.dimensionRatio = "300:380"
                                set.getConstraint(binding.cardSpace.id).layout.dimensionRatio = "300:380"
                                set.applyTo(binding.root)
                            }
                        }
                    }
                    if (fragment.isTabBarChild) {
                        // In a tab bar the close transition is disabled and the button hidden; the
                        // error branch below only hides the button.
                        binding.root.getTransition(R.id.point_card_close).setEnabled(false)
                        binding.close.visibility = View.GONE
                    }
                } else if (state is YLPointCardViewModel.State.Error) {
                    binding.root.setTransition(R.id.start_open, R.id.error)
                    binding.root.transitionToEnd()
                    fragment.applyAppearance(state.info.appearance)
                    binding.close.setColorFilter(state.info.closeButton.appearance.color)
                    if (fragment.isTabBarChild) {
                        binding.close.visibility = View.GONE
                    }
                    // The snackbar anchors to the parent fragment's view and is skipped when there
                    // is no parent or view.
                    fragment.parentFragment?.view?.let { parent ->
                        fragment.activity?.makeErrorMessageSnackbar(parent, state.errorType)?.show()
                    }
                } else {
                    // Any other State subtype throws here.
                    throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val screen = value as Form2ViewModel.Screen
                if (screen !is Form2ViewModel.Screen.Input) {
                    return
                }

                val binding = target as FragmentForm2InputPagerBinding
                // The page being left gets onUnselected before the pager moves. A missing adapter,
                // no selection (-1) or a reference whose get returns null skips this.
                val adapter = binding.viewPager.adapter as? PageFragmentAdapter
                if (adapter != null) {
                    val selectedPosition = adapter.selectedPosition
                    if (selectedPosition != -1) {
                        (adapter.fragmentReferences[selectedPosition].get() as Form2InputPageFragment?)?.onUnselected()
                    }
                }
                // The pager scrolls smoothly only while the fragment is resumed; otherwise it
                // jumps.
                binding.viewPager.setCurrentItem(screen.index, (fragment as Form2InputPagerFragment).isResumed)
                binding.pageIndicator.selectIndex = screen.index
            }
            else -> {
                val info = value as FormLayoutInfo
                // The first screen is the list when showList is set, else input page 0;
                // next-button state is then recomputed.
                val screen = if (info.appearance.showList) {
                    Form2ViewModel.Screen.List(info.appearance.list)
                } else {
                    Form2ViewModel.Screen.Input(info.appearance.input, 0, null)
                }
                (target as MutableLiveData<Form2ViewModel.Screen>).value = screen
                (fragment as Form2ViewModel).updateNextButtonEnabled()
            }
        }
    }
}

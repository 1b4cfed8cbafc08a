/*
 * Reads bottom-sheet actions from a channel until the channel closes. Each action moves the sheet
 * to its expanded or collapsed state. When the action carries a non-empty message, a
 * CallbackDispatcher is built from kind 2, the fragment and the action. That callback is handed to
 * a BottomSheetTransitionListener if a transition was started, and runs at once if not.
 */
package app.form2.support

import app.ui.dispatch.CallbackDispatcher
import kotlinx.coroutines.channels.ReceiveChannel
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.view.BottomSheetTransitionListener
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

suspend fun BottomSheetActionCollector(
    actions: ReceiveChannel<*>,
    binding: FragmentForm2InputPagerBinding,
    fragment: Form2InputPagerFragment
) {
    val iterator = actions.iterator()
    // hasNext suspends until the next element arrives and returns false once the channel is
    // closed, which ends the loop.
    while (iterator.hasNext()) {
        // The channel is untyped, so any element that is not a BottomSheet action throws
        // ClassCastException here.
        val action = iterator.next() as Form2ViewModel.BottomSheet.Action
        val bottomSheetState = when (action) {
            is Form2ViewModel.BottomSheet.Action.Expand -> {
                R.id.bottom_sheet_expanded
            }
            is Form2ViewModel.BottomSheet.Action.Collapse -> {
                R.id.bottom_sheet_collapsed
            }
        }

        // ステート変更が必要かどうかを決めるフラグ
        val shouldChangeState = binding.bottomSheet.currentState != bottomSheetState

        // シートをアニメーションする
        if (shouldChangeState) {
            binding.bottomSheet.transitionToState(bottomSheetState)
        }

        // 指定されたメッセージを表示する
        // このとき、シートのアニメーション完了を待ってからメッセージを表示する
        val offset = action.message.length
        if (offset > 0) {
            val callback = CallbackDispatcher(
                2,
                fragment,
                action
            )
            // Without a started transition, no transition end would fire for the listener, so the
            // callback runs directly.
            if (shouldChangeState) {
                binding.bottomSheet.addTransitionListener(
                    BottomSheetTransitionListener(binding, callback)
                )
            } else {
                callback()
            }
        }
    }
}

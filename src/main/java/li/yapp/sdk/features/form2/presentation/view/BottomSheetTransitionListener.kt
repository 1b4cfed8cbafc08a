/*
 * A one-shot listener for the transitions of the form's bottom sheet. Only completion matters:
 * when the next transition ends, the listener detaches itself and then runs the callback, so each
 * registration runs the callback once.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.constraintlayout.motion.widget.MotionLayout
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding

/**
 * Runs [callback] once the option sheet's next transition has completed, then removes itself.
 */
internal class BottomSheetTransitionListener(
    private val binding: FragmentForm2InputPagerBinding,
    private val callback: () -> Any?,
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // The listener is removed before the callback, so a transition that the callback starts
        // does not run the callback again.
        binding.bottomSheet.removeTransitionListener(this)
        callback()
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}

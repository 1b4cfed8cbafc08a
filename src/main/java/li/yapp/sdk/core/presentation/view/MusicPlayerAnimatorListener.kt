/*
 * Reacts to the start and end of the animation that shows the media player. At the start, the
 * player layout is made visible. At the end, the activity's bottom content padding is set, the
 * music interface reloads its data if there is one, and the activity's in-animation flag is
 * cleared.
 */
package li.yapp.sdk.core.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Media Playerを表示するアニメーションの開始・完了処理
 */
@Instrumented
internal class MusicPlayerAnimatorListener(private val layout: FrameLayout, private val activity: YLMainActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        LogInstrumentation.v(YLMainActivity.TAG, "[Media Player][onAnimationEnd]")
        activity.setContentPaddingBottom(1f)
        activity.musicInterface?.reloadData()
        activity.setInMusicFragmentAnimation(false)
    }

    override fun onAnimationStart(animator: Animator) {
        LogInstrumentation.v(YLMainActivity.TAG, "[Media Player][onAnimationStart]")
        // The layout is made visible at the start so it can be seen while it animates in.
        layout.visibility = View.VISIBLE
    }
}

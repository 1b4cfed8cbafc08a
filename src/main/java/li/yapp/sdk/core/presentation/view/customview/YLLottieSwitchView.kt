/*
 * Draws an on/off switch as two stacked Lottie views, one for each state, and shows one of them at
 * a time. Each constructor switches both views to software rendering and registers a load
 * listener, and once both compositions have loaded, the stored state is applied again through
 * changeSwitchStatus. A touch that ends in ACTION_UP goes to onClickLottie, which plays the
 * visible icon's animation, flips the state and then calls the listener registered through
 * setOnClickListener. Until both animations have loaded, the state and visibility still change,
 * but nothing plays.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.airbnb.lottie.RenderMode
import li.yapp.sdk.databinding.LottieSwitchViewBinding

open class YLLottieSwitchView : RelativeLayout {
    /**
     * Can only be changed from inside the class, through changeSwitchStatus or a click, so it is
     * the value that load callbacks apply again.
     */
    var isSwitchOn = false
        private set

    private var onClickListener: OnClickListener? = null

    /**
     * Each flag is set by its own load listener and cleared when new assets are set, so animations
     * only play after both have finished loading.
     */
    private var onAnimationLoaded = false
    private var offAnimationLoaded = false
    private val hasAnimationSet: Boolean
        get() = onAnimationLoaded and offAnimationLoaded

    /**
     * All three constructors set up the same listeners. Whichever composition loads second finds
     * hasAnimationSet true and applies isSwitchOn to the icons.
     */
    constructor(context: Context) : super(context) {
        binding.switchOnIcon.setRenderMode(RenderMode.SOFTWARE)
        binding.switchOnIcon.addLottieOnCompositionLoadedListener {
            onAnimationLoaded = true
            hasAnimationSet.takeIf { it }?.let { changeSwitchStatus(isSwitchOn) }
        }

        binding.switchOffIcon.setRenderMode(RenderMode.SOFTWARE)
        binding.switchOffIcon.addLottieOnCompositionLoadedListener {
            offAnimationLoaded = true
            hasAnimationSet.takeIf { it }?.let { changeSwitchStatus(isSwitchOn) }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.switchOnIcon.setRenderMode(RenderMode.SOFTWARE)
        binding.switchOnIcon.addLottieOnCompositionLoadedListener {
            onAnimationLoaded = true
            hasAnimationSet.takeIf { it }?.let { changeSwitchStatus(isSwitchOn) }
        }

        binding.switchOffIcon.setRenderMode(RenderMode.SOFTWARE)
        binding.switchOffIcon.addLottieOnCompositionLoadedListener {
            offAnimationLoaded = true
            hasAnimationSet.takeIf { it }?.let { changeSwitchStatus(isSwitchOn) }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        binding.switchOnIcon.setRenderMode(RenderMode.SOFTWARE)
        binding.switchOnIcon.addLottieOnCompositionLoadedListener {
            onAnimationLoaded = true
            hasAnimationSet.takeIf { it }?.let { changeSwitchStatus(isSwitchOn) }
        }

        binding.switchOffIcon.setRenderMode(RenderMode.SOFTWARE)
        binding.switchOffIcon.addLottieOnCompositionLoadedListener {
            offAnimationLoaded = true
            hasAnimationSet.takeIf { it }?.let { changeSwitchStatus(isSwitchOn) }
        }
    }

    /**
     * Property initializers run before any secondary constructor body, so binding is already
     * inflated into this layout when the constructors use it.
     */
    val binding: LottieSwitchViewBinding = LottieSwitchViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Before both animations have loaded, this only records the state. After that, it also resets
     * both icons to frame 0 and shows the icon that matches the state.
     */
    fun changeSwitchStatus(isSwitchOn: Boolean) {
        if (hasAnimationSet) {
            // アニメーションの途中にはない場合は強制終了の上状態を変更
            with(binding) {
                // If the icon that is still playing is the one this state would hide, the visual
                // reset is skipped so the click animation can finish, but the state below is still
                // stored.
                when {
                    isSwitchOn && switchOffIcon.isAnimating -> return@with
                    !isSwitchOn && switchOnIcon.isAnimating -> return@with
                    else -> Unit
                }

                // The running animation is cancelled before progress is reset, so a playing
                // animation cannot move the frame forward again afterwards.
                switchOnIcon.takeIf { it.isAnimating }?.cancelAnimation()
                switchOffIcon.takeIf { it.isAnimating }?.cancelAnimation()
                switchOnIcon.progress = 0f
                switchOffIcon.progress = 0f
                switchOnIcon.isVisible = isSwitchOn
                switchOffIcon.isVisible = !isSwitchOn
            }
        }
        this.isSwitchOn = isSwitchOn
    }

    /**
     * This always returns true, so the whole touch stream is consumed here and child views never
     * receive it. Only ACTION_UP toggles the switch, so one tap gives exactly one toggle.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev.takeIf { it?.action == MotionEvent.ACTION_UP }?.let {
            onClickLottie(this)
        }
        return true
    }

    /**
     * The icon for the state before the click is shown and plays, and the other icon is hidden at
     * frame 0. For example, when the switch is on, switchOnIcon plays and the state becomes off.
     */
    fun onClickLottie(view: View) {
        when {
            isSwitchOn -> {
                binding.switchOnIcon.isVisible = true
                if (hasAnimationSet) binding.switchOnIcon.playAnimation()
                binding.switchOffIcon.isVisible = false
                binding.switchOffIcon.progress = 0f
            }
            else -> {
                binding.switchOnIcon.isVisible = false
                binding.switchOnIcon.progress = 0f
                binding.switchOffIcon.isVisible = true
                if (hasAnimationSet) binding.switchOffIcon.playAnimation()
            }
        }
        // The state is flipped before the listener runs, so the listener reads the new value of
        // isSwitchOn.
        isSwitchOn = !isSwitchOn
        onClickListener?.onClick(view)
    }

    /**
     * This does nothing unless both names are non-empty. Clearing the flags stops playback until
     * both new compositions have loaded.
     */
    fun setLottieAnimationAssets(onAnimation: String, offAnimation: String) {
        if (onAnimation.isNotEmpty() && offAnimation.isNotEmpty()) {
            onAnimationLoaded = false
            offAnimationLoaded = false
            with(binding) {
                switchOffIcon.setAnimation(onAnimation)
                switchOnIcon.setAnimation(offAnimation)
            }
        }
    }

    /**
     * The listener is kept here instead of being passed to View, because dispatchTouchEvent
     * consumes every event and calls it only through onClickLottie.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }
}

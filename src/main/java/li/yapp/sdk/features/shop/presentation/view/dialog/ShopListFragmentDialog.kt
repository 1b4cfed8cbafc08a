/*
 * Hosts a fragment supplied by the caller inside a dialog that slides up and fades in when its
 * view is created, and reverses that motion before it dismisses. onCreate reads the offset and
 * delay from resources. onViewCreated puts the view at the offset with zero alpha, adds the
 * fragment to R.id.content and starts the enter animation. The back key and animationDismiss run
 * the exit animation, after which dismiss is posted and onDismiss notifies callBack. A coroutine
 * tied to the view lifecycle runs repeatOnStartedCoroutine for this dialog, and the window
 * background can be recoloured from shop list design settings.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.domain.entity.ShopListDesignSettings
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase
import shopdialog.repeatOnStartedCoroutine

@AndroidEntryPoint
@Instrumented
internal class ShopListFragmentDialog : Hilt_ShopListFragmentDialog() {

    /**
     * View のTranslationYの初期値
     * また fade（alpha） に必要な時間
     */
    private var translationY: Float = 0f
    /**
     * fadeDuration is used as the start delay of the enter animation, not as its length;
     * animationDuration sets the length in both directions.
     */
    private var fadeDuration: Long = 0

    private val animationDuration = 200L

    /**
     * Must be set before the view is created, because it is added as a child in onViewCreated; if
     * it is null, nothing is added.
     */
    var fragment: Fragment? = null

    /**
     * Called from onDismiss, so it fires whenever the dialog reports dismissal, including after
     * the exit animation.
     */
    var callBack: CallBack? = null

    @Inject
    lateinit var shopDesignSettingsUseCase: ShopDesignSettingsUseCase

    override fun getTheme(): Int = R.style.SlideFadeDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read here because resources need an attached context; onViewCreated and animate rely on
        // these values being set first.
        translationY = resources.getDimension(R.dimen.slide_fade_dialog_translation_y)
        fadeDuration = resources.getInteger(R.integer.slide_fade_dialog_fade_duration).toLong()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogInstrumentation.d(TAG, "[onCreateDialog]")

        return super.onCreateDialog(savedInstanceState).apply {
            // Consuming the back key's ACTION_UP keeps the dialog from closing at once, so the
            // exit animation runs before dismiss.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    animationDismiss()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogInstrumentation.d(TAG, "[onCreateView]")
        return inflater.inflate(
            R.layout.dialog_slide_fade_in,
            container,
            false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        callBack?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogInstrumentation.d(TAG, "[onViewCreated]")

        // 初期状態
        view.translationY = translationY
        view.alpha = 0f

        fragment?.apply {
            // Added through this dialog's child fragment manager, so the fragment's lifecycle
            // follows the dialog.
            this@ShopListFragmentDialog.childFragmentManager.commit {
                add(R.id.content, this@apply)
            }
        }
        animate(true)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnStartedCoroutine(this@ShopListFragmentDialog)
        }
    }

    /**
     * Builds the enter or exit animation from the same two animators. With translationY 100, enter
     * moves 100 to 0 and alpha 0 to 1 after fadeDuration, and exit moves 0 to 100 and alpha 1 to 0
     * with no delay.
     */
    private fun animate(isVisible: Boolean) {

        val objectAnimatorAlpha: Float
        val objectAnimatorTranslationY: Float
        val startDelay: Long
        if (isVisible) {
            objectAnimatorTranslationY = 0f
            objectAnimatorAlpha = 1f
            startDelay = fadeDuration
        } else {
            objectAnimatorTranslationY = translationY
            objectAnimatorAlpha = 0f
            startDelay = 0L
        }

        // 下からスライドして表示
        val firstAnimation = ObjectAnimator.ofFloat(
            view,
            "translationY",
            translationY - objectAnimatorTranslationY,
            objectAnimatorTranslationY
        ).apply {
            interpolator = DecelerateInterpolator()
        }

        // falde（alpha）で表示
        val secondAnimation = ObjectAnimator.ofFloat(
            view,
            "alpha",
            1 - objectAnimatorAlpha,
            objectAnimatorAlpha
        ).apply {
            interpolator = LinearInterpolator()
        }


        AnimatorSet().apply {
            playTogether(
                firstAnimation, secondAnimation
            )
            this.startDelay = startDelay
            this.duration = animationDuration
            start()
            if (!isVisible) {
                // dismiss is posted after animationDuration rather than called from an animator
                // listener; the delay equals the exit set's length because that set has no start
                // delay.
                Handler().postDelayed(this@ShopListFragmentDialog::dismiss, animationDuration)
            }
        }
    }

    /**
     * Closes the dialog with the exit animation; the back key uses it, and hosts can call it too.
     */
    fun animationDismiss() {
        animate(isVisible = false)
    }

    /** The dialog takes the content background of the shop list design. */
    internal fun applyShopDesignSettings(settings: ShopListDesignSettings) {
        // Does nothing before onCreateDialog, because until then the dialog is null.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(settings.contentBackgroundColor))
    }

    interface CallBack {
        fun onDismiss()
    }

    companion object {
        @VisibleForTesting
        internal const val TAG = "ShopListFragmentDialog"
    }
}

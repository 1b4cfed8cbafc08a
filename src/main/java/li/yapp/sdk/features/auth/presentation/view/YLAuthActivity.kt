package li.yapp.sdk.features.auth.presentation.view

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.callbacks.BlurAnimationListener
import app.ui.callbacks.ImageFadeListener
import app.ui.callbacks.ImageSlideListener
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.constant.Constants
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.ActivityAuthBinding
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

/**
 * The sign-in of apps that need one: the background (an image or a looping muted video, blurred
 * while the form is in use) and, on top of it, the form ([YLAuthFragment]). A successful sign-in
 * opens the main screen with the link that opened the app. The background is drawn from
 * [GLSupport]'s state, which the background's animations set.
 */
@AndroidEntryPoint
class YLAuthActivity : Hilt_YLAuthActivity(), YLAuthViewModel.BackgroundCallback {

    val viewModel: YLAuthViewModel by viewModels()

    private lateinit var binding: ActivityAuthBinding

    private var player: ExoPlayer? = null

    private var tabBarInfoFailureSnackBar: Snackbar? = null

    private var blurAnimator: ValueAnimator? = null

    /** The rotation of the background images: the current one is this index modulo their count. */
    @JvmField
    var imageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.backgroundCallback = this
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.login, YLAuthFragment())
                .commit()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shouldShowTabBarInfoFailureSnackBar.collect { shouldShow ->
                    if (shouldShow) showTabBarInfoFailureSnackBar()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        player?.play()
    }

    override fun onStop() {
        player?.pause()
        super.onStop()
    }

    override fun onDestroy() {
        if (viewModel.backgroundCallback === this) {
            viewModel.backgroundCallback = null
        }
        player?.release()
        player = null
        blurAnimator?.cancel()
        GLSupport.imageInfo.clear()
        GLSupport.blurSigma = 0f
        super.onDestroy()
    }

    /** Plays [videoUrl] muted and looping behind the form. */
    override fun setBackground(videoUrl: String) {
        val textureView = TextureView(this)
        binding.mask.removeAllViews()
        binding.mask.addView(
            textureView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        player?.release()
        player = ExoPlayer.Builder(this).build().also { player ->
            player.setVideoTextureView(textureView)
            player.volume = Constants.VOLUME_AUTH_VIDEO
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.setMediaItem(MediaItem.fromUri(videoUrl))
            player.prepare()
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                player.play()
            }
        }
    }

    /**
     * Shows [bitmap]: the first image at once; a later one slides the shown one on and, halfway,
     * becomes the current image and fades in over it.
     */
    override fun setBackground(bitmap: Bitmap) {
        GLSupport.imageInfo.add(GLSupport.ImageInfo(bitmap, if (GLSupport.imageInfo.isEmpty()) 1f else 0f))
        if (GLSupport.imageInfo.size < 2) {
            drawBackground()
            return
        }
        val switched = Ref.BooleanRef()
        var fading = false
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = IMAGE_ANIMATION_DURATION
            addUpdateListener(ImageSlideListener(this@YLAuthActivity, switched, 0))
            addUpdateListener {
                if (switched.element && !fading) {
                    fading = true
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = IMAGE_ANIMATION_DURATION / 2
                        addUpdateListener(ImageFadeListener(this@YLAuthActivity, 0))
                        addUpdateListener { drawBackground() }
                    }.start()
                }
            }
        }.start()
    }

    override fun startBlur() = animateBlur(BLUR_RADIUS)

    override fun stopBlur() = animateBlur(0f)

    /** Animates the background's blur from where it is to [sigma]. */
    private fun animateBlur(sigma: Float) {
        blurAnimator?.cancel()
        blurAnimator = ValueAnimator.ofFloat(GLSupport.blurSigma, sigma).apply {
            duration = BLUR_ANIMATION_DURATION
            addUpdateListener(BlurAnimationListener(0))
            addUpdateListener { drawBackground() }
            start()
        }
    }

    /** Draws [GLSupport]'s state on the mask: its images by their alpha, blurred by its sigma. */
    private fun drawBackground() {
        if (GLSupport.imageInfo.isNotEmpty()) {
            binding.mask.background = LayerDrawable(
                GLSupport.imageInfo.map { info ->
                    BitmapDrawable(resources, info.bitmap).apply { alpha = (info.alpha * 255).toInt() }
                }.toTypedArray(),
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val sigma = GLSupport.blurSigma
            binding.mask.setRenderEffect(
                if (sigma > 0f) RenderEffect.createBlurEffect(sigma, sigma, Shader.TileMode.CLAMP) else null,
            )
        }
    }

    override fun showSnackBar(messageId: Int, actionTextId: Int, onClick: (() -> Unit)?) {
        makeSnackbar(binding.root, messageId, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionTextId) { onClick?.invoke() }
            .show()
    }

    /** Shows [messageId], or the message of [networkErrorType] when the failure was the network's. */
    override fun showError(messageId: Int, networkErrorType: ErrorType?) {
        val message = if (networkErrorType == ErrorType.NetworkError) networkErrorType.message else messageId
        makeSnackbar(binding.root, message).show()
    }

    /** Opens the main screen, passing on the link and the extras the app was opened with. */
    override fun finishLogin() {
        val mainIntent = Intent().setClassName(this, MAIN_ACTIVITY).apply {
            data = intent.data
            intent.extras?.let { putExtras(it) }
        }
        startActivity(mainIntent)
        finish()
    }

    override fun sendLoginEvent(category: String) {
        LogInstrumentation.d(TAG, "[sendLoginEvent] category=$category")
    }

    override fun sendResetEmailEvent(category: String) {
        LogInstrumentation.d(TAG, "[sendResetEmailEvent] category=$category")
    }

    override fun sendScreenName(screenName: String, id: String) {
        LogInstrumentation.d(TAG, "[sendScreenName] screenName=$screenName, id=$id")
    }

    /** Tells that the tab bar items could not be loaded; its action restarts the app. */
    fun showTabBarInfoFailureSnackBar() {
        tabBarInfoFailureSnackBar?.dismiss()
        tabBarInfoFailureSnackBar = makeSnackbar(binding.root, R.string.tab_bar_info_failure_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.tab_bar_info_failure_action) {
                YLRouter.restartApp(this)
                tabBarInfoFailureSnackBar?.dismiss()
                tabBarInfoFailureSnackBar = null
            }
            .also { it.show() }
    }

    /**
     * The background's drawing state, set by its animations' listeners (app/ui/callbacks) and
     * drawn by the activity on its mask view (no GL renderer here; the slide progress is kept but
     * not drawn): the blur sigma, each background image with its alpha, and the rotation index of
     * the current image.
     */
    object GLSupport {
        var blurSigma = 0f
        val imageInfo = mutableListOf<ImageInfo>()
        var imageInfoIndex = 0

        class ImageInfo(val bitmap: Bitmap, var alpha: Float) {
            var progress = 0f
        }
    }

    companion object {
        private const val TAG = "YLAuthActivity"
        private const val BLUR_RADIUS = 25f
        private const val BLUR_ANIMATION_DURATION = 300L
        private const val IMAGE_ANIMATION_DURATION = 1000L
        private const val MAIN_ACTIVITY = "li.yapp.sdk.core.presentation.view.YLMainActivity"
    }
}

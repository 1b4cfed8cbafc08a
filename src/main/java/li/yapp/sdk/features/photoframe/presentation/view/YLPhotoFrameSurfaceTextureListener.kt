/*
 * Passes TextureView surface size events to the fragment, with start and end debug logs around
 * each call. The first available size goes to onSizeAvailable and later changes go to
 * onSizeChanged. Frame updates are ignored.
 */
package li.yapp.sdk.features.photoframe.presentation.view

import android.graphics.SurfaceTexture
import android.view.TextureView

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * [TextureView.SurfaceTextureListener] TextureViewのサイズ変化に伴う処理のためのクラス
 */
@Instrumented
class YLPhotoFrameSurfaceTextureListener(
    private val fragment: YLPhotoFrameFragment
) : TextureView.SurfaceTextureListener {
    /**
     * Width and height are the surface's pixel size and are passed on unchanged.
     */
    override fun onSurfaceTextureAvailable(
        texture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        LogInstrumentation.d(YLPhotoFrameFragment.TAG, "[onSurfaceTextureAvailable] start")
        fragment.onSizeAvailable(width, height)
        LogInstrumentation.d(YLPhotoFrameFragment.TAG, "[onSurfaceTextureAvailable] end")
    }

    override fun onSurfaceTextureSizeChanged(
        texture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        LogInstrumentation.d(YLPhotoFrameFragment.TAG, "[onSurfaceTextureSizeChanged] start")
        // Runs on every resize after the surface exists, not for the first size.
        fragment.onSizeChanged(width, height)
        LogInstrumentation.d(YLPhotoFrameFragment.TAG, "[onSurfaceTextureSizeChanged] end")

    }

    /**
     * Does nothing on each new frame.
     */
    override fun onSurfaceTextureUpdated(
        texture: SurfaceTexture
    ) {}

    /**
     * Returning true lets the framework release the SurfaceTexture itself after this call.
     */
    override fun onSurfaceTextureDestroyed(
        texture: SurfaceTexture
    ): Boolean = true
}

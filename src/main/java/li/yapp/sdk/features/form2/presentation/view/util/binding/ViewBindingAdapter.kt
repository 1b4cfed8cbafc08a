/*
 * Data binding adapter that turns BackgroundShapeAppearance values into GradientDrawable or
 * LayerDrawable view backgrounds. setBackgroundShape rebuilds these drawables on every global
 * layout through a listener kept in a view tag, so each call must first remove the previous
 * listener. createDrawable builds one shape, with fill, border, corner radius and an optional
 * underline layer, and applyCornerRadius applies the radius to the chosen corners.
 */
package li.yapp.sdk.features.form2.presentation.view.util.binding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.doOnLayout
import androidx.databinding.BindingAdapter
import java.util.EnumSet
import kotlin.math.min
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance

private fun BackgroundShapeAppearance.createDrawable(view: View): Drawable {
    val drawable = GradientDrawable()
    drawable.setColor(ColorStateList.valueOf(color))
    // A colour of 0 is fully transparent, so a border with a zero width or a zero colour adds no
    // stroke.
    if (border.width > 0 && border.color != 0) {
        drawable.setStroke(border.width, border.color)
    }
    // An unset corner radius leaves the GradientDrawable's default square corners.
    if (cornerRadius.isSet) {
        when (cornerRadius) {
            is BackgroundShapeAppearance.CornerRadius.Pixel -> {
                drawable.applyCornerRadius(
                    corners,
                    (cornerRadius as BackgroundShapeAppearance.CornerRadius.Pixel).value,
                )
            }
            is BackgroundShapeAppearance.CornerRadius.Percent -> {
                // 割合指定の角丸はビューのサイズが決まってから設定する
                view.doOnLayout {
                    // The radius scales half of the shorter side minus the border, in integer
                    // pixels, e.g. a 100x80 view with a 4 px border gives (80 - 4) / 2 = 38, and a
                    // value of 0.5 gives 19.
                    drawable.applyCornerRadius(
                        corners,
                        (cornerRadius as BackgroundShapeAppearance.CornerRadius.Percent).value *
                            ((min(view.height, view.width) - border.width) / 2),
                    )
                }
            }
        }
    }
    return if (underline.width > 0 && underline.color != 0) {
        // 下線レイヤーの上・左・右の線を外側へずらし、下辺の線だけを見せる
        LayerDrawable(
            arrayOf(
                drawable,
                GradientDrawable().apply { setStroke(underline.width, underline.color) },
            ),
        ).apply {
            // The base shape is inset from the bottom by the underline width, so the underline
            // stroke shows below the fill.
            setLayerInset(0, 0, 0, 0, underline.width)
            setLayerInset(1, -underline.width, -underline.width, -underline.width, 0)
        }
    } else {
        drawable
    }
}

/**
 * Rounds only the corners in the set, and an empty set leaves every radius at 0.
 */
private fun GradientDrawable.applyCornerRadius(
    corners: EnumSet<BackgroundShapeAppearance.Corner>,
    radius: Float,
) {
    // When all four corners are listed, a single uniform radius is used instead of the per-corner
    // array.
    if (corners.containsAll(EnumSet.allOf(BackgroundShapeAppearance.Corner::class.java))) {
        setCornerRadius(radius)
    } else {
        // 左上、右上、右下、左下の順に (x, y) の半径を並べる
        setCornerRadii(
            floatArrayOf(
                if (corners.contains(BackgroundShapeAppearance.Corner.TopLeft)) radius else 0f,
                if (corners.contains(BackgroundShapeAppearance.Corner.TopLeft)) radius else 0f,
                if (corners.contains(BackgroundShapeAppearance.Corner.TopRight)) radius else 0f,
                if (corners.contains(BackgroundShapeAppearance.Corner.TopRight)) radius else 0f,
                if (corners.contains(BackgroundShapeAppearance.Corner.BottomRight)) radius else 0f,
                if (corners.contains(BackgroundShapeAppearance.Corner.BottomRight)) radius else 0f,
                if (corners.contains(BackgroundShapeAppearance.Corner.BottomLeft)) radius else 0f,
                if (corners.contains(BackgroundShapeAppearance.Corner.BottomLeft)) radius else 0f,
            ),
        )
    }
}

@BindingAdapter(
    "backgroundShapeAppearance",
    "backgroundTintShapeAppearance",
    requireAll = false,
)
/**
 * Both arguments are optional, so a binding may supply either one.
 */
fun View.setBackgroundShape(
    backgroundShapeAppearance: BackgroundShapeAppearance? = null,
    backgroundTintShapeAppearance: BackgroundShapeAppearance? = null,
) {
    // The tag holds the listener from the latest call. That listener is removed and the tag
    // cleared first, so the null branch leaves neither.
    (getTag(R.id.viewSetBackgroundShapeOnGlobalLayoutListener) as? ViewTreeObserver.OnGlobalLayoutListener)
        ?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
    setTag(R.id.viewSetBackgroundShapeOnGlobalLayoutListener, null)

    if (backgroundShapeAppearance == null && backgroundTintShapeAppearance == null) {
        background = null
    } else {
        // Drawables are rebuilt on each layout pass, so percent radii and sizes follow the view's
        // current dimensions.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val backgroundDrawable = backgroundShapeAppearance?.createDrawable(this)
            val backgroundTintDrawable = backgroundTintShapeAppearance?.createDrawable(this)

            // The tint drawable is the lower layer and the background drawable is painted over it;
            // with only a tint appearance this yields a null background.
            background = when {
                backgroundDrawable != null && backgroundTintDrawable != null ->
                    LayerDrawable(
                        arrayOf(
                            backgroundTintDrawable,
                            backgroundDrawable,
                        ),
                    )
                backgroundDrawable != null -> backgroundDrawable
                else -> null
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        setTag(R.id.viewSetBackgroundShapeOnGlobalLayoutListener, listener)
        // Running the listener once right away sets a background before the first layout pass
        // fires it.
        listener.onGlobalLayout()
    }
}

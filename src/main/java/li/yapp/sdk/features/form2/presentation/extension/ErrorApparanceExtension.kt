/*
 * Builds one styled text from a collection of error messages, putting each message on its own line
 * after an asterisk. The asterisk is then covered by an attention icon whose two layers are tinted
 * with the receiver's icon background color and icon color.
 */
package li.yapp.sdk.features.form2.presentation.extension

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.presentation.view.util.CenteredImageSpan

/**
 * Creates a [CharSequence] containing error messages decorated by this [ErrorAppearance].
 */
fun ErrorAppearance.decorateErrorMessages(
    context: Context,
    errorMessages: Collection<String>,
): CharSequence {
    // Each message becomes one or two pieces, with a leading newline for every message after the
    // first. The pieces are flattened and joined by TextUtils.concat, which keeps their spans, so
    // an empty collection gives empty text. Example: ["A", "B"] yields "* A\n* B" with an icon on
    // each asterisk.
    return errorMessages.mapIndexed { index, errorMessage ->
        val newLine = if (index == 0) null else SpannableString("\n")
        val asteriskErrorMessage = SpannableStringBuilder("* $errorMessage").apply {
            val circle = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.ic_attention_fill_small_circle,
                null,
            )?.apply {
                setTint(iconBackgroundColor)
            }
            val attention = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.ic_attention_fill_small_attention,
                null,
            )?.apply {
                setTint(iconColor)
            }
            // Layers draw in array order, so the attention glyph is drawn over the tinted circle.
            val drawable = LayerDrawable(arrayOf(circle, attention)).apply {
                // An image span measures and draws its drawable by the drawable's bounds, so the
                // bounds are set here to the layered icon's intrinsic size.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            // The span covers only index 0, the asterisk, so the icon takes its place while the
            // space and the message stay plain text.
            setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        listOfNotNull<CharSequence>(newLine, asteriskErrorMessage)
    }.flatten().toTypedArray().let { TextUtils.concat(*it) }
}

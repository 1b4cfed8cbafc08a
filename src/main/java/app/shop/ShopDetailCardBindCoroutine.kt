/*
 * Keeps the card's title, content and prefer text views in line with the view model's
 * designSettings flow. On each emission it repeats the same steps for every view: decode a few
 * HTML entities, set the HTML text, set the optional font and weight, set the size in sp, then set
 * the color. collect suspends until the flow completes or the coroutine is cancelled, so callers
 * run it inside a lifecycle-bound scope.
 */
package app.shop

import android.graphics.Color
import android.util.TypedValue
import li.yapp.sdk.databinding.CellShopDetailCardBinding
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

suspend fun YLShopDetailCard.bind(binding: CellShopDetailCardBinding) {
    viewModel.designSettings.collect { setting ->
        binding.tvTitle.run {
            // Only &lt;, &gt;, &#039; and &quot; are turned back into characters before
            // setTextHTML, so any other entity reaches it unchanged.
            setting.titleTextSettings.htmlText.let { html ->
                val decoded = html.replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&#039;", "'")
                    .replace("&quot;", "\"")
                setTextHTML(decoded, YLHTMLTagHandler(this))
            }
            // Font and weight are applied only when they are non-null, so a missing value keeps
            // what the view already has.
            setting.titleTextSettings.typography.font?.let {
                setFontWithID(it)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, setting.titleTextSettings.textSize.toFloat())
            setting.titleTextSettings.typography.fontWeight?.let {
                setFontWeight(it)
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. That
            // ends the collect and propagates to the caller.
            setTextColor(Color.parseColor(setting.titleTextSettings.textColor))
        }

        binding.tvContent.run {
            setting.contentTextSettings.htmlText.let { html ->
                val decoded = html.replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&#039;", "'")
                    .replace("&quot;", "\"")
                setTextHTML(decoded, YLHTMLTagHandler(this))
            }
            setting.contentTextSettings.typography.font?.let {
                setFontWithID(it)
            }
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP, setting.contentTextSettings.textSize.toFloat()
            )
            setting.contentTextSettings.typography.fontWeight?.let {
                setFontWeight(it)
            }
            setTextColor(Color.parseColor(setting.contentTextSettings.textColor))
        }

        binding.tvPrefer.run {
            val decoded = setting.preferTextSettings.htmlText.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&#039;", "'")
                .replace("&quot;", "\"")
            setTextHTML(decoded, YLHTMLTagHandler(this))
            setting.preferTextSettings.typography.font?.let {
                setFontWithID(it)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, setting.preferTextSettings.textSize.toFloat())
            setting.preferTextSettings.typography.fontWeight?.let {
                setFontWeight(it)
            }
            setTextColor(Color.parseColor(setting.preferTextSettings.textColor))
        }
    }
}

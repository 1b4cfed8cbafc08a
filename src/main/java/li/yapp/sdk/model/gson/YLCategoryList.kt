package li.yapp.sdk.model.gson

import android.content.Context

/**
 * The categories of a feed or entry, looked up by key (see [YLCategory.key]).
 */
class YLCategoryList : ArrayList<YLCategory>() {
    /**
     * The term of the first category with [key], or null when there is none.
     */
    fun getCategoryValue(context: Context, key: String): String? =
        getCategoryValues(context, key).firstOrNull()

    /**
     * The terms of every category with [key], in order.
     */
    fun getCategoryValues(context: Context, key: String): List<String> =
        filter { it.key == key }.map { it.term }

    /**
     * A display setting ([name], e.g. "background-image"), kept under the key "appearance?name".
     */
    fun getCategoryAppearance(context: Context, name: String): String? =
        getCategoryValue(context, "$APPEARANCE?$name")

    companion object {
        private const val APPEARANCE = "appearance"
    }
}

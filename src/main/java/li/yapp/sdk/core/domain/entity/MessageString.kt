package li.yapp.sdk.core.domain.entity

import android.content.Context
import androidx.annotation.StringRes

/** A message for the user, kept as a string resource and resolved when it is shown. */
data class MessageString(@StringRes val resId: Int) {
    fun get(context: Context): String = context.getString(resId)
}

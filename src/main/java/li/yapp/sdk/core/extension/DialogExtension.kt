package li.yapp.sdk.core.extension

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes
import app.dialog.listeners.DialogClickListener

/**
 * Shows a message with one button that closes it and then runs [onClick]. Without [buttonText]
 * the button says OK; a null [title] shows no title.
 */
fun Context.showConfirmMessageDialog(
    title: String? = null,
    message: String,
    cancelable: Boolean = true,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(buttonText ?: getString(android.R.string.ok), DialogClickListener(onClick, 0))
        .show()
}

/** [showConfirmMessageDialog] with string resources; a null [titleResId] shows no title. */
fun Context.showConfirmMessageDialog(
    @StringRes titleResId: Int?,
    @StringRes messageResId: Int,
    cancelable: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    showConfirmMessageDialog(
        title = titleResId?.let { getString(it) },
        message = getString(messageResId),
        cancelable = cancelable,
        onClick = onClick,
    )
}

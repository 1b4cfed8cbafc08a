/*
 * Shows one GPS check-in message whose content comes entirely from the argument bundle built by
 * newInstance, so the dialog comes back the same when the framework recreates it. onCreateView
 * reads the bundle back: the title row is hidden for an empty title, and the progress and the
 * settings button appear only when their flags are true. onDismiss passes every dismissal on to
 * onDismissListener, which the caller sets after creating the dialog.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import li.yapp.sdk.databinding.DialogGpsBinding
import shop.SettingsClickListener

/**
 * A message of the GPS check-in: the search for the user's location (with a progress), no shop
 * near, a location that cannot be read (with a way to the app's settings) or a failed request.
 * The close button dismisses it.
 */
@Instrumented
class YLGPSDialog : DialogFragment() {

    /** Told when the dialog goes, whatever dismissed it. */
    var onDismissListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requested before the content view is set, so the dialog window has no title bar; when
        // dialog is null the call is skipped.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogGpsBinding.inflate(inflater, container, false)
        // Without arguments every text reads as empty and every flag as false, so only the message
        // area and the close button show.
        val args = arguments ?: Bundle()
        val title = args.getString(ARGS_TITLE).orEmpty()
        binding.title.text = title
        binding.title.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.message.text = args.getString(ARGS_MESSAGE).orEmpty()
        binding.progress.visibility = if (args.getBoolean(ARGS_SHOW_PROGRESS)) View.VISIBLE else View.GONE
        if (args.getBoolean(ARGS_SHOW_SETTINGS)) {
            binding.settingsButton.visibility = View.VISIBLE
            binding.settingsButton.setOnClickListener(SettingsClickListener(requireActivity(), 0))
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs after the framework's own dismissal handling, so it sees the dialog
        // already gone.
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    companion object {
        const val TAG = "YLGPSDialog"

        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_SHOW_PROGRESS = "ARGS_SHOW_PROGRESS"
        private const val ARGS_SHOW_SETTINGS = "ARGS_SHOW_SETTINGS"

        /**
         * showProgress and showSettings default to false, so a call with only a title and a
         * message gives a dialog whose only button is close.
         */
        fun newInstance(
            title: String,
            message: String,
            showProgress: Boolean = false,
            showSettings: Boolean = false,
        ): YLGPSDialog = YLGPSDialog().apply {
            arguments = bundleOf(
                ARGS_TITLE to title,
                ARGS_MESSAGE to message,
                ARGS_SHOW_PROGRESS to showProgress,
                ARGS_SHOW_SETTINGS to showSettings,
            )
        }
    }
}

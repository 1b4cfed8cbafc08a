/*
 * A dialog fragment with a transparent theme, no title bar, that closes on a tap outside it. Once
 * its view exists, it colours the window's status bar from the app's design settings. The settings
 * use case is injected through Hilt, so it is ready before onViewCreated reads it.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.setStatusBarColor

@AndroidEntryPoint
open class FullScreenDialog : Hilt_FullScreenDialog() {

    companion object {
        private val TAG = FullScreenDialog::class.java.simpleName
    }

    @Inject lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    override fun getTheme(): Int {
        return R.style.TransparencyDialogTheme
    }

    /**
     * The Dialog is built with the theme from getTheme. requestFeature runs here, before the
     * fragment's view is set as the window content, which Android requires.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d(TAG, "[onCreateDialog] savedInstanceState=$savedInstanceState")

        return Dialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(true)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When getOrNull yields no settings, or the dialog has no window, the status bar keeps the
        // theme's look.
        applicationDesignSettingsUseCase.getOrNull()?.let { settings ->
            dialog?.window?.let {
                it.setStatusBarColor(settings.statusBar.backgroundColor, settings.statusBar.style)
            }
        }
    }
}

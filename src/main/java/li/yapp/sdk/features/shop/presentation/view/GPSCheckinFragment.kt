/*
 * Runs one GPS check-in in a fragment with no view. onCreate launches checkin, which shows a
 * locating dialog, waits for the latest location and, if there is none, shows an error dialog
 * chosen by the permission state. Every exit goes through finishCheckin, which sets the shared
 * finished flag, dismisses the locating dialog and removes the fragment. Once finished is set,
 * showDialog drops further dialogs and checkin stops after its wait. startCheckin adds the
 * fragment under TAG, and that tag is how a running check-in is found.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.LocationManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase
import shop.GpsCheckinRequest

/**
 * GPS check-in, started by a shop check-in link: a fragment without a view that reads the user's
 * location, sends it for the check-in [checkinId], and shows the shops offered for checking in
 * (or why there are none). It removes itself when done.
 */
@Instrumented
@AndroidEntryPoint
class GPSCheckinFragment : Hilt_GPSCheckinFragment() {

    @Inject
    lateinit var useCase: CheckinUseCase

    @Inject
    lateinit var locationManagerFactory: LocationManager.Factory

    /**
     * Read once, on first use; it is empty when the arguments or the key are missing.
     */
    val checkinId: String by lazy { arguments?.getString(ARGS_CHECKIN_ID).orEmpty() }

    /**
     * Both are built at construction and handed to the location manager factory in checkin.
     */
    private val permissionManager = PermissionManager(this)

    private val settingsLauncher =
        SynchronousActivityResultLauncher(this, ActivityResultContracts.StartIntentSenderForResult())

    /**
     * Kept so finishCheckin can dismiss the locating dialog; it is null before it is shown and
     * after the check-in ends.
     */
    private var progressDialog: YLGPSDialog? = null
    /**
     * Only finishCheckin sets this, and nothing clears it, so one fragment runs at most one
     * check-in.
     */
    private var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A check-in is not taken up again after the activity is made again.
        if (savedInstanceState != null) {
            finishCheckin()
            return
        }
        lifecycleScope.launch { checkin() }
    }

    private suspend fun checkin() {
        LogInstrumentation.d(TAG, "[checkin] checkinId=$checkinId")
        showProgressDialog()
        // Suspends until a location or null comes back; the user may close the locating dialog
        // meanwhile.
        val location = locationManagerFactory.create(permissionManager, settingsLauncher).requestLatestLocation()
        // Closing the locating dialog during the wait has already ended the check-in, so nothing
        // more is shown.
        if (finished) return
        if (location == null) {
            // Example: with permissions granted but no location, the location-off message shows
            // without a settings button; with permissions missing, the denied message shows with
            // one.
            val granted = permissionManager.checkPermissionStates(PermissionManager.minimumLocationPermissions).allGranted
            showDialog(
                YLGPSDialog.newInstance(
                    getString(R.string.checkin_location_error_title),
                    getString(if (granted) R.string.checkin_location_off_message else R.string.checkin_location_denied_message),
                    showSettings = !granted,
                )
            )
            // showDialog must come first, because it returns early once finished is set.
            finishCheckin()
            return
        }
        GpsCheckinRequest(location)
    }

    private fun showProgressDialog() {
        val dialog = YLGPSDialog.newInstance(
            getString(R.string.checkin_title),
            getString(R.string.checkin_locating_message),
            showProgress = true,
        )
        // Closing it gives the check-in up.
        dialog.onDismissListener = { finishCheckin() }
        // Stored before showing, so finishCheckin can still reach it if show is skipped.
        progressDialog = dialog
        showDialog(dialog)
    }

    fun showShopEmptyDialog() {
        showDialog(YLGPSDialog.newInstance(getString(R.string.checkin_title), getString(R.string.checkin_shop_empty_message)))
    }

    fun showShopListDialog(shops: List<CheckinShopData>) {
        showDialog(YLShopListDialog.newInstance(getString(R.string.checkin_shop_list_title), shops))
    }

    fun showConnectionErrorDialog(errorType: ErrorType) {
        showDialog(YLGPSDialog.newInstance(getString(errorType.title), getString(errorType.message)))
    }

    private fun showDialog(dialog: DialogFragment) {
        if (finished) return
        // parentFragmentManager throws when the fragment is not attached, so an unattached
        // fragment shows nothing.
        val manager = if (isAdded) parentFragmentManager else return
        // show commits a transaction, which fails once state is saved; the dialog is then dropped,
        // not queued.
        if (!manager.isStateSaved) {
            dialog.show(manager, TAG_DIALOG)
        }
    }

    /** Ends the check-in: the progress goes and this fragment removes itself. */
    fun finishCheckin() {
        if (finished) return
        finished = true
        // The listener is cleared first so this dismissal does not call back into finishCheckin;
        // isAdded is false if the dialog was never shown.
        progressDialog?.let { dialog ->
            dialog.onDismissListener = null
            if (dialog.isAdded) dialog.dismissAllowingStateLoss()
        }
        progressDialog = null
        if (isAdded) {
            // Allowing state loss lets the removal go through after the host has saved its state.
            parentFragmentManager.commit(allowStateLoss = true) { remove(this@GPSCheckinFragment) }
        }
    }

    companion object {
        const val TAG = "GPSCheckinFragment"

        private const val TAG_DIALOG = "GPSCheckinDialog"
        private const val ARGS_CHECKIN_ID = "ARGS_CHECKIN_ID"

        /** Starts a check-in for [checkinId] unless one is running. */
        fun startCheckin(fragmentManager: FragmentManager, checkinId: String) {
            // A fragment under TAG means a check-in is running, so a second start is ignored;
            // after state is saved, a commit would throw.
            if (fragmentManager.findFragmentByTag(TAG) != null || fragmentManager.isStateSaved) {
                return
            }
            val fragment = GPSCheckinFragment().apply {
                arguments = bundleOf(ARGS_CHECKIN_ID to checkinId)
            }
            // The fragment has no view, so it is added by tag only, with no container.
            fragmentManager.commit { add(fragment, TAG) }
        }
    }
}

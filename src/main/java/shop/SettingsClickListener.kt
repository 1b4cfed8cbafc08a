/*
 * Click listener that calls startAppDetailsSettings on the given activity; caseIndex selects a
 * branch, but every branch makes the same call.
 */
package shop

import android.view.View
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.core.presentation.extension.startAppDetailsSettings

internal class SettingsClickListener(
    private val activity: FragmentActivity,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0->activity.startAppDetailsSettings()
            1->activity.startAppDetailsSettings()
            else->activity.startAppDetailsSettings()
        }
    }
}

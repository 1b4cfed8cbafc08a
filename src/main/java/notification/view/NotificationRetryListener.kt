package notification.view

import android.view.View
import li.yapp.sdk.core.presentation.view.YLBaseFragment

/**
 * The reload action of a load-error snackbar (SwitchFlowCollector kind 26, the home screen's):
 * reloads the screen [view]. [type] is the listener's number among the screens' retry listeners.
 */
class NotificationRetryListener(
    val type: Int,
    val view: YLBaseFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.reloadData()
    }
}

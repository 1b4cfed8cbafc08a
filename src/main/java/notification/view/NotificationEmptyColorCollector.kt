/*
 * Streams the notification view model's empty-message color into a collector created with the
 * fixed value 25 and the fragment.
 */
package notification.view

import common.NotificationEmptyColorFlowCollector
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

// ViewModel の emptyMessageColor を収集する
public suspend fun collectEmptyMessageColor(fragment: YLNotificationFragment) {
    val flow = fragment.viewModel.emptyMessageColor
    val collector = NotificationEmptyColorFlowCollector(25, fragment)

    flow.collect(collector)
}

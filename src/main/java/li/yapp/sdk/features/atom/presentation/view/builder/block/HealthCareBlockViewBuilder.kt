/*
 * Chooses what a health-care block shows from the latest state of its blueprint's data flow and
 * composes it inside the block's container. Content reads the flow as Compose state and hands a
 * Gauge to GaugeItem. GaugeItem stacks the text, the graph with the current steps over it, the
 * target steps, the title, an optional button and, unless Health Connect is Available, a tappable
 * notice. Taps on the box or the button go out as link events through the AtomInterface. The debug
 * long press first flips the dummy data source and only then asks for a reload.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import android.app.Application
import android.content.pm.ApplicationInfo
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint.Item.HealthConnectStatus
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockErrorView
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockLoadingPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.CurrentStepsArea
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.Graph
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.TargetStepsArea
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.Text
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState
import li.yapp.sdk.features.healthcare.data.HealthCareDummyDataSource
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import li.yapp.sdk.support.HealthCare

/**
 * Draws the health-care block: a placeholder until its data has answered, then the gauge of
 * today's steps, or the error message. While Health Connect can't be read, a notice under the
 * gauge opens its permission settings (permission missing) or its store page (not installed).
 * In a debuggable build a long press on the gauge switches the block between the device's steps
 * and dummy steps (when [dataSource] offers them) and reloads the page.
 */
class HealthCareBlockViewBuilder(
    val dataSource: HealthCareDataSource,
    private val application: Application,
) : ComposableBuilder {

    /** Gives the activity in front, to open Health Connect's pages from. */
    val activityProvider: BaseApplication
        get() = application as BaseApplication

    /**
     * Recomposes on each new item from the blueprint's flow and draws one of three views for it,
     * passing the caller's modifier to whichever it picks.
     */
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        screenState: AtomScreenState,
    ) {
        // A blueprint of another class throws IllegalArgumentException with this message; after
        // the check Kotlin smart-casts blueprint, so dataFlow can be read.
        require(blueprint is HealthCareBlockViewBlueprint) { "HealthCareBlockViewBuilder only supports HealthCareBlockViewBlueprint." }
        // Until dataFlow emits, the state holds Loading, so the first frame shows the placeholder.
        val item by blueprint.dataFlow.collectAsState(initial = HealthCareBlockViewBlueprint.Item.Loading)
        // Copied into a local because a delegated property cannot be smart-cast, and the Error and
        // Gauge branches need their typed fields.
        when (val current = item) {
            HealthCareBlockViewBlueprint.Item.Loading -> BlockLoadingPlaceHolder(modifier = modifier)
            is HealthCareBlockViewBlueprint.Item.Error -> BlockErrorView(modifier, current.appearance, current.message)
            is HealthCareBlockViewBlueprint.Item.Gauge -> GaugeItem(modifier, current, atomInterface)
        }
    }

    @Composable
    private fun GaugeItem(
        modifier: Modifier,
        item: HealthCareBlockViewBlueprint.Item.Gauge,
        atomInterface: AtomInterface,
    ) {
        // The box takes its look from the gauge item; its onClick sends a LinkAction with the
        // item's action and tracking when that action has one, and is null otherwise.
        AtomContainer(
            modifier = modifier,
            background = item.background,
            verticalAlignment = item.backgroundImageAlignment,
            border = item.border,
            margin = item.margin,
            padding = item.padding,
            cornerRadius = item.cornerRadius,
            elevation = item.elevation,
            backgroundImageAlignment = item.backgroundImageAlignment,
            onClick = if (item.action.hasAction) {
                { atomInterface.event(AtomInterface.Event.LinkAction(item.action, item.actionEventTracking)) }
            } else {
                null
            },
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = item.text)
                // Box draws its children on top of each other, so the graph and the step count
                // share one centred area.
                Box(
                    modifier = if (isDebuggable() && dataSource is HealthCareDummyDataSource) {
                        // Keyed on the block id, so the gesture handler restarts with the new id
                        // if this slot later shows another block. The long press is set up only in
                        // a debuggable build whose source is a HealthCareDummyDataSource;
                        // otherwise the box has no long press.
                        Modifier.pointerInput(item.id) {
                            detectTapGestures(onLongPress = { toggleDummySource(item.id, atomInterface) })
                        }
                    } else {
                        Modifier
                    },
                    contentAlignment = Alignment.Center,
                ) {
                    Graph(graph = item.graph)
                    CurrentStepsArea(currentSteps = item.currentSteps)
                }
                TargetStepsArea(targetSteps = item.targetSteps)
                Text(text = item.title)
                // No button is drawn when the gauge has none, and a button without an action gets
                // a null onClick.
                item.button?.let { button ->
                    AtomButton(
                        modifier = Modifier.fillMaxWidth(),
                        appearance = button.appearance,
                        label = button.model,
                        iconImageUri = Uri.EMPTY,
                        onClick = if (button.action.hasAction) {
                            { atomInterface.event(AtomInterface.Event.LinkAction(button.action, button.actionEventTracking)) }
                        } else {
                            null
                        },
                    )
                }
                // PermissionRequired picks the permission message and every other non-Available
                // status the unavailable one; a tap passes the same status to openHealthConnect.
                if (item.healthConnectStatus != HealthConnectStatus.Available) {
                    // The click comes before the padding in the chain, so the 8 dp around the text
                    // are part of the tap area.
                    Text(
                        text = stringResource(
                            if (item.healthConnectStatus == HealthConnectStatus.PermissionRequired) {
                                R.string.healthcare_permission_required
                            } else {
                                R.string.healthcare_sdk_unavailable
                            }
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { openHealthConnect(item.healthConnectStatus) }
                            .padding(8.dp),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    /** Long press: switch the block between real and dummy steps, then reload the page. */
    private fun toggleDummySource(blockId: String, atomInterface: AtomInterface) {
        (dataSource as HealthCareDummyDataSource).toggleSourceType("BlockUI-$blockId")
        // The cast above holds because this runs only from the long press, which exists only for a
        // HealthCareDummyDataSource; block id "42" gives the tag "BlockUI-42". The reload follows
        // the toggle, so it reads from the source just switched to.
        atomInterface.event(AtomInterface.Event.ReloadContent)
    }

    /** Only PermissionRequired opens the permission settings; otherwise the store page. */
    private fun openHealthConnect(status: HealthConnectStatus) {
        // With no activity in front the tap does nothing; activityProvider casts the application
        // on each read and throws ClassCastException if it is not a BaseApplication.
        val activity = activityProvider.currentActivity() ?: return
        if (status == HealthConnectStatus.PermissionRequired) {
            HealthCare.openHealthConnectPermissionPage(activity)
        } else {
            HealthCare.openGooglePlayHealthConnect(activity)
        }
    }

    /**
     * True only when the FLAG_DEBUGGABLE bit is set: the and keeps just that bit, so any non-zero
     * result means it is on.
     */
    private fun isDebuggable(): Boolean =
        (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

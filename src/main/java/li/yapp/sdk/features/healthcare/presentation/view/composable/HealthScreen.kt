/*
 * Draws the step-count screen from a HealthCareState. HealthCareScreen picks one view by checking,
 * in this order, for loaded data, an unavailable Health Connect SDK, an error, and otherwise a
 * spinner. The loaded view stacks today's steps, the target, a progress bar, a week or month bar
 * graph and an incentive card over a background colour or image. Taps go to the
 * HealthCareInterface, which may be null throughout. Colour strings from the server go through
 * parseColor and fall back to fixed colours when they cannot be read.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.health.connect.client.HealthConnectClient
import app.healthcare.graph.HealthCareCallback
import coil.compose.AsyncImage
import li.yapp.sdk.R
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams
import li.yapp.sdk.features.healthcare.presentation.entity.HealthCareErrorType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareState
import li.yapp.sdk.features.introduction.presentation.model.GraphData

/**
 * The step-count screen for [state]: Health Connect's absence, the loading, the error or the
 * loaded steps.
 */
@Composable
fun HealthCareScreen(state: HealthCareState, healthCareInterface: HealthCareInterface?) {
    // Loaded is checked first, so data that has already loaded stays on screen even if the SDK
    // status reads as unavailable.
    val loadingState = state.loadingState
    when {
        loadingState is LoadingState.Loaded -> {
            val viewData = loadingState.viewData
            HealthCareView(
                viewData.currentValue,
                viewData.targetValue,
                viewData.appearance,
                viewData.key,
                viewData.progress,
                viewData.incentive,
                viewData.items,
                healthCareInterface,
            )
        }
        // The SDK status is known before the layout is requested; without Health Connect the
        // steps cannot be read, whatever the server answers.
        state.sdkStatus != null && state.sdkStatus != HealthConnectClient.SDK_AVAILABLE ->
            HealthCareMessage(stringResource(R.string.healthcare_sdk_unavailable), null)
        // Reached only when nothing has loaded and the SDK status is unknown or available. A quota
        // error gets its own message and every other error type gets the general one; both show
        // the reload button.
        loadingState is LoadingState.Error -> HealthCareMessage(
            stringResource(
                if (loadingState.errorType == HealthCareErrorType.ApiQuotaExceeded) {
                    R.string.healthcare_error_quota
                } else {
                    R.string.healthcare_error_other
                }
            ),
            healthCareInterface,
        )
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Only Loading reaches this point, and only while the SDK status is unknown or
            // available. A Loading state with an unavailable SDK already shows the message above.
            CircularProgressIndicator()
        }
    }
}

/**
 * A centred [message]; with an interface, a reload button under it.
 */
@Composable
private fun HealthCareMessage(message: String, healthCareInterface: HealthCareInterface?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, textAlign = TextAlign.Center, fontSize = 16.sp)
        // The SDK-unavailable message passes null here, so it has no reload button.
        if (healthCareInterface != null) {
            Spacer(Modifier.height(16.dp))
            Button(onClick = HealthCareCallback(healthCareInterface, 0)) {
                Text(stringResource(R.string.common_text_reload))
            }
        }
    }
}

/**
 * The loaded screen: today's steps against the target, the steps per day and the incentive.
 */
@Composable
fun HealthCareView(
    currentValue: Int,
    targetValue: Int,
    appearance: HealthData.Appearance,
    key: String,
    progress: Float,
    incentive: HealthData.Incentive?,
    items: List<GraphData>,
    healthCareInterface: HealthCareInterface?,
) {
    // A colour that parseColor cannot read falls back to white. The background image, when set, is
    // drawn over this colour and cropped to fill the screen.
    val backgroundColor = parseColor(appearance.background.color) ?: Color.White
    Box(Modifier.fillMaxSize().background(backgroundColor)) {
        if (appearance.background.imageUrl.isNotEmpty()) {
            AsyncImage(
                model = appearance.background.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // The scroll state is remembered under key. A new key starts a fresh state at the top,
        // while the same key keeps the scroll position across recompositions.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(androidx.compose.runtime.key(key) { rememberScrollState() }).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = stringResource(R.string.healthcare_today_steps), fontSize = 14.sp)
            Text(text = currentValue.toString(), fontSize = 40.sp, fontWeight = FontWeight.Bold)
            Text(
                text = stringResource(R.string.healthcare_target_steps, targetValue),
                fontSize = 14.sp,
                modifier = Modifier.clickable(onClick = HealthCareCallback(healthCareInterface, 1)),
            )
            Spacer(Modifier.height(8.dp))
            // Progress is clamped to 0..1, so a count past the target shows a full bar and a
            // negative value shows an empty one.
            LinearProgressIndicator(
                progress = { progress.coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth().height(8.dp),
            )
            if (items.isNotEmpty()) {
                // period survives recompositions but is not keyed, so a new key keeps the chosen
                // week or month.
                var period by remember { mutableStateOf(Period.Week) }
                // The selection resets whenever key or period changes, because its index points
                // into days, which changes with the period. For example, index 3 among the week's
                // seven bars would name a different day among the month's thirty.
                var selectedIndex by remember(key, period) { mutableStateOf<Int?>(null) }
                // takeLast keeps the newest days, with today last. With fewer items than the
                // period, all of them are shown, and the heading below counts only what is shown.
                val days = items.takeLast(if (period == Period.Week) WEEK_DAYS else MONTH_DAYS)
                Spacer(Modifier.height(24.dp))
                PeriodSegmentedButtons(params = SEGMENTED_BUTTONS_PARAMS, period = period, onSelect = { period = it })
                Spacer(Modifier.height(8.dp))
                Text(text = stringResource(R.string.healthcare_history, days.size), fontSize = 14.sp)
                Spacer(Modifier.height(8.dp))
                // The trailing lambda is onSelect: a tapped bar's index becomes the selection,
                // which BarGraph then marks with its popup.
                BarGraph(days, if (period == Period.Week) GRAPH_PARAMS else MONTH_GRAPH_PARAMS, selectedIndex) { selectedIndex = it }
            }
            if (incentive != null) {
                Spacer(Modifier.height(24.dp))
                IncentiveView(incentive, healthCareInterface)
            }
        }
    }
}

/** The days the bar graph shows for each [Period], today the last. */
private const val WEEK_DAYS = 7
private const val MONTH_DAYS = 30

/**
 * For a week, six gaps of 8 dp plus two edges of 16 dp take 80 dp, and each bar fills what is left
 * of its slot, up to 24 dp wide. For a month, 29 gaps of 2 dp plus the 32 dp of edges take 90 dp
 * across thirty bars.
 */
private val GRAPH_PARAMS = GraphParams(edgePadding = 16.dp, barPadding = 8.dp, barWidth = 24.dp, graphHeight = 120.dp)

/** A month's thirty bars keep closer together. */
private val MONTH_GRAPH_PARAMS = GRAPH_PARAMS.copy(barPadding = 2.dp)

/**
 * Uses the same green as the graph's bars, so the selected period matches them.
 */
private val SEGMENTED_BUTTONS_PARAMS = SegmentedButtonsParams(
    selectedColor = Color(0xFF2E7D32),
    selectedLabelColor = Color.White,
    labelColor = Color(0xFF2E7D32),
)

/**
 * Draws the incentive card: the title and body, plus a button only when the incentive has one. The
 * button reports its link and label to the interface; with no link or no interface, a tap does
 * nothing. Button colours from the server fall back to green and white when they cannot be read.
 */
@Composable
private fun IncentiveView(incentive: HealthData.Incentive, healthCareInterface: HealthCareInterface?) {
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White.copy(alpha = 0.8f)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = incentive.title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(text = incentive.body, fontSize = 14.sp)
        val button = incentive.button
        val link = incentive.link
        if (button != null) {
            Spacer(Modifier.height(12.dp))
            Button(
                onClick = { link?.let { healthCareInterface?.incentiveAction(it, button.label) } },
                colors = ButtonDefaults.buttonColors(
                    containerColor = parseColor(button.color) ?: Color(0xFF2E7D32),
                    contentColor = parseColor(button.labelColor) ?: Color.White,
                ),
            ) {
                Text(text = button.label, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** A "#RRGGBB" / "#AARRGGBB" string as a color; null when empty or not a color. */
private fun parseColor(raw: String): Color? =
    runCatching { Color(android.graphics.Color.parseColor(raw)) }.getOrNull()

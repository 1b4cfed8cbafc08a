/*
 * Maps a HealthCareBlock to a HealthCareBlockViewBlueprint whose item flow turns each data-source
 * result into an error, loading or gauge item. Loaded data goes through getGaugeItem, which
 * fetches local step records for the target, reports them to analytics, works out today's steps
 * and a progress ratio, and checks Health Connect availability and permission. It then fills the
 * gauge from either the achievement or the progress set of appearances and texts, depending on
 * whether the target has been reached. A failed result and the None case both give the same error
 * item, styled from the progress appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import kotlinx.coroutines.flow.map
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HealthCareBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
import java.security.InvalidParameterException
import java.text.NumberFormat
import java.time.format.DateTimeFormatter

/**
 * ViewBlueprintMapper for health care blocks. resources supplies the error message text, useCase
 * the local step data, and healthCarePermissionChecker the Health Connect status used in each
 * gauge item.
 */
internal class HealthCareBlockMapper(
    private val resources: Resources,
    private val useCase: HealthCareUseCase,
    private val healthCarePermissionChecker: HealthCarePermissionChecker
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject type is rejected with InvalidParameterException, so this mapper
        // must only be given HealthCareBlock instances.
        val block = atomObject as? HealthCareBlock
            ?: throw InvalidParameterException("HealthCareBlockMapper only supports HealthCareBlock.")

        return HealthCareBlockViewBlueprint(
            dataFlow = dataSourceAccessor.buildDataFlow(block).map { result ->
                result.exceptionOrNull()?.let {
                    createErrorItem(
                        appearance = block.appearance,
                        message = resources.getString(R.string.atom_message_data_loading_error)
                    )
                } ?: run {
                    when (val data = result.getOrThrow().get()) {
                        // None gets the same data-loading error message as a failed result.
                        HealthCareBlock.Data.None -> createErrorItem(
                            appearance = block.appearance,
                            message =  resources.getString(R.string.atom_message_data_loading_error)
                        )

                        HealthCareBlock.Data.Loading -> {
                            HealthCareBlockViewBlueprint.Item.Loading
                        }

                        is HealthCareBlock.Data.Loaded -> {
                            // GaugeLayout is the only item layout this mapper builds. getGaugeItem
                            // is a suspend function, which works here because the map lambda is
                            // itself suspending.
                            when (val layout = block.itemAppearance) {
                                is HealthCareItemAppearance.GaugeLayout -> getGaugeItem(
                                    data,
                                    block,
                                    layout
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The error item borrows background, border, margin, corner radius and elevation from the
     * progress appearance, and always has null padding.
     */
    private fun createErrorItem(
        appearance: HealthCareBlockAppearance,
        message: String
    ): HealthCareBlockViewBlueprint.Item.Error {
        return HealthCareBlockViewBlueprint.Item.Error(
            appearance = ErrorAppearance(
                background = appearance.progress.background,
                border = appearance.progress.border,
                margin = appearance.progress.margin,
                cornerRadius = appearance.progress.cornerRadius,
                elevation = appearance.progress.elevation,
                padding = null,
            ),
            message = message
        )
    }


    private suspend fun getGaugeItem(
        data: HealthCareBlock.Data.Loaded,
        block: HealthCareBlock,
        appearance: HealthCareItemAppearance.GaugeLayout
    ): HealthCareBlockViewBlueprint.Item.Gauge {
        // maxValue is a string. A non-numeric value falls back to DEFAULT_TARGET_STEPS_MAX, so
        // "10000" gives 10000 and "abc" gives 8000.
        val targetSteps = data.progress.maxValue.toIntOrNull() ?: DEFAULT_TARGET_STEPS_MAX
        // Local data is keyed per block as "BlockUI-" plus the block id. The analytics event is
        // sent only when the fetch succeeds.
        val units = useCase.fetchLocalData("BlockUI-${block.id}", targetSteps).onSuccess {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Each unit becomes "yyyy-MM-dd:steps", and the units are joined with commas. The
            // event string is then eventId, targetSteps and that list, all comma-separated.
            val eventSuffix = it.joinToString(",", transform = { unit -> "${formatter.format(unit.localDate)}:${unit.steps}" })
            val event = "${block.stepAnalytics.eventId},$targetSteps,$eventSuffix"
            AnalyticsManager.sendEventForHealthCareData(event)
        }

        // データ取得に失敗した場合は 0歩として処理
        val step = units.map {
            useCase.getTodaySteps(it)
        }.getOrDefault(0)

        // Both checks run on every emission of the flow, so the status reflects the state at
        // mapping time.
        val isHealthConnectAvailable = healthCarePermissionChecker.isHealthConnectAvailable()
        val isPermissionGranted = healthCarePermissionChecker.isPermissionGranted()

        val status = when {
            // HealthConnectが利用可能だが権限が無い場合は PermissionRequired
            isHealthConnectAvailable && !isPermissionGranted -> HealthCareBlockViewBlueprint.Item.HealthConnectStatus.PermissionRequired

            // HealthConnectが利用できない場合は Unavailable
            !isHealthConnectAvailable -> HealthCareBlockViewBlueprint.Item.HealthConnectStatus.Unavailable

            // それ以外は Available
            else -> HealthCareBlockViewBlueprint.Item.HealthConnectStatus.Available
        }

        // A zero target would divide by zero, so it is treated as no progress. Otherwise the ratio
        // is capped at 1: 6000 steps of 8000 gives 0.75, and 9000 of 8000 gives 1.
        val progress = if (targetSteps == 0) {
            0f
        } else {
            minOf(step.toFloat() / targetSteps, 1f)
        }

        val currentSteps = step.toString()

        // progress equals exactly 1f only when the cap applied, that is when step is at least a
        // positive targetSteps. In that case the achievement appearance and texts are used.
        return if (progress == 1f) {
            val maximum = try {
                // The displayed maximum here comes from achievement.maxValue, while the ratio
                // above used progress.maxValue. A non-numeric value makes toLong throw, and the
                // caught exception leaves the maximum empty. Formatting uses the default locale's
                // grouping, so 10000 shows as "10,000" in an English locale.
                NumberFormat.getNumberInstance().format(data.achievement.maxValue.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // Only the achievement gauge carries a button, built from the data's button text,
            // action and tracking. The formatted maximum is also reused with the unit text as the
            // target-steps label.
            HealthCareBlockViewBlueprint.Item.Gauge(
                id = block.id,
                background = block.appearance.achievement.background,
                backgroundImageAlignment = block.appearance.achievement.backgroundImageAlignment,
                border = block.appearance.achievement.border,
                margin = block.appearance.achievement.margin,
                padding = block.appearance.achievement.padding,
                cornerRadius = block.appearance.achievement.cornerRadius,
                elevation = block.appearance.achievement.elevation,
                healthConnectStatus = status,
                text = HealthCareBlockViewBlueprint.Text(
                    appearance = appearance.achievement.text,
                    model = data.achievement.text1
                ),
                currentSteps = HealthCareBlockViewBlueprint.CurrentSteps(
                    appearance = appearance.achievement.currentSteps,
                    value = currentSteps,
                    unit = data.achievement.currentStepUnitText
                ),
                graph = HealthCareBlockViewBlueprint.Graph.Gauge(
                    appearance = appearance.achievement.gauge,
                    minimum = "0",
                    maximum = maximum,
                    progress = progress
                ),
                targetSteps = HealthCareBlockViewBlueprint.TargetSteps(
                    appearance = appearance.achievement.targetSteps,
                    text = HealthCareBlockViewBlueprint.Text(
                        appearance = appearance.achievement.targetStepsText,
                        model = data.achievement.targetStepText
                    ),
                    steps = HealthCareBlockViewBlueprint.Text(
                        appearance = appearance.achievement.targetStepsUnit,
                        model = maximum + data.achievement.targetStepUnitText
                    )
                ),
                title = HealthCareBlockViewBlueprint.Text(
                    appearance = appearance.achievement.text2,
                    model = data.achievement.text2
                ),
                button = HealthCareBlockViewBlueprint.Button(
                    appearance = appearance.achievement.button,
                    model = data.buttonText,
                    action = data.buttonAction,
                    actionEventTracking = data.buttonActionEventTracking
                ),
                action = data.achievement.action,
                actionEventTracking = data.achievement.actionEventTracking,
                onHealthConnectSynced = null
            )
        } else {
            // The progress maximum is parsed separately from targetSteps. An unparseable maxValue
            // shows an empty maximum, even though the ratio was computed against the 8000
            // fallback.
            val maximum = try {
                NumberFormat.getNumberInstance().format(data.progress.maxValue.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // Same shape as the achievement gauge but built from progress appearances and texts,
            // with no button.
            HealthCareBlockViewBlueprint.Item.Gauge(
                id = block.id,
                background = block.appearance.progress.background,
                backgroundImageAlignment = block.appearance.progress.backgroundImageAlignment,
                border = block.appearance.progress.border,
                margin = block.appearance.progress.margin,
                padding = block.appearance.progress.padding,
                cornerRadius = block.appearance.progress.cornerRadius,
                elevation = block.appearance.progress.elevation,
                healthConnectStatus = status,
                text = HealthCareBlockViewBlueprint.Text(
                    appearance = appearance.progress.text,
                    model = data.progress.text1
                ),
                currentSteps = HealthCareBlockViewBlueprint.CurrentSteps(
                    appearance = appearance.progress.currentSteps,
                    value = currentSteps,
                    unit = data.progress.currentStepUnitText
                ),
                graph = HealthCareBlockViewBlueprint.Graph.Gauge(
                    appearance = appearance.progress.gauge,
                    minimum = "0",
                    maximum = maximum,
                    progress = progress
                ),
                targetSteps = HealthCareBlockViewBlueprint.TargetSteps(
                    appearance = appearance.progress.targetSteps,
                    text = HealthCareBlockViewBlueprint.Text(
                        appearance = appearance.progress.targetStepsText,
                        model = data.progress.targetStepText
                    ),
                    steps = HealthCareBlockViewBlueprint.Text(
                        appearance = appearance.progress.targetStepsUnit,
                        model = maximum + data.progress.targetStepUnitText
                    )
                ),
                title = HealthCareBlockViewBlueprint.Text(
                    appearance = appearance.progress.text2,
                    model = data.progress.text2
                ),
                button = null,
                action = data.progress.action,
                actionEventTracking = data.progress.actionEventTracking,
                onHealthConnectSynced = null
            )
        }
    }

    companion object {
        /**
         * Target step count used when the progress maxValue string cannot be parsed as an integer.
         */
        const val DEFAULT_TARGET_STEPS_MAX = 8000
        const val DEFAULT_TARGET_STEP_MIN = 0
    }
}

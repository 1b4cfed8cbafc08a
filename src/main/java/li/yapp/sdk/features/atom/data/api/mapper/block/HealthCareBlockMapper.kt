/*
 * Builds a step-count block whose look and texts come in two states, progress and achievement,
 * each read by the same helpers under its own prefix. mapToBlock reads the block's boxes with
 * mapToContainer and the item's gauge layouts with mapToState, whose text pieces go through
 * mapToTextBox. It also merges the block parameters into the data source once. Its data lambda
 * hands the flow collector to HealthCareFlow together with this mapper, so getContent and the
 * public actionMapper and atomDataRemoteDataSource are reachable from there. Errors thrown
 * upstream go to HealthCareErrorHandler, which receives that same collector.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.graphics.Color
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HealthCareBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock
import lordemex.HealthCareErrorHandler
import lordemex.HealthCareFlow

/**
 * Builds health-care blocks. The block's appearance holds the box of each state under "progress"
 * and "achievement"; its item's appearance holds the gauge layout of each state under the same
 * prefixes. The data entry holds the texts of each state under those prefixes and the reward
 * button under "achievement.button".
 */
class HealthCareBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    val actionMapper: ActionMapper,
    val atomDataRemoteDataSource: AtomDataRemoteDataSource,
) {
    /**
     * The data flow starts with Loading, then gives one result per set of runtime parameters;
     * the first failure is reported and ends the flow. A block without a data source has no
     * data.
     */
    fun mapToBlock(
        atomId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        blockParameters: Map<String, String>,
    ): HealthCareBlock {
        val map = block.appearance
        // A block with no item reads its gauge layouts from an empty map, so both states get the
        // defaults: a 160 dp gauge with a 12 dp stroke, 32 sp current steps and a 10 sp grey gauge
        // label.
        val itemMap = block.item?.appearance.orEmpty()
        // Map plus lets the right side win on a duplicate key, so the data source's own parameters
        // override the block's: block {"a": "1"} and source {"a": "2"} send "a" = "2". The merge
        // happens once per block, not once per call of the data lambda, and a missing data source
        // stays null.
        val source = block.datasource?.let { it.copy(parameters = blockParameters + it.parameters) }
        return HealthCareBlock(
            id = block.id,
            appearance = HealthCareBlockAppearance(
                progress = mapToContainer(map, "progress"),
                achievement = mapToContainer(map, "achievement"),
            ),
            itemAppearance = HealthCareItemAppearance.GaugeLayout(
                progress = mapToState(itemMap, "progress"),
                achievement = mapToState(itemMap, "achievement"),
            ),
            stepAnalytics = HealthCareBlock.StepAnalytics(
                eventId = block.content["stepAnalytics.eventId"].orEmpty(),
            ),
            createDataFlow = { runtimeParameters ->
                if (source == null) {
                    // No request is made here: the flow emits one successful None and completes,
                    // and the runtime parameters are ignored.
                    flowOf(Result.success(Cacheable.valueOf(HealthCareBlock.Data.None)))
                } else {
                    // The flow builder is cold, so a new HealthCareFlow is created each time this
                    // flow is collected, using this lambda call's runtime parameters and the
                    // merged source.
                    flow {
                        HealthCareFlow(runtimeParameters, this@HealthCareBlockMapper, source, atomId, block.id)
                            .invoke(this)
                    }.catch { error ->
                        HealthCareErrorHandler().invoke(this, error)
                    }
                }
            },
        )
    }

    /**
     * The texts of one state, read under [prefix]: "text1", "text2", "maxValue" (the step
     * target), the unit and target texts and the state's own "action.*". Missing texts are empty.
     */
    fun getContent(
        atomId: String,
        blockId: String,
        prefix: String,
        data: Map<String, String>,
    ): HealthCareBlock.Data.Content = HealthCareBlock.Data.Content(
        text1 = data["$prefix.text1"].orEmpty(),
        text2 = data["$prefix.text2"].orEmpty(),
        maxValue = data["$prefix.maxValue"].orEmpty(),
        currentStepUnitText = data["$prefix.currentStepUnitText"].orEmpty(),
        targetStepText = data["$prefix.targetStepText"].orEmpty(),
        targetStepUnitText = data["$prefix.targetStepUnitText"].orEmpty(),
        action = actionMapper.mapToAction(data, prefix),
        actionEventTracking = actionMapper.mapToEventAnalytics(atomId, blockId, data, prefix),
    )

    /**
     * Every key sits under the state prefix, e.g. "progress.margin.top" or
     * "achievement.border.color". The background image alignment defaults to centre, and the box
     * otherwise defaults to zero lengths and transparent colours.
     */
    private fun mapToContainer(map: Map<String, String>, prefix: String) = HealthCareBlockAppearance.Container(
        background = appearanceMapper.background(map, "$prefix.background"),
        backgroundImageAlignment = appearanceMapper.verticalAlignment(
            map, "$prefix.background.imageAlignment", VerticalAlignment.Center,
        ),
        border = appearanceMapper.border(map, "$prefix.border"),
        margin = appearanceMapper.rect(map, "$prefix.margin"),
        padding = appearanceMapper.rect(map, "$prefix.padding"),
        cornerRadius = appearanceMapper.dp(map, "$prefix.cornerRadius"),
        elevation = appearanceMapper.dp(map, "$prefix.elevation"),
    )

    /**
     * Each state reads its pieces under dotted sub-prefixes of the item map, such as
     * "progress.gauge.size". text() adds ".font" itself, so the current-steps value size sits at
     * "progress.currentSteps.value.font.size". The button reuses LayoutAppearanceMapper.button, so
     * its label is centred and its box empty unless keys say otherwise.
     */
    private fun mapToState(map: Map<String, String>, prefix: String) = HealthCareItemAppearance.GaugeLayout.State(
        text = mapToTextBox(map, "$prefix.text"),
        currentSteps = HealthCareItemAppearance.CurrentSteps(
            hidden = appearanceMapper.boolean(map, "$prefix.currentSteps.hidden", false),
            margin = appearanceMapper.rect(map, "$prefix.currentSteps.margin"),
            value = appearanceMapper.text(map, "$prefix.currentSteps.value", CURRENT_STEPS_FONT_SIZE),
            unit = appearanceMapper.text(map, "$prefix.currentSteps.unit"),
        ),
        gauge = HealthCareItemAppearance.Gauge(
            hidden = appearanceMapper.boolean(map, "$prefix.gauge.hidden", false),
            margin = appearanceMapper.rect(map, "$prefix.gauge.margin"),
            size = appearanceMapper.dp(map, "$prefix.gauge.size", DEFAULT_GAUGE_SIZE),
            strokeWidth = appearanceMapper.dp(map, "$prefix.gauge.strokeWidth", DEFAULT_GAUGE_STROKE),
            color = appearanceMapper.color(map, "$prefix.gauge.color", DEFAULT_GAUGE_COLOR),
            backgroundColor = appearanceMapper.color(map, "$prefix.gauge.backgroundColor", Color.LTGRAY),
            label = appearanceMapper.text(map, "$prefix.gauge.label", GAUGE_LABEL_FONT_SIZE, Color.GRAY),
        ),
        targetSteps = HealthCareItemAppearance.TargetSteps(
            hidden = appearanceMapper.boolean(map, "$prefix.targetSteps.hidden", false),
            margin = appearanceMapper.rect(map, "$prefix.targetSteps.margin"),
        ),
        targetStepsText = mapToTextBox(map, "$prefix.targetStepsText"),
        targetStepsUnit = mapToTextBox(map, "$prefix.targetStepsUnit"),
        text2 = mapToTextBox(map, "$prefix.text2"),
        button = appearanceMapper.button(map, "$prefix.button"),
    )

    /**
     * The text's font and alignment are read from the same prefix as the box:
     * "progress.text.font.size" sets the size and "progress.text.align" the text alignment. The
     * separate "progress.text.alignment" key fills the HorizontalAlignment, which is centred by
     * default.
     */
    private fun mapToTextBox(map: Map<String, String>, prefix: String) = HealthCareItemAppearance.TextBox(
        hidden = appearanceMapper.boolean(map, "$prefix.hidden", false),
        alignment = appearanceMapper.horizontalAlignment(map, "$prefix.alignment", HorizontalAlignment.Center),
        text = appearanceMapper.text(map, prefix),
        background = appearanceMapper.background(map, "$prefix.background"),
        border = appearanceMapper.border(map, "$prefix.border"),
        margin = appearanceMapper.rect(map, "$prefix.margin"),
        padding = appearanceMapper.rect(map, "$prefix.padding"),
        cornerRadius = appearanceMapper.dp(map, "$prefix.cornerRadius"),
        elevation = appearanceMapper.dp(map, "$prefix.elevation"),
    )

    /**
     * The font sizes here are in sp, since text() wraps them in Sp, while the gauge size and
     * stroke are in dp.
     */
    companion object {
        private const val CURRENT_STEPS_FONT_SIZE = 32f
        private const val GAUGE_LABEL_FONT_SIZE = 10f
        private const val DEFAULT_GAUGE_SIZE = 160f
        private const val DEFAULT_GAUGE_STROKE = 12f
        private const val DEFAULT_GAUGE_COLOR = 0xFF4CAF50.toInt()
    }
}

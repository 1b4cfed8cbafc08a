package li.yapp.sdk.features.form2.domain.entity

import java.io.Serializable
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/**
 * A multi-page form: its input pages, the page shown after sending, and the look of each screen.
 */
data class FormLayoutInfo(
    val formId: String,
    val title: String,
    val trackingScreenName: String,
    val appearance: Appearance,
    val pages: List<Page>,
    val completePage: Page,
) {
    /** Every input of the form, page by page. */
    val inputComponents: List<InputComponentInfo>
        get() = pages.flatMap { it.inputComponents }

    /**
     * [showList] opens the form on the list screen instead of the first input page;
     * [showConfirm] shows the list as a confirm screen after the last page.
     */
    data class Appearance(
        val backgroundColor: Int,
        val backgroundImageUrl: String,
        val showList: Boolean,
        val showConfirm: Boolean,
        val input: InputScreenAppearance,
        val list: ListScreenAppearance,
        val complete: CompleteScreenAppearance,
    )

    data class Page(
        val rows: List<Row>,
        val eventTrackingSettings: EventTrackingSettings,
    ) : SerializableParcelable {
        val components: List<ComponentInfo>
            get() = rows.flatMap { it.components }

        val inputComponents: List<InputComponentInfo>
            get() = components.filterIsInstance<InputComponentInfo>()

        companion object {
            @JvmField
            val CREATOR = serializableParcelableCreator<Page>()
        }
    }

    /** Components side by side; their widthPercent add up to at most 1. */
    data class Row(
        val components: List<ComponentInfo>,
    ) : Serializable

    /** Category and label of the analytics event sent when the page is left with Next. */
    data class EventTrackingSettings(
        val category: String,
        val label: String,
    ) : Serializable
}

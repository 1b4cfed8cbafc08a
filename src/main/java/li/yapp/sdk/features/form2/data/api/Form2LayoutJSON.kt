/*
 * Gson model of a form's layout response, which the mappers read into domain entities: Form2Design
 * wraps [Design] and fills in its defaults, and each component mapper reads a [Component] and the
 * part of its [Params] that its type uses. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor, which Gson uses; keys the server leaves out therefore
 * keep these defaults. Several defaults are markers, not values. A negative margin or corner
 * radius, or a design title or text size of 0, makes Form2Design use its own default. An address
 * zip code whose maxLength is 0 gets seven characters. A null address line gets no field, while a
 * null zip code, prefecture or city is replaced with an empty sub-field.
 */
package li.yapp.sdk.features.form2.data.api

import com.google.gson.annotations.SerializedName

/**
 * A form as the server describes it: its pages of component rows, the page shown after sending and
 * the design of its screens. Colours are "#RRGGBB" or "#AARRGGBB", lengths are dp, text sizes sp.
 */
data class Form2LayoutJSON(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("trackingScreenName") val trackingScreenName: String = "",
    @SerializedName("design") val design: Design = Design(),
    @SerializedName("pages") val pages: List<Page> = emptyList(),
    @SerializedName("completePage") val completePage: Page = Page(),
) {
    /**
     * Colours and texts of the form's screens. [mainColor] is the accent of buttons, the page
     * indicator and selected options.
     */
    data class Design(
        @SerializedName("backgroundColor") val backgroundColor: String = "",
        @SerializedName("backgroundImageUrl") val backgroundImageUrl: String = "",
        @SerializedName("showList") val showList: Boolean = false,
        @SerializedName("showConfirm") val showConfirm: Boolean = false,
        @SerializedName("mainColor") val mainColor: String = "",
        @SerializedName("buttonTextColor") val buttonTextColor: String = "",
        @SerializedName("textColor") val textColor: String = "",
        @SerializedName("subTextColor") val subTextColor: String = "",
        @SerializedName("borderColor") val borderColor: String = "",
        @SerializedName("errorColor") val errorColor: String = "",
        @SerializedName("inputBackgroundColor") val inputBackgroundColor: String = "",
        @SerializedName("itemBackgroundColor") val itemBackgroundColor: String = "",
        @SerializedName("cornerRadius") val cornerRadius: Float = -1f,
        @SerializedName("titleSize") val titleSize: Float = 0f,
        @SerializedName("textSize") val textSize: Float = 0f,
        @SerializedName("showIndicator") val showIndicator: Boolean = true,
        @SerializedName("requiredLabelText") val requiredLabelText: String = "",
        @SerializedName("nextButtonText") val nextButtonText: String = "",
        @SerializedName("prevButtonText") val prevButtonText: String = "",
        @SerializedName("lastPageNextButtonText") val lastPageNextButtonText: String = "",
        @SerializedName("listTitle") val listTitle: String = "",
        @SerializedName("editButtonText") val editButtonText: String = "",
        @SerializedName("registerButtonText") val registerButtonText: String = "",
        @SerializedName("skipButtonEnabled") val skipButtonEnabled: Boolean = false,
        @SerializedName("skipButtonText") val skipButtonText: String = "",
        @SerializedName("closeButtonText") val closeButtonText: String = "",
        @SerializedName("nextScreenUrl") val nextScreenUrl: String = "",
    )

    /**
     * One page of the form as a list of rows. The page shown after sending, [completePage], has
     * the same shape.
     */
    data class Page(
        @SerializedName("rows") val rows: List<Row> = emptyList(),
        @SerializedName("eventTracking") val eventTracking: EventTracking = EventTracking(),
    )

    /**
     * Components placed in one row. Each takes [Component.width] percent of the row, and a
     * component sent without a width keeps 100, so it fills its row.
     */
    data class Row(
        @SerializedName("components") val components: List<Component> = emptyList(),
    )

    /**
     * Category and label sent with a page; both stay empty when the page has none.
     */
    data class EventTracking(
        @SerializedName("category") val category: String = "",
        @SerializedName("label") val label: String = "",
    )

    /**
     * One component. [type] is one of the TYPE_ constants; [width] is its share of the row in
     * percent.
     */
    data class Component(
        @SerializedName("type") val type: String = "",
        @SerializedName("key") val key: String = "",
        @SerializedName("width") val width: Float = 100f,
        @SerializedName("params") val params: Params = Params(),
    )

    /**
     * The settings of a component; each type reads its own part.
     */
    data class Params(
        @SerializedName("name") val name: String = "",
        @SerializedName("text") val text: String = "",
        @SerializedName("textSize") val textSize: Float = 0f,
        @SerializedName("textColor") val textColor: String = "",
        @SerializedName("bold") val bold: Boolean = false,
        @SerializedName("align") val align: String = "",
        @SerializedName("marginTop") val marginTop: Float = -1f,
        @SerializedName("marginBottom") val marginBottom: Float = -1f,
        @SerializedName("imageUrl") val imageUrl: String = "",
        @SerializedName("imageWidth") val imageWidth: Float = 100f,
        @SerializedName("required") val required: Boolean = false,
        @SerializedName("readonly") val readonly: Boolean = false,
        @SerializedName("value") val value: String = "",
        @SerializedName("placeholder") val placeholder: String = "",
        @SerializedName("inputType") val inputType: String = "",
        @SerializedName("minLength") val minLength: Int = 0,
        @SerializedName("maxLength") val maxLength: Int = 0,
        @SerializedName("barcodeReader") val barcodeReader: Boolean = false,
        @SerializedName("multiple") val multiple: Boolean = false,
        @SerializedName("maxSelect") val maxSelect: Int = 0,
        @SerializedName("items") val items: List<Item> = emptyList(),
        @SerializedName("selected") val selected: List<String> = emptyList(),
        @SerializedName("emptyMessage") val emptyMessage: String = "",
        @SerializedName("emptyButtonText") val emptyButtonText: String = "",
        @SerializedName("emptyButtonIconUrl") val emptyButtonIconUrl: String = "",
        @SerializedName("dateFields") val dateFields: List<DateField> = emptyList(),
        @SerializedName("autoFill") val autoFill: Boolean = true,
        @SerializedName("zipCode") val zipCode: SubField? = null,
        @SerializedName("prefecture") val prefecture: SubField? = null,
        @SerializedName("city") val city: SubField? = null,
        @SerializedName("address1") val address1: SubField? = null,
        @SerializedName("address2") val address2: SubField? = null,
        @SerializedName("address3") val address3: SubField? = null,
        @SerializedName("lastName") val lastName: SubField? = null,
        @SerializedName("firstName") val firstName: SubField? = null,
        @SerializedName("lastNameKana") val lastNameKana: SubField? = null,
        @SerializedName("firstNameKana") val firstNameKana: SubField? = null,
    )

    /** An option of a select; [latitude] and [longitude] are given for shops. */
    data class Item(
        @SerializedName("value") val value: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("section") val section: String = "",
        @SerializedName("latitude") val latitude: Double? = null,
        @SerializedName("longitude") val longitude: Double? = null,
    )

    /** A picker of a date component; [value], [min] and [max] are written as its type sends. */
    data class DateField(
        @SerializedName("key") val key: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("required") val required: Boolean = false,
        @SerializedName("value") val value: String = "",
        @SerializedName("min") val min: String = "",
        @SerializedName("max") val max: String = "",
        @SerializedName("placeholder") val placeholder: String = "",
    )

    /** An inner input of an address or name component. */
    data class SubField(
        @SerializedName("key") val key: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("required") val required: Boolean = false,
        @SerializedName("value") val value: String = "",
        @SerializedName("placeholder") val placeholder: String = "",
        @SerializedName("maxLength") val maxLength: Int = 0,
    )

    /**
     * The strings that [Component.type] holds. Of these, the address, select, shop_select and date
     * types are the ones mapped by AddressParamsMapper, BottomSheetParamsMapper,
     * BottomSheetShopParamsMapper and DateParamsMapper.
     */
    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_IMAGE = "image"
        const val TYPE_INPUT_TEXT = "input_text"
        // A select reads [Params.items], [Params.selected], [Params.multiple] and
        // [Params.maxSelect]. An item with an empty value takes its name as its value.
        const val TYPE_SELECT = "select"
        // A shop select reads the same params as a select. It also reads the empty* params for the
        // sheet shown when there is no shop, and its items may carry coordinates.
        const val TYPE_SHOP_SELECT = "shop_select"
        // A date reads [Params.dateFields]. When that list is empty, one picker is built from the
        // component's own key, name, inputType, required, value and placeholder.
        const val TYPE_DATE = "date"
        // An address reads the zipCode to address3 sub-fields. Zip code, prefecture and city are
        // always built; address1 to address3 are built only when sent.
        const val TYPE_ADDRESS = "address"
        const val TYPE_NAME = "name"
    }
}

package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A feed of the server (the fields every feature's feeds share), holding entries of type [T].
 */
open class YLCommonFeed<T : YLCommonEntry> {
    @JvmField
    @SerializedName("id")
    var id: String = ""

    @JvmField
    @SerializedName("title")
    var title: String = ""

    @JvmField
    @SerializedName("subtitle")
    var subtitle: String = ""

    @JvmField
    @SerializedName("icon")
    var icon: String = ""

    @JvmField
    @SerializedName("updated")
    var updated: Date? = null

    @JvmField
    @SerializedName("link")
    var link: List<YLLink> = emptyList()

    @JvmField
    @SerializedName("category")
    var category: YLCategoryList = YLCategoryList()

    @JvmField
    @SerializedName("entry")
    var entry: List<T> = emptyList()
}

/*
 * Holds one photo of an album and carries it across a Parcel as ten strings. writeToParcel writes
 * the content's three fields, then id, title and summary, then the link's four fields. CREATOR
 * reads them back in exactly that order to rebuild the cell.
 */
package li.yapp.sdk.features.photo.domain.entity

import android.os.Parcel
import android.os.Parcelable
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * One photo of an album: its image ([content]), id, title, caption ([summary]) and link. It is
 * Parcelable so the pager can be handed the album's photos in its arguments.
 */
data class YLPhotoDetailCell(
    val content: YLContent,
    val id: String,
    val title: String,
    val summary: String,
    val link: YLLink,
) : Parcelable {
    /**
     * No special objects such as file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order is the contract with createFromParcel: adding, removing or moving one write
     * without the matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content.src)
        dest.writeString(content.type)
        dest.writeString(content.filter)
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(link.href)
        dest.writeString(link.type)
        dest.writeString(link.rel)
        dest.writeString(link.title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YLPhotoDetailCell> =
            object : Parcelable.Creator<YLPhotoDetailCell> {
                // Each value is read in the order it was written, and orEmpty turns any null read
                // back into an empty string, so a round trip never yields null text.
                override fun createFromParcel(source: Parcel): YLPhotoDetailCell =
                    YLPhotoDetailCell(
                        content = YLContent(
                            src = source.readString().orEmpty(),
                            type = source.readString().orEmpty(),
                            filter = source.readString().orEmpty(),
                        ),
                        id = source.readString().orEmpty(),
                        title = source.readString().orEmpty(),
                        summary = source.readString().orEmpty(),
                        link = YLLink(
                            href = source.readString().orEmpty(),
                            type = source.readString().orEmpty(),
                            rel = source.readString().orEmpty(),
                            title = source.readString().orEmpty(),
                        ),
                    )

                // Parcelable arrays are created empty and filled by the framework, hence the
                // nullable element type.
                override fun newArray(size: Int): Array<YLPhotoDetailCell?> = arrayOfNulls(size)
            }
    }
}

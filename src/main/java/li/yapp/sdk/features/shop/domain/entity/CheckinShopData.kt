/*
 * Carries a check-in shop through a Parcel: writeToParcel writes the four strings in declaration
 * order and CREATOR reads them back in that same order, so the two must always change together.
 */
package li.yapp.sdk.features.shop.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A shop the user can check in at; choosing it opens [url].
 */
data class CheckinShopData(
    val id: String,
    val name: String,
    val address: String,
    val url: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckinShopData> {
            // A null string read from the parcel becomes an empty string, so every field is
            // non-null after reading.
            override fun createFromParcel(source: Parcel): CheckinShopData = CheckinShopData(
                id = source.readString().orEmpty(),
                name = source.readString().orEmpty(),
                address = source.readString().orEmpty(),
                url = source.readString().orEmpty(),
            )

            override fun newArray(size: Int): Array<CheckinShopData?> = arrayOfNulls(size)
        }
    }
}

package li.yapp.sdk.features.form2.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A [Parcelable] that goes into a Parcel as one [Serializable] value, so the deep form entities
 * (pages, components, appearances) pass through fragment arguments whole.
 */
interface SerializableParcelable : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }
}

/**
 * The CREATOR of a [SerializableParcelable] class [T].
 */
inline fun <reified T : SerializableParcelable> serializableParcelableCreator(): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = source.readSerializable() as T

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

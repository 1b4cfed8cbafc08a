package li.yapp.sdk.core.presentation.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * How a full-screen (modal) activity enters. It travels as an intent extra, so it is Parcelable:
 * the parcel holds only which kind it is.
 */
sealed class FullScreenTransitionAnimation : Parcelable {
    /** No transition: the screen appears at once. */
    object None : FullScreenTransitionAnimation()

    /** The screen slides up from the bottom, as a modal does. */
    object SlideUp : FullScreenTransitionAnimation()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this == None) KIND_NONE else KIND_SLIDE_UP)
    }

    companion object {
        private const val KIND_NONE = 0
        private const val KIND_SLIDE_UP = 1

        /** Used when a caller asks for no particular transition. */
        val default: FullScreenTransitionAnimation
            get() = SlideUp

        /**
         * Found through the concrete objects' classes too, since Parcel looks CREATOR up with
         * Class.getField, which searches superclasses.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FullScreenTransitionAnimation> =
            object : Parcelable.Creator<FullScreenTransitionAnimation> {
                override fun createFromParcel(source: Parcel): FullScreenTransitionAnimation =
                    if (source.readInt() == KIND_NONE) None else SlideUp

                override fun newArray(size: Int): Array<FullScreenTransitionAnimation?> =
                    arrayOfNulls(size)
            }
    }
}

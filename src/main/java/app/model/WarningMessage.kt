/*
 * Parcelable data class holding four nullable warning texts: title, message, recommendation and
 * short description. The Parcel constructor reads the strings in the same order that writeToParcel
 * writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class WarningMessage(var title: String?=null,
                          var msg: String?=null,
                          var recommendation: String?=null,
                          var shortdescription: String?=null) : Parcelable {

    /**
     * Argument order must match the write order, or the texts land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(msg)
        parcel.writeString(recommendation)
        parcel.writeString(shortdescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // String templates render any null field as the text null.
        return "Language(title=$title, msg=$msg, recommendation=$recommendation, shortdescription=$shortdescription)"
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<WarningMessage> {
        override fun createFromParcel(parcel: Parcel): WarningMessage {
            return WarningMessage(parcel)
        }

        override fun newArray(size: Int): Array<WarningMessage?> {
            return arrayOfNulls(size)
        }
    }

}

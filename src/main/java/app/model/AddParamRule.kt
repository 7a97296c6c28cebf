/*
 * Plain Parcelable holder for one rule entry: three integer fields, three nullable strings and a
 * nullable Boolean. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel holds only raw values with no field names.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class AddParamRule() : Parcelable {
    var ruleId: Int =0
    var paramid: Int = 0
    var hashflag: Int = 0
    var addpar1: String? = null
    var addpar2: String? = null
    var addpar3: String? = null
    var isactive: Boolean? = null

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them; adding
     * a field means inserting it at the same position in both places.
     */
    constructor(parcel: Parcel) : this() {
        ruleId = parcel.readInt()
        paramid = parcel.readInt()
        hashflag = parcel.readInt()
        addpar1 = parcel.readString()
        addpar2 = parcel.readString()
        addpar3 = parcel.readString()
        // readValue returns a boxed object, so a null written for isactive comes back as null
        // instead of false.
        isactive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ruleId)
        parcel.writeInt(paramid)
        parcel.writeInt(hashflag)
        parcel.writeString(addpar1)
        parcel.writeString(addpar2)
        parcel.writeString(addpar3)
        // writeValue is used instead of a primitive write so that a null Boolean survives the
        // round trip.
        parcel.writeValue(isactive)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddParamRule> {
        override fun createFromParcel(parcel: Parcel): AddParamRule {
            return AddParamRule(parcel)
        }

        override fun newArray(size: Int): Array<AddParamRule?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Holds one commission category node that Gson fills from JSON through the serialized names and
 * that Android passes between components as a Parcelable. Fields are written and read in one fixed
 * order, and children nest recursively, so writeToParcel and the Creator must change together.
 */
package com.obvevel.commerce.api.model.dashboard.ratecard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SolvCommissionCategoryData(
    @SerializedName("id")
    var id: String?=null,
    @SerializedName("title")
    var title: String?=null,
    @SerializedName("commissionRate")
    var commissionRate: Double=0.0,
    @SerializedName("children")
    var  children: List<SolvCommissionCategoryData>?=ArrayList(), //optional
    @SerializedName("commissionType")
    var commissionType: String?=null,
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolvCommissionCategoryData> = Creator()
    }

    class Creator : Parcelable.Creator<SolvCommissionCategoryData> {
        override fun createFromParcel(source: Parcel): SolvCommissionCategoryData {
            // Reads the fields in exactly the order writeToParcel wrote them; any mismatch shifts
            // every later read.
            return SolvCommissionCategoryData(
                source.readString(),
                source.readString(),
                source.readDouble(),
                // a 0 marker means the list was null, otherwise the size and the items follow
                if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    // Each child is rebuilt by this same Creator, so a tree of any depth unpacks
                    // recursively.
                    ArrayList<SolvCommissionCategoryData>(size).also { list ->
                        repeat(size) { list.add(CREATOR.createFromParcel(source)) }
                    }
                },
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<SolvCommissionCategoryData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        parcelableFlags: Int
    ) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeDouble(commissionRate)
        // Copied to a local so the null check smart-casts; a mutable property cannot be
        // smart-cast.
        val list = children
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (child in list) {
                // Children are written inline rather than through writeParcelable, so no class
                // name precedes them and createFromParcel reads them directly.
                child.writeToParcel(parcel, parcelableFlags)
            }
        }
        parcel.writeString(commissionType)
    }
}

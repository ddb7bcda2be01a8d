/*
 * Represents one subcategory value parsed from JSON, with an optional Children list, and flattens
 * itself into an Android Parcel. The private Parcel constructor reads back the same sequence that
 * writeToParcel writes: the applied flag, three strings, then a null flag, a count and each child.
 * isApplied is marked @Transient, so Gson skips it, but it still travels in the parcel. CREATOR
 * hands reads to the private constructor.
 */
package com.obvevel.commerce.api.model.dynamicFilter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class SubCategoryValueList(
    @Transient
    var isApplied: Boolean = false,
    @SerializedName("id")
    val id: String="",
    @SerializedName("title")
    val title: String ="",
    @SerializedName("count")
    val count: String = "",
    @SerializedName("children")
    var children: List<Children>? = null,
    ):Parcelable {
    /**
     * count is read as a string to match its String type here, unlike the Int count in
     * GlobalFilter. The order of reads must stay in step with writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // Runs only when the flag was nonzero. An empty but non-null list is written as flag 1
            // and count 0, so it comes back as an empty list rather than null.
            val size = parcel.readInt()
            val list = ArrayList<Children>(size)
            repeat(size) {
                list.add(parcelableCreator<Children>().createFromParcel(parcel))
            }
            list
        }) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isApplied) 1 else 0)
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(count)
        val list = children
        if (list == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then size, then each child without per-item markers
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (child in list) {
                child.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubCategoryValueList> {
        override fun createFromParcel(parcel: Parcel): SubCategoryValueList {
            return SubCategoryValueList(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryValueList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCategoryValueList> = Creator()
    }

}

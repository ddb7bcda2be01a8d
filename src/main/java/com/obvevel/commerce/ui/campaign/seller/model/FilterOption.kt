/*
 * Holds one filter choice (a display title, a selected flag and an optional value) and flattens it
 * to and from an Android Parcel.
 */
package com.obvevel.commerce.ui.campaign.seller.model

import android.os.Parcel
import android.os.Parcelable

data class FilterOption(
    @JvmField var title: String = "",
    @JvmField var isSelected: Boolean = false,
    @JvmField var value: String? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: the title, then the flag as 1 or 0, then the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this named companion to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FilterOption> {
        override fun createFromParcel(parcel: Parcel): FilterOption {
            return FilterOption(parcel)
        }

        override fun newArray(size: Int): Array<FilterOption?> {
            return arrayOfNulls(size)
        }
    }
}

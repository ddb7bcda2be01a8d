/*
 * Holds one page of inventory items plus paging totals, filled from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same order: list size, each item, then totalPages,
 * totalPageSize and totalElements.
 */
package com.obvevel.commerce.api.model.inventory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.ui.ims.model.InventoryItem

data class InventoryListData(
    @SerializedName("list")
    var list: List<InventoryItem> = listOf(),
    @SerializedName("totalPages")
    var totalPages: Int = 0,
    @SerializedName("totalPageSize")
    var totalPageSize: Int = 0,
    @SerializedName("totalElements")
    var totalElements: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Item count followed by each item's own parcel data
        ArrayList(List(parcel.readInt()) { InventoryItem.CREATOR.createFromParcel(parcel) }),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so that the reading constructor knows how many items to build before
        // it reads the three counters.
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalPages)
        parcel.writeInt(totalPageSize)
        parcel.writeInt(totalElements)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InventoryListData> {
        override fun createFromParcel(parcel: Parcel): InventoryListData {
            return InventoryListData(parcel)
        }

        override fun newArray(size: Int): Array<InventoryListData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a share record read by Gson and makes it Parcelable with hand-written code.
 * writeToParcel emits a fixed sequence: id, createdDate, createdBy, shareLinkId, an int for
 * active, then the product list. Creator.createFromParcel reads the fields back in exactly that
 * order, so adding or reordering a field means changing both methods together. The companion
 * CREATOR is what rebuilds instances from a parcel.
 */
package com.obvevel.commerce.api.model.share

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.newsearch.SharedResultData
import kotlinx.parcelize.parcelableCreator

data class ModelShare(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("createdBy")
    var createdBy: String? = null,
    @SerializedName("shareLinkId")
    var shareLinkId: String = "",
    @SerializedName("active")
    var active: Boolean = false,
    @SerializedName("shareProducts")
    var sharedProductList: List<SharedResultData>? = null

): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelShare> = Creator()
    }

    class Creator : Parcelable.Creator<ModelShare> {
        override fun createFromParcel(parcel: Parcel): ModelShare {
            val id = parcel.readString()
            val createdDate = parcel.readString()
            val createdBy = parcel.readString()
            // The !! relies on writeToParcel writing the non-nullable shareLinkId, so readString
            // returns a value here.
            val shareLinkId = parcel.readString()!!
            val active = parcel.readInt() != 0 // active (converted back to Boolean)
            // A leading 0 marks a null list; otherwise the size follows, then the items
            val sharedProductList: ArrayList<SharedResultData>?
            if (parcel.readInt() == 0) {
                sharedProductList = null
            } else {
                // For a list of 3 products, the parcel holds 1, then 3, then three item records,
                // read here in order.
                val size = parcel.readInt()
                sharedProductList = ArrayList(size)
                for (index in 0 until size) {
                    sharedProductList.add(parcelableCreator<SharedResultData>().createFromParcel(parcel))
                }
            }
            return ModelShare(id, createdDate, createdBy, shareLinkId, active, sharedProductList)
        }

        override fun newArray(size: Int): Array<ModelShare?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)            // Write id
        dest.writeString(createdDate)   // Write createdDate
        dest.writeString(createdBy)     // Write createdBy
        dest.writeString(shareLinkId)   // Write shareLinkId
        dest.writeInt(if (active) 1 else 0)  // Convert boolean to int (1 for true, 0 for false)
        // Write the sharedProductList: 0 for null, else 1, the size and each item
        val list = sharedProductList
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                // Each item writes itself, and createFromParcel reads it back through the
                // parcelize creator for SharedResultData.
                item.writeToParcel(dest, flags)
            }
        }
    }

}

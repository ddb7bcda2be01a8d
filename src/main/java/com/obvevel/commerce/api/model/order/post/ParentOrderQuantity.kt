/*
 * Pairs a product id with its list of PostVariantsRequest line items. The parcel form holds the
 * id, then the item count, then each item as a Serializable, and the CREATOR reads them back in
 * that same order.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParentOrderQuantity(
    @SerializedName("productId")
    var productId: String,
    @SerializedName("lineItems")
    var lineItems: List<PostVariantsRequest>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        // This count tells createFromParcel how many Serializable entries follow. An empty list
        // writes 0 and no entries.
        dest.writeInt(this.lineItems.size)
        for (lineItem in this.lineItems) {
            dest.writeSerializable(lineItem)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentOrderQuantity> =
            object : Parcelable.Creator<ParentOrderQuantity> {
                override fun createFromParcel(parcel: Parcel): ParentOrderQuantity {
                    val productId = parcel.readString()
                    val collection = parcel.readInt()
                    val list = ArrayList<PostVariantsRequest>(collection)

                    repeat(collection) {
                        list.add(parcel.readSerializable() as PostVariantsRequest)
                    }

                    // The id is forced non-null because the constructor takes a non-null String,
                    // so a null read here throws NullPointerException.
                    return ParentOrderQuantity(productId!!, list)
                }

                override fun newArray(size: Int): Array<ParentOrderQuantity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Bundles the buyer's address, the purchase-order edits and a per-seller discount map for a cart
 * checkout. writeToParcel lays these out in that fixed order, with a count before each collection,
 * and the CREATOR reads the same layout back, so the two sides must change together.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.productdetail.detailNew.DiscountDetail
import com.obvevel.commerce.api.model.sme.profile.Address
import java.util.ArrayList
import java.util.HashMap
import kotlinx.parcelize.parcelableCreator

data class PostCartCheckout(
    @SerializedName("buyerAddress")
    val address: Address,
    @SerializedName("poEditData")
    val poList: ArrayList<PostPOEditRequest>,
    @SerializedName("sellerDiscountMap")
    val sellerDiscountMap: HashMap<String, DiscountDetail?>
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The address, each PostPOEditRequest and each DiscountDetail write themselves straight
        // into this parcel with no length prefix. Reading therefore relies on their creators
        // taking back exactly what they wrote.
        address.writeToParcel(parcel, flags)
        parcel.writeInt(poList.size)
        for (poEditRequest in poList) {
            poEditRequest.writeToParcel(parcel, flags)
        }
        parcel.writeInt(sellerDiscountMap.size)
        for ((key, value) in sellerDiscountMap) {
            parcel.writeString(key)
            // 0 marks a missing discount, 1 a discount that follows
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostCartCheckout> {
        override fun createFromParcel(parcel: Parcel): PostCartCheckout {
            val address = parcelableCreator<Address>().createFromParcel(parcel)
            val poCount = parcel.readInt()
            val poList = ArrayList<PostPOEditRequest>(poCount)
            repeat(poCount) {
                poList.add(parcelableCreator<PostPOEditRequest>().createFromParcel(parcel))
            }
            val discountCount = parcel.readInt()
            // Example: a map of two sellers, A with a discount and B without one, is written as 2,
            // A, 1, A's discount, B, 0. Here it is rebuilt with B mapped to null.
            val sellerDiscountMap = HashMap<String, DiscountDetail?>(discountCount)
            repeat(discountCount) {
                val key = parcel.readString()!!
                sellerDiscountMap[key] =
                    if (parcel.readInt() == 0) null else parcelableCreator<DiscountDetail>().createFromParcel(parcel)
            }
            return PostCartCheckout(address, poList, sellerDiscountMap)
        }

        override fun newArray(size: Int): Array<PostCartCheckout?> {
            return arrayOfNulls(size)
        }
    }
}

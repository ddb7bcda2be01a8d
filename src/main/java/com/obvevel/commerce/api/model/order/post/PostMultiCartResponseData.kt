/*
 * Holds a multi-cart checkout response: a buyer id, optional price details, an optional list of
 * PoData items and an optional list of CheckoutError entries. Each nullable part is parcelled
 * behind an int flag, 0 for null and 1 for present, and each list adds its size after the flag.
 * writeToParcel and createFromParcel must therefore keep the same field order.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.PriceDetails
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

class PostMultiCartResponseData(
    @SerializedName("buyerId")
    var buyerId: String? = null,
    @SerializedName("priceDetails")
    var priceDetails: PriceDetails? = null,
    @SerializedName("items")
    var items: ArrayList<PoData>? = null,
    @SerializedName("errors")
    var errors: ArrayList<CheckoutError>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyerId)
        // The property is copied into a local so the null check and the later call see the same
        // value, since the property is a var.
        val priceDetails = this.priceDetails
        if (priceDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceDetails.writeToParcel(parcel, flags)
        }

            val items = this.items
            if (items == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)// non-null marker
                parcel.writeInt(items.size)
                for (item in items) {
                    // Items go through Java serialization, so createFromParcel reads each PoData
                    // back with readSerializable and a cast. Errors below use CheckoutError's own
                    // parcel writer instead.
                    parcel.writeSerializable(item)
                }
            }

        val errors = this.errors
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)// non-null marker
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostMultiCartResponseData?> =
            object : Parcelable.Creator<PostMultiCartResponseData?> {
                override fun createFromParcel(parcel: Parcel): PostMultiCartResponseData {
                    val buyerId = parcel.readString()
                    val priceDetails =
                        if (parcel.readInt() == 0) null else parcelableCreator<PriceDetails>().createFromParcel(parcel)
                    var items: ArrayList<PoData>? = null
                    // Example: a list of two PoData is stored as 1, 2, item, item. A null list is
                    // stored as just 0. An empty list is stored as 1, 0 and comes back as an empty
                    // list, not null.
                    if (parcel.readInt() != 0) {
                        val itemCount = parcel.readInt()
                        items = ArrayList(itemCount)
                        repeat(itemCount) {
                            items.add(parcel.readSerializable() as PoData)
                        }
                    }
                    var errors: ArrayList<CheckoutError>? = null
                    if (parcel.readInt() != 0) {
                        val errorCount = parcel.readInt()
                        errors = ArrayList(errorCount)
                        repeat(errorCount) {
                            // Each error entry is rebuilt by CheckoutError.CREATOR, matching the
                            // writeToParcel call made for each error when writing.
                            errors.add(CheckoutError.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return PostMultiCartResponseData(buyerId, priceDetails, items, errors)
                }

                override fun newArray(size: Int): Array<PostMultiCartResponseData?> {
                    return arrayOfNulls(size)
                }
            }
    }

}

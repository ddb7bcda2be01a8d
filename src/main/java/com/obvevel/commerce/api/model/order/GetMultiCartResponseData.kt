/*
 * Holds a buyer's carts grouped by seller, read from JSON field names and passed between Android
 * components as a Parcelable. cleanData prunes each seller entry and drops any left with no cart
 * data. writeToParcel and createFromParcel must keep the same order: buyerId, then a presence
 * flag, then a count and each SellerOrderData.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import timber.log.Timber

class GetMultiCartResponseData (
    @SerializedName("buyerId")
    var buyerId: String? = null,

    @SerializedName("item")
    var items: ArrayList<SellerOrderData>? = null): Parcelable {

    /**
     * Removal goes through the iterator so entries can be dropped mid-loop without a
     * ConcurrentModificationException; a null items list is skipped.
     */
    fun cleanData() {
        try {
            items?.let {
                items ->
                val iterator = items.iterator()

                while (iterator.hasNext()) {
                    val itemCart = iterator.next()
                    itemCart.cleanData()
                    val itemList = itemCart.cartData
                    // Each seller entry is cleaned first, so one emptied by its own cleanData is
                    // also removed here.
                    if (itemList == null || itemList.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        } catch (exception: Exception) {
            // Any failure is only logged, which can leave the list partly pruned.
            Timber.e(exception)
        }
    }

    class Creator : Parcelable.Creator<GetMultiCartResponseData> {
        override fun createFromParcel(source: Parcel): GetMultiCartResponseData {
            val buyerId = source.readString()
            // Flag 0 means a null list, as written by writeToParcel; otherwise a count follows, so
            // flag 1 then count 2 reads two entries.
            val items: ArrayList<SellerOrderData>? = if (source.readInt() == 0) {
                null
            } else {
                val n = source.readInt()
                ArrayList<SellerOrderData>(n).apply {
                    var i = 0
                    while (i != n) {
                        add(SellerOrderData.CREATOR.createFromParcel(source))
                        i++
                    }
                }
            }
            return GetMultiCartResponseData(buyerId, items)
        }

        override fun newArray(size: Int): Array<GetMultiCartResponseData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMultiCartResponseData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(buyerId)
            val list = items
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }
}

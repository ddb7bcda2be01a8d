/*
 * Holds one key/value entry with a quantity, plus an optional translated value and color. Gson
 * reads it by field name, and it can be passed as a Parcelable or a Serializable. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them, and CREATOR hands
 * createFromParcel to that constructor.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Item(
    @SerializedName("key") var key: String,
    @SerializedName("quantity") var quantity: Int,
    @SerializedName("value") var value: String,
    @SerializedName("translatedValue") var translatedValue: String? = null,
    @SerializedName("color") var color: String? = null
) : Parcelable, Serializable {
    /**
     * Reads in write order. A null key or value read back becomes an empty string, while
     * translatedValue and color stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The field order here must match the parcel constructor, so any new field goes at the same
     * position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(quantity)
        parcel.writeString(value)
        parcel.writeString(translatedValue)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(parcel)
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}

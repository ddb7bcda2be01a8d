/*
 * Describes one set option with its id, images, nested Item list, key, primary image and values.
 * Gson maps it by field name, and it can be passed as a Parcelable or a Serializable.
 * writeToParcel writes the fields in order and nests each Item through Item's own writeToParcel
 * after a count. The parcel constructor reads the same order and rebuilds the Items through
 * Item.CREATOR.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SetItemsItem(
    @SerializedName("id") var id: String,
    @SerializedName("images") var images: List<String>? = listOf(),
    @SerializedName("items") var items: List<Item>,
    @SerializedName("key") var key: String,
    @SerializedName("primaryImage") var primaryImage: String,
    @SerializedName("value") var value: String,
    @SerializedName("translatedValue") var translatedValue: String? = null
) : Parcelable, Serializable {
    /**
     * Reads must follow the write order exactly. A null id, key, primaryImage or value becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.createStringArrayList(),
        mutableListOf<Item>().apply {
            // The count comes first, then each Item's fields inline. For example, three items
            // write 3 followed by three Item records.
            repeat(parcel.readInt()) {
                add(Item.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null images list is written as a null list, and createStringArrayList on the reading
        // side returns null for it.
        parcel.writeStringList(images)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(key)
        parcel.writeString(primaryImage)
        parcel.writeString(value)
        parcel.writeString(translatedValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetItemsItem> {
        override fun createFromParcel(parcel: Parcel): SetItemsItem {
            return SetItemsItem(parcel)
        }

        override fun newArray(size: Int): Array<SetItemsItem?> {
            return arrayOfNulls(size)
        }
    }
}

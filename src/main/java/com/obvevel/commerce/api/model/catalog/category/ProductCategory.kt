/*
 * Models a catalog category that Gson fills from the JSON keys in the annotations and that Android
 * can pass as a Parcelable. writeToParcel writes fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, must read them back in exactly that order. Children
 * recurse into this class, while attributes, themes and GST entries use their own parcel code.
 */
package com.obvevel.commerce.api.model.catalog.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductCategory(
    @SerializedName("attributes") var attributes: ArrayList<Attribute> = ArrayList(),
    @SerializedName("children") var children: ArrayList<ProductCategory> = ArrayList(),
    @SerializedName("hsn") var hsn: String? = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("numericID") var numericID: String = "",
    @SerializedName("variationThemes") var variationThemes: ArrayList<VariationTheme> = ArrayList(),
    @SerializedName("gst") var gst: ArrayList<Gst> = ArrayList(),
    @SerializedName("image") var image: String? = null,
    @Transient var isSelected: Boolean = false
) : Parcelable {
    // Lists are read as a size followed by each element's own parcel data
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<Attribute>(size).apply { repeat(size) { add(Attribute.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt().let { size ->
            ArrayList<ProductCategory>(size).apply { repeat(size) { add(CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt().let { size ->
            ArrayList<VariationTheme>(size).apply { repeat(size) { add(VariationTheme.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt().let { size ->
            ArrayList<Gst>(size).apply { repeat(size) { add(Gst.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attributes.size)
        for (attribute in attributes) {
            attribute.writeToParcel(parcel, flags)
        }
        // Each child writes its whole subtree here, so recursion depth follows the depth of the
        // category tree on both write and read.
        parcel.writeInt(children.size)
        for (child in children) {
            child.writeToParcel(parcel, flags)
        }
        // hsn may be null and reads back as null; id, title and numericID are never null when
        // written, and any null read becomes an empty string.
        parcel.writeString(hsn)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(numericID)
        parcel.writeInt(variationThemes.size)
        for (variationTheme in variationThemes) {
            variationTheme.writeToParcel(parcel, flags)
        }
        parcel.writeInt(gst.size)
        for (item in gst) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)
        // isSelected is transient, so Gson skips it, but it still goes into the parcel: true is
        // written as 1 and any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The constructor above also calls this creator to rebuild nested children from the same
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductCategory> {
        override fun createFromParcel(parcel: Parcel): ProductCategory {
            return ProductCategory(parcel)
        }

        override fun newArray(size: Int): Array<ProductCategory?> {
            return arrayOfNulls(size)
        }
    }
}

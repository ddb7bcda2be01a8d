/*
 * Holds one category-tree node (depth, parent id, id and title), which Gson fills from the JSON
 * keys in SerializedName and Android passes between components as a Parcelable. writeToParcel
 * writes an int and then three strings, and Creator must read them back in that same order.
 */
package com.obvevel.commerce.api.model.catalog.category.categorytree

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryTree(
    @SerializedName("relativeDepth")
    var relativeDepth: Int = -1,
    @SerializedName("parentId")
    var parentId: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CategoryTree) return false

        if (relativeDepth != other.relativeDepth) return false
        if (parentId != other.parentId) return false
        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = relativeDepth
        result = 31 * result + parentId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        // Returns only the title, so anything that turns the node into text shows its title; an
        // empty title gives an empty string.
        return title
    }

    /**
     * The write order here must match the read order in createFromParcel, or fields end up in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.relativeDepth)
        parcel.writeString(this.parentId)
        parcel.writeString(this.id)
        parcel.writeString(this.title)
    }

    class Creator : Parcelable.Creator<CategoryTree> {
        /**
         * Each !! throws if a string comes back null; writeToParcel only writes the non-null
         * properties.
         */
        override fun createFromParcel(parcel: Parcel) = CategoryTree(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CategoryTree?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryTree> = Creator()
    }
}

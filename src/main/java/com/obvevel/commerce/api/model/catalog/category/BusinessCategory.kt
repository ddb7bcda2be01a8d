/*
 * Models a business category tree deserialized by Gson, where each node may hold child categories,
 * and lets a node be parcelled or Java-serialized. getBusinessCategoryNameFor looks up a display
 * name among the direct children only. writeToParcel and Creator.createFromParcel walk the tree
 * recursively in the same field order, with translatedTitle placed after the whole children
 * subtree.
 */
package com.obvevel.commerce.api.model.catalog.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class BusinessCategory(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("parentId")
    val parentId: String? = null,
    @SerializedName("imageKey")
    val imageKey: String? = null,
    @SerializedName("children")
    val children: List<BusinessCategory>? = null,
    @SerializedName("translatedTitle")
    val translatedTitle: String? = ""
) : Parcelable, Serializable {

    /**
     * Stops at the first child whose id matches and prefers its non-blank translatedTitle over
     * title, so a child with translatedTitle " " and title "Food" yields "Food". Returns null when
     * children is null or no child matches; grandchildren are not searched.
     */
    fun getBusinessCategoryNameFor(categoryId: String): String? {
        var name: String? = null
        with(children?.iterator()) {
            while (this?.hasNext() == true) {
                val businessCategory = this.next()
                if (categoryId == businessCategory.id) {
                    name = businessCategory.translatedTitle.takeUnless { it.isNullOrBlank() } ?: businessCategory.title
                    break
                }
            }
        }
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(parentId)
        parcel.writeString(imageKey)
        // Presence flag (0 = null, 1 = present), then size and each child.
        val children = this.children
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many child records follow; each child writes its own
            // fields, flag and subtree in turn.
            parcel.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(parcel, flags)
            }
        }
        // Because this comes after the children, the reader must consume the entire subtree before
        // it can reach this field.
        parcel.writeString(translatedTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BusinessCategory> {
        override fun createFromParcel(parcel: Parcel): BusinessCategory {
            // Null id and title fall back to empty strings, while parentId, imageKey and
            // translatedTitle stay nullable as written.
            val id = parcel.readString() ?: ""
            val title = parcel.readString() ?: ""
            val parentId = parcel.readString()
            val imageKey = parcel.readString()
            val children: ArrayList<BusinessCategory>?
            if (parcel.readInt() == 0) {
                children = null
            } else {
                val size = parcel.readInt()
                children = ArrayList(size)
                var index = 0
                while (index != size) {
                    // Recurses through CREATOR, so a child with its own children is fully rebuilt
                    // before the next sibling is read.
                    children.add(CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val translatedTitle = parcel.readString()
            return BusinessCategory(id, title, parentId, imageKey, children, translatedTitle)
        }

        override fun newArray(size: Int): Array<BusinessCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessCategory> = Creator()
    }
}

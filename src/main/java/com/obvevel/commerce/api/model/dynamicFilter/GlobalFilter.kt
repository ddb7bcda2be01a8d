/*
 * Holds one filter entry parsed from JSON through Gson's SerializedName keys, and can flatten
 * itself into an Android Parcel. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order, with booleans as ints and the nested Children list sent as a presence
 * flag and then a count. CREATOR sends Parcel reads to that constructor. isSelected and isDisbale
 * are marked @Transient, so Gson skips them, but they still travel in the parcel.
 */
package com.obvevel.commerce.api.model.dynamicFilter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class GlobalFilter(
    @SerializedName("id")
    val id: String="",
    @SerializedName("categoryId")
    val categoryId: String="",
    @SerializedName("attributeType")
    val attributeType: String="",
    @SerializedName("label")
    val label: String="",
    @Transient
    var isSelected: Boolean=false,
    @Transient
    var isDisbale: Boolean=false,
    @SerializedName("count")
    var count: Int=0,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("displayAs")
    val displayAs: String,
    @SerializedName("sortBy")
    val sortBy: String,
    @SerializedName("collections")
    var collections: List<Children>?=null,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("renderOnTop")
    val renderOnTop: Boolean,
    @SerializedName("status")
    val status: String,
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any change on one side
     * must be mirrored on the other or every later field shifts. readString()!! throws if a null
     * string was written, which the non-null String properties never produce.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // A zero flag means collections was null. Otherwise the count follows, for example
            // flag 1, count 2, then two Children payloads read back to back.
            val size = parcel.readInt()
            val list = ArrayList<Children>(size)
            repeat(size) {
                list.add(parcelableCreator<Children>().createFromParcel(parcel))
            }
            list
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!) {
    }

    /**
     * Booleans are written as 1 or 0 ints, and the constructor turns them back with != 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(categoryId)
        dest.writeString(attributeType)
        dest.writeString(label)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isDisbale) 1 else 0)
        dest.writeInt(count)
        dest.writeInt(rank)
        dest.writeString(displayAs)
        dest.writeString(sortBy)
        val list = collections
        if (list == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then size, then each child without per-item markers
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (child in list) {
                child.writeToParcel(dest, flags)
            }
        }
        dest.writeString(scope)
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(if (renderOnTop) 1 else 0)
        dest.writeString(status)
    }

    class Creator : Parcelable.Creator<GlobalFilter> {
        override fun createFromParcel(parcel: Parcel): GlobalFilter {
            return GlobalFilter(parcel)
        }

        override fun newArray(size: Int): Array<GlobalFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalFilter> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
}

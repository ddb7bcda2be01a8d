/*
 * Holds one filter definition and the user's selections. Gson fills it from the serialized names,
 * and Android passes it between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. isApplied is @Transient, so
 * Gson skips it, but it still travels through the parcel.
 */
package com.obvevel.commerce.api.model.dynamicFilter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterType(
    @Transient var isApplied: Boolean = false,
    @SerializedName(value = "filterTypeName")
    val filterTypeName: String = "",
    @SerializedName(value = "apiNameOne")
    val apiName1: String = "",
    @SerializedName(value = "apiNameTwo")
    val apiName2: String = "",
    @SerializedName(value = "filterType")
    val filterType: Int = -1,
    @SerializedName(value = "minValue")
    var minValue: Int = 0,
    @SerializedName(value = "maxValue")
    var maxValue: Int = 0,
    @SerializedName(value = "stepSize")
    var stepSize: Int = 1,
    @SerializedName(value = "initValues")
    var initValues: List<Float> = mutableListOf(),
    @SerializedName(value = "selectedValues")
    var selectedValue: MutableList<Int> = mutableListOf(),
    @SerializedName(value = "options")
    var options: List<String> = mutableListOf(),
    @SerializedName(value = "selectedOption")
    var selectedOption: MutableList<String> = mutableListOf(),
) : Parcelable {  // Implement Parcelable

    // Write the object's data to Parcel (required for Parcelable)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 and read back as nonzero equals true.
        parcel.writeInt(if (isApplied) 1 else 0)
        // These properties are non-null Strings, so the readString()!! calls hold for parcels
        // written here.
        parcel.writeString(filterTypeName)
        parcel.writeString(apiName1)
        parcel.writeString(apiName2)
        parcel.writeInt(filterType)
        parcel.writeInt(minValue)
        parcel.writeInt(maxValue)
        parcel.writeInt(stepSize)
        // Each numeric list is written as its length followed by its elements. For example, [0.5,
        // 2.0] becomes 2, 0.5, 2.0.
        parcel.writeInt(initValues.size)
        initValues.forEach { parcel.writeFloat(it) }
        parcel.writeInt(selectedValue.size)
        selectedValue.forEach { parcel.writeInt(it) }
        parcel.writeStringList(options)
        parcel.writeStringList(selectedOption)
    }

    // Describe contents (required for Parcelable)
    override fun describeContents(): Int = 0

    // Parcelable CREATOR
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterType> = Creator()
    }

    class Creator : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel): FilterType {
            // The arguments are positional and must follow the write order exactly, or every later
            // field reads shifted data.
            return FilterType(
                parcel.readInt() != 0, // isApplied
                parcel.readString()!!, // filterTypeName
                parcel.readString()!!, // apiName1
                parcel.readString()!!, // apiName2
                parcel.readInt(), // filterType
                parcel.readInt(), // minValue
                parcel.readInt(), // maxValue
                parcel.readInt(), // stepSize
                mutableListOf<Float>().apply {
                    // This reads the length prefix written before initValues, then that many
                    // floats.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcel.readFloat())
                    }
                },
                mutableListOf<Int>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcel.readInt())
                    }
                },
                parcel.createStringArrayList()!!, // options
                parcel.createStringArrayList()!! // selectedOption
            )
        }

        /**
         * Parcelable.Creator requires this to build empty arrays of the given size.
         */
        override fun newArray(size: Int): Array<FilterType?> {
            return arrayOfNulls(size)
        }
    }
}

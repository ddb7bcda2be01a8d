/*
 * Models an advance payment rule for a business category and makes it Parcelable for passing
 * between Android components. writeToParcel and Creator.createFromParcel must handle fields in the
 * same order: two strings, the flagged Boolean, then the flagged list. List elements are parceled
 * by AdvancePaymentConfigVals itself, so its format must stay in step.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvancePaymentConfig(
    @SerializedName(value = "businessCategoryId")
    val businessCategoryId: String? = null,
    @SerializedName(value = "ruleType")
    val ruleType: String? = null,
    @SerializedName(value = "isActive")
    val isActive: Boolean? = false,
    @SerializedName(value = "advancePaymentConfigVals")
    val advancePaymentConfigVals: ArrayList<AdvancePaymentConfigVals>? = null,
) : Parcelable
{

    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(businessCategoryId)
        writeString(ruleType)
        if (isActive == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A present Boolean takes a second int, so isActive = false writes 1 then 0.
            writeInt(if (isActive) 1 else 0)
        }
        if (advancePaymentConfigVals == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count comes before the elements so the reader knows how many to read; a two-item
            // list writes 1, 2, then both items.
            writeInt(advancePaymentConfigVals.size)
            for (configVals in advancePaymentConfigVals) {
                configVals.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<AdvancePaymentConfig> {
        override fun createFromParcel(source: Parcel): AdvancePaymentConfig {
            val businessCategoryId = source.readString()
            val ruleType = source.readString()
            // The second readInt runs only when the flag is nonzero, matching the writer.
            val isActive = if (source.readInt() == 0) null else source.readInt() != 0
            var advancePaymentConfigVals: ArrayList<AdvancePaymentConfigVals>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                advancePaymentConfigVals = ArrayList(size)
                for (index in 0 until size) {
                    advancePaymentConfigVals.add(AdvancePaymentConfigVals.CREATOR.createFromParcel(source))
                }
            }
            return AdvancePaymentConfig(businessCategoryId, ruleType, isActive, advancePaymentConfigVals)
        }

        override fun newArray(size: Int): Array<AdvancePaymentConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancePaymentConfig> = Creator()
    }
}

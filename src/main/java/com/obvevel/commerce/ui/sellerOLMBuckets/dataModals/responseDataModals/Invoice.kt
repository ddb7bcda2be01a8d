/*
 * Response model for one invoice, holding an amount, number, id, due date and two PoData objects.
 * It is filled by Gson from the keys shown and made Parcelable by hand. writeToParcel emits a
 * presence flag and the amount, then the three strings, then both PoData objects through Java
 * serialization. The parcel constructor reads these back in exactly that order.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.order.PoData

data class Invoice(
    @SerializedName("value")
    val value: Double? = null,

    @SerializedName("invoiceNumber")
    val invoiceNumber: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("dueDate")
    val dueDate: String? = null,

    @SerializedName("poData")
    val poData: PoData? = PoData(),

    @SerializedName("products")
    val products: PoData? = PoData()
): Parcelable {

    /**
     * The casts rely on readSerializable returning the same PoData objects written by
     * writeSerializable; a null written there reads back as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as PoData?,
        parcel.readSerializable() as PoData?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A primitive double cannot carry null, so a 0/1 flag comes first. For example, 250.0 is
        // written as 1 then 250.0, while null is written as 0 alone.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
        dest.writeString(invoiceNumber)
        dest.writeString(id)
        dest.writeString(dueDate)
        dest.writeSerializable(poData)
        dest.writeSerializable(products)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id property is labelled invoiceId in this output, unlike its JSON key "id".
     */
    override fun toString(): String {
        return "Invoice(value=$value, invoiceNumber=$invoiceNumber, invoiceId=$id, dueDate=$dueDate, poData=$poData, products=$products)"
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            return Invoice(parcel)
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }
}

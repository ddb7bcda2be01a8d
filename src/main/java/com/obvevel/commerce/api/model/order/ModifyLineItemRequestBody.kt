/*
 * Holds a request to change a line item and makes it Parcelable, with Gson mapping each field to
 * its JSON key. writeToParcel and the Parcel constructor must walk the seven fields in the same
 * order. The two nullable numbers each take an extra leading int.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ModifyLineItemRequestBody (
	@SerializedName("lineItemId")
    val lineItemId: String?,

	@SerializedName("notes")
    val notes: String?,

	@SerializedName("orderIds")
    val orderIds: List<String> = arrayListOf(),

	@SerializedName("orderPrice")
    val orderPrice: Double?,

	@SerializedName("productId")
    val productId: String?,

    @SerializedName("purchaseId")
    val purchaseId: String?,

	@SerializedName("quantity")
    val quantity: Int?

) : Parcelable {
	/**
	 * orderIds is never null, so writeStringList never writes a null list and the !! holds. Each
	 * flag is read before its value, so a null orderPrice reads 0 and skips readDouble.
	 */
	constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(lineItemId)
		parcel.writeString(notes)
		parcel.writeStringList(orderIds)
		// Nullable numbers are written as a 0/1 presence flag followed by the value
		if (orderPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(orderPrice)
		}
		parcel.writeString(productId)
		parcel.writeString(purchaseId)
		if (quantity == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(quantity)
		}
	}

	/**
	 * Returns 0 because only plain values are written and no file descriptors.
	 */
	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<ModifyLineItemRequestBody> {
		override fun createFromParcel(parcel: Parcel): ModifyLineItemRequestBody = ModifyLineItemRequestBody(parcel)

		override fun newArray(size: Int): Array<ModifyLineItemRequestBody?> = arrayOfNulls(size)
	}
}

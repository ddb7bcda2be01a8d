/*
 * Cancellation record for an order, passed between Android components as a Parcel of seven strings
 * and mapped to JSON by Gson. writeToParcel and Creator must list the fields in the same order.
 */
package com.obvevel.commerce.api.model.purchaseorder.createorder.createorderv2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderCancelDetails(
	@SerializedName("buyerId")
	val buyerId: String = "",

	@SerializedName("sellerId")
	val sellerId: String = "",

	@SerializedName("cancelReason")
	val cancelReason: String = "",

	@SerializedName("id")
	val id: String = "",

	@SerializedName("orderId")
	val orderId: String = "",

	@SerializedName("cancelStatus")
	val cancelStatus: String = "",

	@SerializedName("mobileNumber")
	val mobileNumber: String = ""
): Parcelable {

	/**
	 * This write order is the parcel format, so a new field must go at the same position in
	 * createFromParcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(buyerId)
		parcel.writeString(sellerId)
		parcel.writeString(cancelReason)
		parcel.writeString(id)
		parcel.writeString(orderId)
		parcel.writeString(cancelStatus)
		parcel.writeString(mobileNumber)
	}

	/**
	 * Zero flags mean no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<OrderCancelDetails> {
		// Fields are read in the same order writeToParcel writes them
		override fun createFromParcel(parcel: Parcel): OrderCancelDetails {
			// A null read becomes an empty string, which matches the constructor defaults.
			return OrderCancelDetails(
				parcel.readString()?:"",
				parcel.readString()?:"",
				parcel.readString()?:"",
				parcel.readString()?:"",
				parcel.readString()?:"",
				parcel.readString()?:"",
				parcel.readString()?:"")
		}

		override fun newArray(size: Int): Array<OrderCancelDetails?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderCancelDetails> = Creator()
	}
}

/*
 * Holds one order return request, filled from JSON by Gson through the serialized names, and lets
 * it travel between Android components as a Parcel. writeToParcel writes every field in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order. Adding, removing or
 * reordering a field in one method without the other shifts every later read and corrupts the
 * result. The nullable Int and the nested detail object carry a presence flag, while each list is
 * written as a count followed by its items. The companion CREATOR is the entry point Android uses
 * to rebuild instances.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Both media lists
 * start empty and filesAllowed starts at 100 unless the caller or the JSON supplies another value.
 */
data class OrderReturnRequestData(

    @SerializedName("id")
    var id: String? = null,
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("subReason")
    var subReason: String? = null,
    @SerializedName("filesAllowed")
    val filesAllowed: Int? = 100,
    @SerializedName("raisedBy")
    var raisedBy: String? = null,
    @SerializedName("raisedDate")
    var raisedDate: String? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("ticketId")
    var ticketId: String? = null,
    @SerializedName("rejectedDate")
    var rejectedDate: String? = null,
    @SerializedName("adminRemarks")
    var adminRemarks: String? = null,
    @SerializedName("approvedDate")
    var approvedDate: String? = null,
    @SerializedName("adminActionTat")
    var adminActionTat: String? = null,
    @SerializedName("buyerEvidenceActionTat")
    var buyerEvidenceActionTat: String? = null,
    @SerializedName("buyerUploadedMediaMeta")
    var buyerUploadedMediaMeta: ArrayList<CommonUploadedMediaMeta> = arrayListOf(),
    @SerializedName("adminUploadedMediaMeta")
    var adminUploadedMediaMeta: ArrayList<CommonUploadedMediaMeta> = arrayListOf(),
    @SerializedName("updatedBy")
    var updatedBy: String? = null,
    @SerializedName("createdBy")
    var createdBy: String? = null,
    @SerializedName("updatedDate")
    var updatedDate: String? = null,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("lastAdminActionDetail")
    var lastAdminActionDetail: LastAdminActionDetail? = null

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(orderId)
        parcel.writeString(status)
        parcel.writeString(reason)
        parcel.writeString(subReason)
        // nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (filesAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is reached only after flag 1 has been written, so the reader knows one more Int
            // follows.
            parcel.writeInt(filesAllowed)
        }
        parcel.writeString(raisedBy)
        parcel.writeString(raisedDate)
        parcel.writeString(remarks)
        parcel.writeString(ticketId)
        parcel.writeString(rejectedDate)
        parcel.writeString(adminRemarks)
        parcel.writeString(approvedDate)
        parcel.writeString(adminActionTat)
        parcel.writeString(buyerEvidenceActionTat)
        // The count comes first so the reader knows how many items to rebuild; an empty list
        // writes only a 0. Each item writes itself with its own writeToParcel.
        parcel.writeInt(buyerUploadedMediaMeta.size)
        for (item in buyerUploadedMediaMeta) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(adminUploadedMediaMeta.size)
        for (item in adminUploadedMediaMeta) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(updatedBy)
        parcel.writeString(createdBy)
        parcel.writeString(updatedDate)
        parcel.writeString(createdDate)
        // The property is copied to a local because a mutable property cannot be smart-cast to
        // non-null. Reading it once also keeps the flag and the written object in agreement.
        val lastAdminActionDetail = this.lastAdminActionDetail
        if (lastAdminActionDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastAdminActionDetail.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Each read below must mirror the matching write in writeToParcel, position for position.
    class Creator : Parcelable.Creator<OrderReturnRequestData> {
        override fun createFromParcel(parcel: Parcel): OrderReturnRequestData {
            val id = parcel.readString()
            val orderId = parcel.readString()
            val status = parcel.readString()
            val reason = parcel.readString()
            val subReason = parcel.readString()
            // The flag is read first. A flag of 1 followed by 7 yields 7, while a flag of 0 reads
            // nothing more, matching the single 0 the writer emits for null.
            val filesAllowed = if (parcel.readInt() == 0) null else parcel.readInt()
            val raisedBy = parcel.readString()
            val raisedDate = parcel.readString()
            val remarks = parcel.readString()
            val ticketId = parcel.readString()
            val rejectedDate = parcel.readString()
            val adminRemarks = parcel.readString()
            val approvedDate = parcel.readString()
            val adminActionTat = parcel.readString()
            val buyerEvidenceActionTat = parcel.readString()
            val buyerCount = parcel.readInt()
            // The list is presized to the count read just before. Each item creator must consume
            // exactly the bytes its writeToParcel produced, or the fields after the lists are
            // misread.
            val buyerUploadedMediaMeta = ArrayList<CommonUploadedMediaMeta>(buyerCount)
            for (i in 0 until buyerCount) {
                buyerUploadedMediaMeta.add(CommonUploadedMediaMeta.CREATOR.createFromParcel(parcel))
            }
            val adminCount = parcel.readInt()
            val adminUploadedMediaMeta = ArrayList<CommonUploadedMediaMeta>(adminCount)
            for (i in 0 until adminCount) {
                adminUploadedMediaMeta.add(CommonUploadedMediaMeta.CREATOR.createFromParcel(parcel))
            }
            val updatedBy = parcel.readString()
            val createdBy = parcel.readString()
            val updatedDate = parcel.readString()
            val createdDate = parcel.readString()
            val lastAdminActionDetail =
                if (parcel.readInt() == 0) null else LastAdminActionDetail.CREATOR.createFromParcel(parcel)
            // The arguments are positional and must follow the constructor's parameter order.
            // Because most of them are String?, swapping two would still compile but would put
            // values into the wrong fields.
            return OrderReturnRequestData(
                id, orderId, status, reason, subReason, filesAllowed, raisedBy, raisedDate, remarks, ticketId,
                rejectedDate, adminRemarks, approvedDate, adminActionTat, buyerEvidenceActionTat,
                buyerUploadedMediaMeta, adminUploadedMediaMeta, updatedBy, createdBy, updatedDate, createdDate,
                lastAdminActionDetail
            )
        }

        /**
         * Framework code uses this to allocate typed arrays of parcelables; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<OrderReturnRequestData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReturnRequestData> = Creator()
    }
}

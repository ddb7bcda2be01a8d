/*
 * Groups a customer, blacklist detail, directors and two KYC lists, which Gson fills from JSON and
 * which are parcelled as a Parcelable. For each of the five fields, in declaration order,
 * writeToParcel writes an int flag (0 for null, 1 for present) and then the value. The Creator
 * reads the same sequence back, so both methods must change together. Nested objects write
 * themselves and are rebuilt through their own creators, so their parcel layouts must also stay
 * matched.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
data class OrgCustomer(
    @SerializedName("blackListCustomerDetailModel")
    val blackListCustomer: BlackListCustomerDetailModel? = null,
    @SerializedName("customer")
    val customer: Customer? = null,
    @SerializedName("directors")
    val directors: List<Director>? = null,
    @SerializedName("directorsKyc")
    val directorsKyc: List<KycDetail>? = null,
    @SerializedName("kycDetail")
    val kycDetail: List<KycDetail>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrgCustomer> = Creator()
    }

    class Creator : Parcelable.Creator<OrgCustomer> {
        // Lists are read as a presence flag, a size, then each element without per-item markers
        override fun createFromParcel(parcel: Parcel) = OrgCustomer(
            blackListCustomer = if (parcel.readInt() == 0) null else parcelableCreator<BlackListCustomerDetailModel>().createFromParcel(
                parcel
            ),
            customer = if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(
                parcel
            ),
            directors = if (parcel.readInt() == 0) null else {
                // For example, two directors arrive as 1, 2, then two Director payloads, while a
                // null list arrives as a single 0.
                val size = parcel.readInt()
                // An empty list is written as 1 then 0 and reads back as an empty list, not null,
                // so null and empty stay distinct.
                val list = ArrayList<Director>(size)
                for (index in 0 until size) list.add(Director.CREATOR.createFromParcel(parcel))
                list
            },
            directorsKyc = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<KycDetail>(size)
                for (index in 0 until size) list.add(KycDetail.CREATOR.createFromParcel(parcel))
                list
            },
            kycDetail = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<KycDetail>(size)
                for (index in 0 until size) list.add(KycDetail.CREATOR.createFromParcel(parcel))
                list
            }
        )

        override fun newArray(size: Int): Array<OrgCustomer?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested value follows its flag directly, with no length prefix, so the reader must
        // consume exactly what the nested writer produced.
        if (blackListCustomer == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            blackListCustomer.writeToParcel(parcel, flags)
        }
        if (customer == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        if (directors == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many Director records to
            // read.
            parcel.writeInt(directors.size)
            for (director in directors) director.writeToParcel(parcel, flags)
        }
        if (directorsKyc == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(directorsKyc.size)
            // directorsKyc and kycDetail both hold KycDetail, so a mix-up in write order would
            // still parse but swap the lists.
            for (detail in directorsKyc) detail.writeToParcel(parcel, flags)
        }
        if (kycDetail == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(kycDetail.size)
            for (detail in kycDetail) detail.writeToParcel(parcel, flags)
        }
    }
}

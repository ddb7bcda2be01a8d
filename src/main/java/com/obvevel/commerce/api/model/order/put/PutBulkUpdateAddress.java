/*
 * Pairs one Address with a list of order id strings, keyed for Gson as address and orderIds, and
 * passes both through Android Parcels. writeToParcel flattens the Address's own fields directly
 * into the parcel ahead of the id list, and the nested Creator reads them back in that order
 * through Address.CREATOR.
 */
package com.obvevel.commerce.api.model.order.put;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obvevel.commerce.api.model.sme.profile.Address;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PutBulkUpdateAddress implements Parcelable {
   @SerializedName("address")
   @NotNull
   private Address address;
   @SerializedName("orderIds")
   @NotNull
   private List<String> orderIds;
   @NotNull
   public static final Parcelable.Creator<PutBulkUpdateAddress> CREATOR = new Creator();

   public PutBulkUpdateAddress(@NotNull Address address, @NotNull List<String> orderIds) {
      super();
      this.address = address;
      this.orderIds = orderIds;
   }

   @NotNull
   public final Address getAddress() {
      return this.address;
   }

   @NotNull
   public final List<String> getOrderIds() {
      return this.orderIds;
   }

   public final void setAddress(@NotNull Address address) {
      this.address = address;
   }

   public final void setOrderIds(@NotNull List<String> orderIds) {
      this.orderIds = orderIds;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel dest, int flags) {
      // Written inline rather than with writeParcelable, so no class name or null marker precedes
      // it; address must therefore be non-null here, and the reader must call Address.CREATOR
      // directly.
      this.address.writeToParcel(dest, flags);
      dest.writeStringList(this.orderIds);
   }

   public static final class Creator implements Parcelable.Creator<PutBulkUpdateAddress> {
      @Override
      @NotNull
      public final PutBulkUpdateAddress createFromParcel(@NotNull Parcel source) {
         // Address first, then the list, mirroring the write order.
         return new PutBulkUpdateAddress(Address.CREATOR.createFromParcel(source), source.createStringArrayList());
      }

      @Override
      @NotNull
      public final PutBulkUpdateAddress[] newArray(int size) {
         return new PutBulkUpdateAddress[size];
      }
   }
}

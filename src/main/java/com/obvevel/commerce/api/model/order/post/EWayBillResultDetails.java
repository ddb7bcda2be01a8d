/*
 * Holds an e-way bill's attachment, number, id and order id as four strings, keyed for Gson as
 * ewayBillAttachment, ewayBillNumber, id and orderId, and passable between Android components as a
 * Parcelable. Compared with EWayBillDetails in the same package, it adds an id and spells the
 * attachment key ewayBillAttachment. writeToParcel and the nested Creator move the four strings in
 * one fixed order.
 */
package com.obvevel.commerce.api.model.order.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class EWayBillResultDetails implements Parcelable {
   @SerializedName("ewayBillAttachment")
   @NotNull
   private String ewayBillAttachment;
   @SerializedName("ewayBillNumber")
   @NotNull
   private String ewayBillNumber;
   @SerializedName("id")
   @NotNull
   private String id;
   @SerializedName("orderId")
   @NotNull
   private String orderId;
   /**
    * Looked up by name by Android when rebuilding from a Parcel.
    */
   @NotNull
   public static final Parcelable.Creator<EWayBillResultDetails> CREATOR = new Creator();

   public EWayBillResultDetails(@NotNull String ewayBillAttachment, @NotNull String ewayBillNumber, @NotNull String id, @NotNull String orderId) {
      super();
      this.ewayBillAttachment = ewayBillAttachment;
      this.ewayBillNumber = ewayBillNumber;
      this.id = id;
      this.orderId = orderId;
   }

   @NotNull
   public final String getEwayBillAttachment() {
      return this.ewayBillAttachment;
   }

   @NotNull
   public final String getEwayBillNumber() {
      return this.ewayBillNumber;
   }

   @NotNull
   public final String getId() {
      return this.id;
   }

   @NotNull
   public final String getOrderId() {
      return this.orderId;
   }

   public final void setEwayBillAttachment(@NotNull String ewayBillAttachment) {
      this.ewayBillAttachment = ewayBillAttachment;
   }

   public final void setEwayBillNumber(@NotNull String ewayBillNumber) {
      this.ewayBillNumber = ewayBillNumber;
   }

   public final void setId(@NotNull String id) {
      this.id = id;
   }

   public final void setOrderId(@NotNull String orderId) {
      this.orderId = orderId;
   }

   @Override
   public int describeContents() {
      // Zero: no file descriptor is contained.
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel dest, int flags) {
      // Fields go out as attachment, number, id, order id, and the Creator reads them in the same
      // sequence, so any new field must be added at the same position in both.
      dest.writeString(this.ewayBillAttachment);
      dest.writeString(this.ewayBillNumber);
      dest.writeString(this.id);
      dest.writeString(this.orderId);
   }

   public static final class Creator implements Parcelable.Creator<EWayBillResultDetails> {
      @Override
      @NotNull
      public final EWayBillResultDetails createFromParcel(@NotNull Parcel source) {
         String ewayBillAttachment = source.readString();
         String ewayBillNumber = source.readString();
         // The third read is id, matching the third write; swapping id and orderId here would
         // still run but mix up the two values.
         String id = source.readString();
         String orderId = source.readString();
         return new EWayBillResultDetails(ewayBillAttachment, ewayBillNumber, id, orderId);
      }

      @Override
      @NotNull
      public final EWayBillResultDetails[] newArray(int size) {
         return new EWayBillResultDetails[size];
      }
   }
}

/*
 * Carries an e-way bill's attachment, number and order id as strings, keyed for Gson as
 * ewayBillAttachement, ewayBillNumber and orderId, and passable between Android components as a
 * Parcelable. Fields are mutable through setters, and writeToParcel and the nested Creator move
 * all three through a Parcel as plain strings in a fixed order.
 */
package com.obvevel.commerce.api.model.order.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class EWayBillDetails implements Parcelable {
   @SerializedName("ewayBillAttachement")
   @NotNull
   private String ewayBillAttachement;
   @SerializedName("ewayBillNumber")
   @NotNull
   private String ewayBillNumber;
   @SerializedName("orderId")
   @NotNull
   private String orderId;
   /**
    * Android reads this static field by name when unparcelling, so it must stay public and named
    * CREATOR.
    */
   @NotNull
   public static final Parcelable.Creator<EWayBillDetails> CREATOR = new Creator();

   public EWayBillDetails(@NotNull String ewayBillAttachement, @NotNull String ewayBillNumber, @NotNull String orderId) {
      super();
      this.ewayBillAttachement = ewayBillAttachement;
      this.ewayBillNumber = ewayBillNumber;
      this.orderId = orderId;
   }

   @NotNull
   public final String getEwayBillAttachement() {
      return this.ewayBillAttachement;
   }

   @NotNull
   public final String getEwayBillNumber() {
      return this.ewayBillNumber;
   }

   @NotNull
   public final String getOrderId() {
      return this.orderId;
   }

   public final void setEwayBillAttachement(@NotNull String ewayBillAttachement) {
      this.ewayBillAttachement = ewayBillAttachement;
   }

   public final void setEwayBillNumber(@NotNull String ewayBillNumber) {
      this.ewayBillNumber = ewayBillNumber;
   }

   public final void setOrderId(@NotNull String orderId) {
      this.orderId = orderId;
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel dest, int flags) {
      // Order is attachment, number, order id, and createFromParcel below reads in exactly this
      // order; since all three are strings, a mismatch would silently swap values rather than
      // fail.
      dest.writeString(this.ewayBillAttachement);
      dest.writeString(this.ewayBillNumber);
      dest.writeString(this.orderId);
   }

   public static final class Creator implements Parcelable.Creator<EWayBillDetails> {
      @Override
      @NotNull
      public final EWayBillDetails createFromParcel(@NotNull Parcel source) {
         String ewayBillAttachement = source.readString();
         String ewayBillNumber = source.readString();
         String orderId = source.readString();
         return new EWayBillDetails(ewayBillAttachement, ewayBillNumber, orderId);
      }

      @Override
      @NotNull
      public final EWayBillDetails[] newArray(int size) {
         return new EWayBillDetails[size];
      }
   }
}

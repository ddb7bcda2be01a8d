/*
 * Carries a checkout failure as three strings (purchase id, message and error type) that Gson maps
 * by their JSON keys, and that Android can pass between components as a Parcelable. writeToParcel
 * writes the three strings, and the nested Creator reads them back in the same order to rebuild
 * the object.
 */
package com.obvevel.commerce.api.model.order.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class CheckoutError implements Parcelable {
   @SerializedName("purchaseId")
   @NotNull
   private String purchaseId;
   @SerializedName("message")
   @NotNull
   private String message;
   @SerializedName("errorType")
   @NotNull
   private String errorType;
   /**
    * Android finds this field by name to rebuild instances from a Parcel.
    */
   @NotNull
   public static final Parcelable.Creator<CheckoutError> CREATOR = new Creator();

   public CheckoutError(@NotNull String purchaseId, @NotNull String message, @NotNull String errorType) {
      super();
      this.purchaseId = purchaseId;
      this.message = message;
      this.errorType = errorType;
   }

   @NotNull
   public final String getErrorType() {
      return this.errorType;
   }

   @NotNull
   public final String getMessage() {
      return this.message;
   }

   @NotNull
   public final String getPurchaseId() {
      return this.purchaseId;
   }

   public final void setErrorType(@NotNull String errorType) {
      this.errorType = errorType;
   }

   public final void setMessage(@NotNull String message) {
      this.message = message;
   }

   public final void setPurchaseId(@NotNull String purchaseId) {
      this.purchaseId = purchaseId;
   }

   @Override
   public int describeContents() {
      // Zero means the parcel holds no file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel dest, int flags) {
      // Write order is purchaseId, message, errorType; createFromParcel reads in this order, so
      // changing one without the other swaps values.
      dest.writeString(this.purchaseId);
      dest.writeString(this.message);
      dest.writeString(this.errorType);
   }

   public static final class Creator implements Parcelable.Creator<CheckoutError> {
      @Override
      @NotNull
      public final CheckoutError createFromParcel(@NotNull Parcel source) {
         String purchaseId = source.readString();
         String message = source.readString();
         String errorType = source.readString();
         return new CheckoutError(purchaseId, message, errorType);
      }

      @Override
      @NotNull
      public final CheckoutError[] newArray(int size) {
         // Used through Parcelable.Creator to build typed arrays whose entries start null.
         return new CheckoutError[size];
      }
   }
}

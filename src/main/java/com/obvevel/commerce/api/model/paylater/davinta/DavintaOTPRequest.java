/*
 * Holds an OTP string and a transaction id as a Serializable pair with getters and setters.
 */
package com.obvevel.commerce.api.model.paylater.davinta;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DavintaOTPRequest implements Serializable {
   @NotNull
   private String otp = "";
   @Nullable
   private String transactionId;

   /**
    * Both fields start as empty strings; only transactionId is declared nullable, so only it may
    * be set to null.
    */
   public DavintaOTPRequest() {
      super();
      this.transactionId = "";
   }

   @NotNull
   public final String getOtp() {
      return this.otp;
   }

   @Nullable
   public final String getTransactionId() {
      return this.transactionId;
   }

   public final void setOtp(@NotNull String otp) {
      this.otp = otp;
   }

   public final void setTransactionId(@Nullable String transactionId) {
      this.transactionId = transactionId;
   }
}

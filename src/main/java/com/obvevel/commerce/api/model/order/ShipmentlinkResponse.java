/*
 * Carries the link and pdf_link strings of a JSON response, read and written through plain getters
 * and setters.
 */
package com.obvevel.commerce.api.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ShipmentlinkResponse implements Serializable {
   @SerializedName("link")
   @Nullable
   private String link;
   @SerializedName("pdf_link")
   @Nullable
   private String pdfLink;

   /**
    * Both fields start empty, so a key absent from the JSON leaves an empty string rather than
    * null.
    */
   public ShipmentlinkResponse() {
      super();
      this.link = "";
      this.pdfLink = "";
   }

   @Nullable
   public final String getLink() {
      return this.link;
   }

   @Nullable
   public final String getPdfLink() {
      return this.pdfLink;
   }

   public final void setLink(@Nullable String link) {
      this.link = link;
   }

   public final void setPdfLink(@Nullable String pdfLink) {
      this.pdfLink = pdfLink;
   }
}

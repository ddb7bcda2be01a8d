/*
 * Holds onboarding preferences as four string lists and one smeType string, all mutable through
 * getters and setters.
 */
package com.obvevel.commerce.api.model.post.onboarding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PreferencePayload {
   /**
    * Every list starts empty and smeType starts as an empty string, so no getter returns null
    * unless a setter is given null.
    */
   @NotNull
   private ArrayList<String> businessType = new ArrayList<>();
   @NotNull
   private ArrayList<String> buyWishList = new ArrayList<>();
   @NotNull
   private ArrayList<String> industryType = new ArrayList<>();
   @NotNull
   private ArrayList<String> sellWishList = new ArrayList<>();
   @NotNull
   private String smeType = "";

   @NotNull
   public final ArrayList<String> getBusinessType() {
      // Returns the live list, not a copy, so adding to the result changes this payload; the same
      // holds for the other list getters.
      return this.businessType;
   }

   @NotNull
   public final ArrayList<String> getBuyWishList() {
      return this.buyWishList;
   }

   @NotNull
   public final ArrayList<String> getIndustryType() {
      return this.industryType;
   }

   @NotNull
   public final ArrayList<String> getSellWishList() {
      return this.sellWishList;
   }

   @NotNull
   public final String getSmeType() {
      return this.smeType;
   }

   public final void setBusinessType(@NotNull ArrayList<String> businessType) {
      // Replaces the reference, so a list the caller keeps afterward stays shared with this
      // object.
      this.businessType = businessType;
   }

   public final void setBuyWishList(@NotNull ArrayList<String> buyWishList) {
      this.buyWishList = buyWishList;
   }

   public final void setIndustryType(@NotNull ArrayList<String> industryType) {
      this.industryType = industryType;
   }

   public final void setSellWishList(@NotNull ArrayList<String> sellWishList) {
      this.sellWishList = sellWishList;
   }

   public final void setSmeType(@NotNull String smeType) {
      this.smeType = smeType;
   }
}

/*
 * Groups a company's about text, name, employee strength, logo and a list of factory files as
 * mutable fields with plain getters and setters.
 */
package com.obvevel.commerce.api.model.post;

import com.obvevel.commerce.api.model.file.S3File;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompanyDetails {
   /**
    * Unlike factory, this field and the other single-value fields start null until set.
    */
   @Nullable
   private String aboutUs;
   @Nullable
   private String companyName;
   @Nullable
   private MaxMin employeeStrength;
   @Nullable
   private S3File logo;
   /**
    * Starts as an empty list, so getFactory is non-null by default; the getter returns this same
    * list, so callers that add to it change this object directly.
    */
   @NotNull
   private ArrayList<S3File> factory = new ArrayList<>();

   @Nullable
   public final String getAboutUs() {
      return this.aboutUs;
   }

   @Nullable
   public final String getCompanyName() {
      return this.companyName;
   }

   @Nullable
   public final MaxMin getEmployeeStrength() {
      return this.employeeStrength;
   }

   @NotNull
   public final ArrayList<S3File> getFactory() {
      return this.factory;
   }

   @Nullable
   public final S3File getLogo() {
      return this.logo;
   }

   public final void setAboutUs(@Nullable String aboutUs) {
      this.aboutUs = aboutUs;
   }

   public final void setCompanyName(@Nullable String companyName) {
      this.companyName = companyName;
   }

   public final void setEmployeeStrength(@Nullable MaxMin employeeStrength) {
      this.employeeStrength = employeeStrength;
   }

   public final void setFactory(@NotNull ArrayList<S3File> factory) {
      this.factory = factory;
   }

   public final void setLogo(@Nullable S3File logo) {
      this.logo = logo;
   }
}

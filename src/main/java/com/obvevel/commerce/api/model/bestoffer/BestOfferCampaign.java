/*
 * Carries a campaign summary read by Gson, binding each field to a JSON key and offering bare
 * getters and setters. It repeats several BestOffer keys, such as campaignId, offerType, offerOn,
 * offerValue and mobileThumbnailKey, but with different nullability. Here the campaign image and
 * terms URL default to empty strings, while the end epoch and redirect link may be null. The
 * empty-string defaults apply only when a key is missing, because they come from the field
 * initializers.
 */
package com.obvevel.commerce.api.model.bestoffer;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BestOfferCampaign {
    @SerializedName("campaignId")
    @NotNull
    private String campaignId = "";

    @SerializedName("campaignName")
    @NotNull
    private String campaignName = "";

    @SerializedName("mobileThumbnailKey")
    @NotNull
    private String mobileThumbnailKey = "";

    @SerializedName("offerType")
    @NotNull
    private String offerType = "";

    @SerializedName("offerOn")
    @NotNull
    private String offerOn = "";

    @SerializedName("offerValue")
    @NotNull
    private String offerValue = "";

    /**
     * Defaults to an empty string, so a check for a missing image has to test for an empty value,
     * not for null.
     */
    @SerializedName("mobileCampaignImage")
    @NotNull
    private String mobileCampaignImage = "";

    /**
     * Non-null here, though BestOffer treats the same key as nullable.
     */
    @SerializedName("termsAndConditionUrl")
    @NotNull
    private String termsAndConditionUrl = "";

    /**
     * A boxed Long, so a missing key leaves null rather than 0, and unboxing the result of
     * getOfferEndEpoch into a long without a null check throws NullPointerException.
     */
    @SerializedName("offerEndEpoch")
    @Nullable
    private Long offerEndEpoch;

    /**
     * Has no default and stays null when the key is absent, unlike the non-null redirectLink on
     * BestOffer.
     */
    @SerializedName("redirectLink")
    @Nullable
    private String redirectLink;

    @NotNull
    public final String getCampaignId() {
        return this.campaignId;
    }

    @NotNull
    public final String getCampaignName() {
        return this.campaignName;
    }

    @NotNull
    public final String getMobileCampaignImage() {
        return this.mobileCampaignImage;
    }

    @NotNull
    public final String getMobileThumbnailKey() {
        return this.mobileThumbnailKey;
    }

    @Nullable
    public final Long getOfferEndEpoch() {
        return this.offerEndEpoch;
    }

    @NotNull
    public final String getOfferOn() {
        return this.offerOn;
    }

    @NotNull
    public final String getOfferType() {
        return this.offerType;
    }

    @NotNull
    public final String getOfferValue() {
        return this.offerValue;
    }

    @Nullable
    public final String getRedirectLink() {
        return this.redirectLink;
    }

    @NotNull
    public final String getTermsAndConditionUrl() {
        return this.termsAndConditionUrl;
    }

    public final void setCampaignId(@NotNull String campaignId) {
        this.campaignId = campaignId;
    }

    public final void setCampaignName(@NotNull String campaignName) {
        this.campaignName = campaignName;
    }

    public final void setMobileCampaignImage(@NotNull String mobileCampaignImage) {
        this.mobileCampaignImage = mobileCampaignImage;
    }

    public final void setMobileThumbnailKey(@NotNull String mobileThumbnailKey) {
        this.mobileThumbnailKey = mobileThumbnailKey;
    }

    public final void setOfferEndEpoch(@Nullable Long offerEndEpoch) {
        this.offerEndEpoch = offerEndEpoch;
    }

    public final void setOfferOn(@NotNull String offerOn) {
        this.offerOn = offerOn;
    }

    public final void setOfferType(@NotNull String offerType) {
        this.offerType = offerType;
    }

    public final void setOfferValue(@NotNull String offerValue) {
        this.offerValue = offerValue;
    }

    public final void setRedirectLink(@Nullable String redirectLink) {
        this.redirectLink = redirectLink;
    }

    public final void setTermsAndConditionUrl(@NotNull String termsAndConditionUrl) {
        this.termsAndConditionUrl = termsAndConditionUrl;
    }
}

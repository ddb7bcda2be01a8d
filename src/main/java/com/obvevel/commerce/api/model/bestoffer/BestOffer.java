/*
 * Holds one offer record as Gson reads it from JSON, binding each field to its JSON key through
 * @SerializedName and exposing it through a getter and setter that do no checks or conversion.
 * Dates, status, offer type and offer value arrive and stay as strings, so any parsing or
 * comparison is left to callers. Fields marked @NotNull start as empty strings, so a key missing
 * from the payload reads back as "" rather than null. The annotations are not enforced at runtime,
 * so a setter does not stop a null argument. Category entries nest as BestOfferCategory objects.
 */
package com.obvevel.commerce.api.model.bestoffer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BestOffer {
    @SerializedName("id")
    @NotNull
    private String id = "";

    @SerializedName("name")
    @NotNull
    private String name = "";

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
     * Kept as raw text, and no ordering against offerLiveEndDate or offerEndEpoch is checked here.
     */
    @SerializedName("offerLiveStartDate")
    @NotNull
    private String offerLiveStartDate = "";

    @SerializedName("offerLiveEndDate")
    @NotNull
    private String offerLiveEndDate = "";

    @SerializedName("campaignStatus")
    @NotNull
    private String campaignStatus = "";

    @SerializedName("createdBy")
    @NotNull
    private String createdBy = "";

    @SerializedName("createdDate")
    @NotNull
    private String createdDate = "";

    @SerializedName("updatedBy")
    @NotNull
    private String updatedBy = "";

    @SerializedName("updatedDate")
    @NotNull
    private String updatedDate = "";

    @SerializedName("mobileThumbnailKey")
    @NotNull
    private String mobileThumbnailKey = "";

    /**
     * Non-null with an empty-string default here, whereas BestOfferCampaign lets the same key be
     * null.
     */
    @SerializedName("redirectLink")
    @NotNull
    private String redirectLink = "";

    @SerializedName("campaignId")
    @NotNull
    private String campaignId = "";

    /**
     * The JSON key is the singular "category" while the field and its accessors use the plural, so
     * the annotation value must stay "category" for the list to be read. This field stays null
     * when the key is absent, so callers must null-check getCategories before iterating.
     */
    @SerializedName("category")
    @Nullable
    private List<BestOfferCategory> categories;

    /**
     * Has no default and may be null, unlike the same-named field in BestOfferCampaign, which
     * starts as an empty string.
     */
    @SerializedName("mobileCampaignImage")
    @Nullable
    private String mobileCampaignImage;

    /**
     * A primitive long, so an absent key leaves 0 rather than null, whereas BestOfferCampaign uses
     * a boxed Long that stays null.
     */
    @SerializedName("offerEndEpoch")
    private long offerEndEpoch;

    /**
     * Reads as 0 when the key is absent.
     */
    @SerializedName("productCount")
    private int productCount;

    /**
     * Has no default, so it stays null when the key is absent, while BestOfferCampaign treats the
     * same key as non-null.
     */
    @SerializedName("termsAndConditionUrl")
    @Nullable
    private String termsAndConditionUrl;

    @NotNull
    public final String getCampaignId() {
        return this.campaignId;
    }

    @NotNull
    public final String getCampaignStatus() {
        return this.campaignStatus;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object; may be null.
     */
    @Nullable
    public final List<BestOfferCategory> getCategories() {
        return this.categories;
    }

    @NotNull
    public final String getCreatedBy() {
        return this.createdBy;
    }

    @NotNull
    public final String getCreatedDate() {
        return this.createdDate;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getMobileCampaignImage() {
        return this.mobileCampaignImage;
    }

    @NotNull
    public final String getMobileThumbnailKey() {
        return this.mobileThumbnailKey;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final long getOfferEndEpoch() {
        return this.offerEndEpoch;
    }

    @NotNull
    public final String getOfferLiveEndDate() {
        return this.offerLiveEndDate;
    }

    @NotNull
    public final String getOfferLiveStartDate() {
        return this.offerLiveStartDate;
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

    public final int getProductCount() {
        return this.productCount;
    }

    @NotNull
    public final String getRedirectLink() {
        return this.redirectLink;
    }

    @Nullable
    public final String getTermsAndConditionUrl() {
        return this.termsAndConditionUrl;
    }

    @NotNull
    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    @NotNull
    public final String getUpdatedDate() {
        return this.updatedDate;
    }

    public final void setCampaignId(@NotNull String campaignId) {
        this.campaignId = campaignId;
    }

    public final void setCampaignStatus(@NotNull String campaignStatus) {
        this.campaignStatus = campaignStatus;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list are visible through
     * getCategories.
     */
    public final void setCategories(@Nullable List<BestOfferCategory> categories) {
        this.categories = categories;
    }

    public final void setCreatedBy(@NotNull String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCreatedDate(@NotNull String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setMobileCampaignImage(@Nullable String mobileCampaignImage) {
        this.mobileCampaignImage = mobileCampaignImage;
    }

    public final void setMobileThumbnailKey(@NotNull String mobileThumbnailKey) {
        this.mobileThumbnailKey = mobileThumbnailKey;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setOfferEndEpoch(long offerEndEpoch) {
        this.offerEndEpoch = offerEndEpoch;
    }

    public final void setOfferLiveEndDate(@NotNull String offerLiveEndDate) {
        this.offerLiveEndDate = offerLiveEndDate;
    }

    public final void setOfferLiveStartDate(@NotNull String offerLiveStartDate) {
        this.offerLiveStartDate = offerLiveStartDate;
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

    public final void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public final void setRedirectLink(@NotNull String redirectLink) {
        this.redirectLink = redirectLink;
    }

    public final void setTermsAndConditionUrl(@Nullable String termsAndConditionUrl) {
        this.termsAndConditionUrl = termsAndConditionUrl;
    }

    public final void setUpdatedBy(@NotNull String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public final void setUpdatedDate(@NotNull String updatedDate) {
        this.updatedDate = updatedDate;
    }
}

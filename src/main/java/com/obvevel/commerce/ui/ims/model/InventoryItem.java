/*
 * Holds one inventory row read from JSON by Gson under the keys in its SerializedName annotations,
 * and passes it between Android components as a Parcelable. writeToParcel writes the 30 values in
 * declaration order and CREATOR reads them back in that same order into the constructor, so the
 * two lists and the constructor's parameters have to stay aligned. equals and hashCode both cover
 * every field, and no method here changes a field after construction. Most stock figures are
 * strings; allotedStock is an int, and InventoryChecks reads it together with variantStatus and
 * warehouseId.
 */
package com.obvevel.commerce.ui.ims.model;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InventoryItem implements Parcelable {
    /**
     * Android finds Parcelable creators through this static field named CREATOR; the one Companion
     * instance it holds rebuilds items from a Parcel and makes arrays for them.
     */
    @NotNull
    public static final Parcelable.Creator<InventoryItem> CREATOR = new Companion();
    /**
     * Every field carries a SerializedName whose value is the JSON key Gson maps to it and whose
     * alternate list is empty, so each field accepts exactly one key; renaming the Java field
     * keeps the JSON key, but editing the value string changes which key is read.
     */
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "id")
    private final java.lang.String id;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "variantId")
    private final java.lang.String variantId;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "productName")
    private final java.lang.String productName;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "variantName")
    private final java.lang.String variantName;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "solvSkuId")
    private final java.lang.String solvSkuId;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "sellerSkuId")
    private final java.lang.String sellerSkuId;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "skuDescription")
    private final java.lang.String skuDescription;
    /**
     * One of the three nullable strings, along with warehouseId and availableStock; hashCode turns
     * a null here into 0, equals passes it on as it is, and writeToParcel writes it unchanged.
     */
    @Nullable
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "imageId")
    private final java.lang.String imageId;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "categoryId")
    private final java.lang.String categoryId;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "subCategoryId")
    private final java.lang.String subCategoryId;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "typeId")
    private final java.lang.String typeId;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "subTypeId")
    private final java.lang.String subTypeId;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "fulfillmentType")
    private final java.lang.String fulfillmentType;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "sellerId")
    private final java.lang.String sellerId;
    /**
     * InventoryChecks.isApWarehouse returns false when this is null or empty and otherwise checks
     * for a case-sensitive "AP" prefix, for example true for "AP01" and false for "ap01".
     */
    @Nullable
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "warehouseId")
    private final java.lang.String warehouseId;
    /**
     * Like lastUpdatedStock, availableStock, damagedStock and returnStock, this figure is a
     * String, so anything that compares or adds it has to parse it first.
     */
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "moq")
    private final java.lang.String moq;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "lastUpdatedStock")
    private final java.lang.String lastUpdatedStock;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "stockStatus")
    private final java.lang.String stockStatus;
    /**
     * Nullable, unlike damagedStock and returnStock; getAvailableStock can therefore return null,
     * and callers must check before parsing.
     */
    @Nullable
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "availableStock")
    private final java.lang.String availableStock;
    /**
     * The only numeric field: writeToParcel writes it with writeInt at position 20,
     * createFromParcel reads it back with readInt at that same position, equals compares it with
     * !=, hashCode adds its raw value, and InventoryChecks.isAllocatable needs it above 0, so a
     * count of 0 or below is never allocatable.
     */
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "allotedStock")
    private final int allotedStock;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "damagedStock")
    private final java.lang.String damagedStock;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "returnStock")
    private final java.lang.String returnStock;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "createdDate")
    private final java.lang.String createdDate;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "updatedDate")
    private final java.lang.String updatedDate;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "createdBy")
    private final java.lang.String createdBy;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "updatedBy")
    private final java.lang.String updatedBy;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "city")
    private final java.lang.String city;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "state")
    private final java.lang.String state;
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "customerName")
    private final java.lang.String customerName;
    /**
     * The only field not declared final, though no method here reassigns it. hashCode and equals
     * both include it, so a changed value on an item held in a HashSet or as a HashMap key would
     * leave that item filed under its old hash.
     */
    @NotNull
    @com.google.gson.annotations.SerializedName(alternate = {}, value = "variantStatus")
    private java.lang.String variantStatus;

    /**
     * Stores every argument in the field of the same name without checks. createFromParcel calls
     * this with arguments in Parcel order, so adding, removing or moving a parameter needs the
     * same change in writeToParcel and createFromParcel, or values land in the wrong fields.
     */
    public InventoryItem(@NotNull
    java.lang.String id, @NotNull
    java.lang.String variantId, @NotNull
    java.lang.String productName, @NotNull
    java.lang.String variantName, @NotNull
    java.lang.String solvSkuId, @NotNull
    java.lang.String sellerSkuId, @NotNull
    java.lang.String skuDescription, @Nullable
    java.lang.String imageId, @NotNull
    java.lang.String categoryId, @NotNull
    java.lang.String subCategoryId, @NotNull
    java.lang.String typeId, @NotNull
    java.lang.String subTypeId, @NotNull
    java.lang.String fulfillmentType, @NotNull
    java.lang.String sellerId, @Nullable
    java.lang.String warehouseId, @NotNull
    java.lang.String moq, @NotNull
    java.lang.String lastUpdatedStock, @NotNull
    java.lang.String stockStatus, @Nullable
    java.lang.String availableStock, int allotedStock, @NotNull
    java.lang.String damagedStock, @NotNull
    java.lang.String returnStock, @NotNull
    java.lang.String createdDate, @NotNull
    java.lang.String updatedDate, @NotNull
    java.lang.String createdBy, @NotNull
    java.lang.String updatedBy, @NotNull
    java.lang.String city, @NotNull
    java.lang.String state, @NotNull
    java.lang.String customerName, @NotNull
    java.lang.String variantStatus) {
        super();
        this.id = id;
        this.variantId = variantId;
        this.productName = productName;
        this.variantName = variantName;
        this.solvSkuId = solvSkuId;
        this.sellerSkuId = sellerSkuId;
        this.skuDescription = skuDescription;
        this.imageId = imageId;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.typeId = typeId;
        this.subTypeId = subTypeId;
        this.fulfillmentType = fulfillmentType;
        this.sellerId = sellerId;
        this.warehouseId = warehouseId;
        this.moq = moq;
        this.lastUpdatedStock = lastUpdatedStock;
        this.stockStatus = stockStatus;
        this.availableStock = availableStock;
        this.allotedStock = allotedStock;
        this.damagedStock = damagedStock;
        this.returnStock = returnStock;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.city = city;
        this.state = state;
        this.customerName = customerName;
        this.variantStatus = variantStatus;
    }

    /**
     * Seeds a running int with id's hash times 31, then takes each later field into it in
     * declaration order with 31 as the factor each time, and adds variantStatus last. Java int
     * arithmetic wraps on overflow, so negative results are normal.
     */
    @java.lang.Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        result = android.support.v4.media.c.b(this.variantId, result, 31);
        result = android.support.v4.media.c.b(this.productName, result, 31);
        result = android.support.v4.media.c.b(this.variantName, result, 31);
        result = android.support.v4.media.c.b(this.solvSkuId, result, 31);
        result = android.support.v4.media.c.b(this.sellerSkuId, result, 31);
        result = android.support.v4.media.c.b(this.skuDescription, result, 31);
        // Nullable fields are folded inline: a null imageId adds 0, otherwise its hash is added,
        // and the sum is multiplied by 31. With result 100 and a null imageId this gives 3100.
        result = (result + (imageId == null ? 0 : imageId.hashCode())) * 31;
        result = android.support.v4.media.c.b(this.categoryId, result, 31);
        result = android.support.v4.media.c.b(this.subCategoryId, result, 31);
        result = android.support.v4.media.c.b(this.typeId, result, 31);
        result = android.support.v4.media.c.b(this.subTypeId, result, 31);
        result = android.support.v4.media.c.b(this.fulfillmentType, result, 31);
        result = android.support.v4.media.c.b(this.sellerId, result, 31);
        // Same null-as-0 step for warehouseId.
        result = (result + (warehouseId == null ? 0 : warehouseId.hashCode())) * 31;
        result = android.support.v4.media.c.b(this.moq, result, 31);
        result = android.support.v4.media.c.b(this.lastUpdatedStock, result, 31);
        result = android.support.v4.media.c.b(this.stockStatus, result, 31);
        // Two steps in one: availableStock, 0 when null, is added and the sum multiplied by 31,
        // then allotedStock is added as its raw int and the sum multiplied by 31 again. With
        // result 2, a null availableStock and allotedStock 5: (2 * 31 + 5) * 31 = 2077.
        result = ((result + (availableStock == null ? 0 : availableStock.hashCode())) * 31 + this.allotedStock) * 31;
        result = android.support.v4.media.c.b(this.damagedStock, result, 31);
        result = android.support.v4.media.c.b(this.returnStock, result, 31);
        result = android.support.v4.media.c.b(this.createdDate, result, 31);
        result = android.support.v4.media.c.b(this.updatedDate, result, 31);
        result = android.support.v4.media.c.b(this.createdBy, result, 31);
        result = android.support.v4.media.c.b(this.updatedBy, result, 31);
        result = android.support.v4.media.c.b(this.city, result, 31);
        result = android.support.v4.media.c.b(this.state, result, 31);
        result = android.support.v4.media.c.b(this.customerName, result, 31);
        // The last field is added with no further multiply; a null variantStatus would throw
        // NullPointerException here, since its hashCode is called directly.
        return this.variantStatus.hashCode() + result;
    }

    /**
     * Builds a single line whose literals start it with "ImsInventory(", name each field as name=
     * in declaration order, and close it with ")". Log searches therefore need the ImsInventory
     * label, not the class name.
     */
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        // Every field is first copied to a local of the same name; the appends below read these
        // locals.
        java.lang.String id = this.id;
        java.lang.String variantId = this.variantId;
        java.lang.String productName = this.productName;
        java.lang.String variantName = this.variantName;
        java.lang.String solvSkuId = this.solvSkuId;
        java.lang.String sellerSkuId = this.sellerSkuId;
        java.lang.String skuDescription = this.skuDescription;
        java.lang.String imageId = this.imageId;
        java.lang.String categoryId = this.categoryId;
        java.lang.String subCategoryId = this.subCategoryId;
        java.lang.String typeId = this.typeId;
        java.lang.String subTypeId = this.subTypeId;
        java.lang.String fulfillmentType = this.fulfillmentType;
        java.lang.String sellerId = this.sellerId;
        java.lang.String warehouseId = this.warehouseId;
        java.lang.String moq = this.moq;
        java.lang.String lastUpdatedStock = this.lastUpdatedStock;
        java.lang.String stockStatus = this.stockStatus;
        java.lang.String availableStock = this.availableStock;
        int allotedStock = this.allotedStock;
        java.lang.String damagedStock = this.damagedStock;
        java.lang.String returnStock = this.returnStock;
        java.lang.String createdDate = this.createdDate;
        java.lang.String updatedDate = this.updatedDate;
        java.lang.String createdBy = this.createdBy;
        java.lang.String updatedBy = this.updatedBy;
        java.lang.String city = this.city;
        java.lang.String state = this.state;
        java.lang.String customerName = this.customerName;
        java.lang.String variantStatus = this.variantStatus;
        java.lang.StringBuilder builder = androidx.camera.core.s.d("ImsInventory(id=", id, ", variantId=", variantId, ", productName=");
        androidx.activity.result.c.i(builder, productName, ", variantName=", variantName, ", solvSkuId=");
        androidx.activity.result.c.i(builder, solvSkuId, ", sellerSkuId=", sellerSkuId, ", skuDescription=");
        androidx.activity.result.c.i(builder, skuDescription, ", imageId=", imageId, ", categoryId=");
        androidx.activity.result.c.i(builder, categoryId, ", subCategoryId=", subCategoryId, ", typeId=");
        androidx.activity.result.c.i(builder, typeId, ", subTypeId=", subTypeId, ", fulfillmentType=");
        androidx.activity.result.c.i(builder, fulfillmentType, ", sellerId=", sellerId, ", warehouseId=");
        androidx.activity.result.c.i(builder, warehouseId, ", moq=", moq, ", lastUpdatedStock=");
        androidx.activity.result.c.i(builder, lastUpdatedStock, ", stockStatus=", stockStatus, ", availableStock=");
        // The one group that includes the int allotedStock, passed as an int rather than a String,
        // which is why it goes through a different call from the groups around it.
        android.support.v4.media.session.h.k(builder, availableStock, ", allotedStock=", allotedStock, ", damagedStock=");
        androidx.activity.result.c.i(builder, damagedStock, ", returnStock=", returnStock, ", createdDate=");
        androidx.activity.result.c.i(builder, createdDate, ", updatedDate=", updatedDate, ", createdBy=");
        androidx.activity.result.c.i(builder, createdBy, ", updatedBy=", updatedBy, ", city=");
        androidx.activity.result.c.i(builder, city, ", state=", state, ", customerName=");
        return android.support.v4.media.a.f(builder, customerName, ", variantStatus=", variantStatus, ")");
    }

    @NotNull
    public final java.lang.String getId() {
        return this.id;
    }

    @NotNull
    public final java.lang.String getVariantName() {
        return this.variantName;
    }

    @Nullable
    public final java.lang.String getImageId() {
        return this.imageId;
    }

    @NotNull
    public final java.lang.String getSellerId() {
        return this.sellerId;
    }

    @Nullable
    public final java.lang.String getWarehouseId() {
        return this.warehouseId;
    }

    @NotNull
    public final java.lang.String getProductName() {
        return this.productName;
    }

    @NotNull
    public final java.lang.String getCreatedDate() {
        return this.createdDate;
    }

    /**
     * May return null, unlike getDamagedStock and getReturnStock, since availableStock is
     * nullable.
     */
    @Nullable
    public final java.lang.String getAvailableStock() {
        return this.availableStock;
    }

    public final int getAllotedStock() {
        return this.allotedStock;
    }

    @NotNull
    public final java.lang.String getStockStatus() {
        return this.stockStatus;
    }

    @NotNull
    public final java.lang.String getDamagedStock() {
        return this.damagedStock;
    }

    @NotNull
    public final java.lang.String getReturnStock() {
        return this.returnStock;
    }

    @NotNull
    public final java.lang.String getSolvSkuId() {
        return this.solvSkuId;
    }

    @NotNull
    public final java.lang.String getVariantStatus() {
        return this.variantStatus;
    }

    @NotNull
    public final java.lang.String getVariantId() {
        return this.variantId;
    }

    /**
     * Checks fields in declaration order and returns false at the first one that fails. It covers
     * the same 30 fields as hashCode, so a field added to one should be added to the other.
     */
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        // The same reference is equal without reading any field.
        if ((this == other)) {
            return true;
        }
        // instanceof is false for null and for every other type, so both return false here before
        // any cast.
        if (!(other instanceof com.obvevel.commerce.ui.ims.model.InventoryItem)) {
            return false;
        }
        com.obvevel.commerce.ui.ims.model.InventoryItem inventoryItem = ((com.obvevel.commerce.ui.ims.model.InventoryItem) (other));
        if (!ch.qos.logback.core.net.ssl.f.g(this.id, inventoryItem.id)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.variantId, inventoryItem.variantId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.productName, inventoryItem.productName)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.variantName, inventoryItem.variantName)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.solvSkuId, inventoryItem.solvSkuId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.sellerSkuId, inventoryItem.sellerSkuId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.skuDescription, inventoryItem.skuDescription)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.imageId, inventoryItem.imageId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.categoryId, inventoryItem.categoryId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.subCategoryId, inventoryItem.subCategoryId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.typeId, inventoryItem.typeId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.subTypeId, inventoryItem.subTypeId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.fulfillmentType, inventoryItem.fulfillmentType)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.sellerId, inventoryItem.sellerId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.warehouseId, inventoryItem.warehouseId)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.moq, inventoryItem.moq)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.lastUpdatedStock, inventoryItem.lastUpdatedStock)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.stockStatus, inventoryItem.stockStatus)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.availableStock, inventoryItem.availableStock)) {
            return false;
        }
        // The only primitive comparison, using != directly instead of f.g.
        if (this.allotedStock != inventoryItem.allotedStock) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.damagedStock, inventoryItem.damagedStock)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.returnStock, inventoryItem.returnStock)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.createdDate, inventoryItem.createdDate)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.updatedDate, inventoryItem.updatedDate)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.createdBy, inventoryItem.createdBy)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.updatedBy, inventoryItem.updatedBy)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.city, inventoryItem.city)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.state, inventoryItem.state)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.customerName, inventoryItem.customerName)) {
            return false;
        }
        if (!ch.qos.logback.core.net.ssl.f.g(this.variantStatus, inventoryItem.variantStatus)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 because the Parcel holds only strings and one int, with no file descriptors that
     * would need the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @java.lang.Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 30 values in declaration order, 29 with writeString and allotedStock with
     * writeInt; createFromParcel reads them in exactly this order, so any change here must be
     * mirrored there. The flags argument plays no part in the output.
     */
    @java.lang.Override
    public void writeToParcel(@org.jetbrains.annotations.NotNull
    android.os.Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.variantId);
        dest.writeString(this.productName);
        dest.writeString(this.variantName);
        dest.writeString(this.solvSkuId);
        dest.writeString(this.sellerSkuId);
        dest.writeString(this.skuDescription);
        // writeString accepts null and readString gives it back as null, so the three nullable
        // fields survive the round trip.
        dest.writeString(this.imageId);
        dest.writeString(this.categoryId);
        dest.writeString(this.subCategoryId);
        dest.writeString(this.typeId);
        dest.writeString(this.subTypeId);
        dest.writeString(this.fulfillmentType);
        dest.writeString(this.sellerId);
        dest.writeString(this.warehouseId);
        dest.writeString(this.moq);
        dest.writeString(this.lastUpdatedStock);
        dest.writeString(this.stockStatus);
        dest.writeString(this.availableStock);
        // Position 20; the single readInt in createFromParcel sits at the same position.
        dest.writeInt(this.allotedStock);
        dest.writeString(this.damagedStock);
        dest.writeString(this.returnStock);
        dest.writeString(this.createdDate);
        dest.writeString(this.updatedDate);
        dest.writeString(this.createdBy);
        dest.writeString(this.updatedBy);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.customerName);
        dest.writeString(this.variantStatus);
    }

    /**
     * Stateless creator; CREATOR holds one instance and reuses it for every read.
     */
    public static final class Companion implements android.os.Parcelable.Creator<com.obvevel.commerce.ui.ims.model.InventoryItem> {
        @java.lang.Override
        public com.obvevel.commerce.ui.ims.model.InventoryItem createFromParcel(android.os.Parcel in) {
            // Reads nineteen strings, one int, then ten strings and passes them straight to the
            // constructor. Java evaluates method arguments left to right, which is what makes
            // these reads follow the write order; moving the readInt would change which value
            // every later field receives.
            return new com.obvevel.commerce.ui.ims.model.InventoryItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @java.lang.Override
        public com.obvevel.commerce.ui.ims.model.InventoryItem[] newArray(int size) {
            return new com.obvevel.commerce.ui.ims.model.InventoryItem[size];
        }
    }
}

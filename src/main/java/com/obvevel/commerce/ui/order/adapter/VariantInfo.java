/*
 * Holds one entry of the IMEI list. An entry is either a product heading with image, brand, name
 * and quantity, or an IMEI row whose imei text and isDuplicate and isValid flags change while the
 * user edits. Identity fields are final, while imei and the two flags are public mutable state
 * read by the adapter and its watcher. equals and hashCode cover every field, the mutable ones
 * included.
 */
package com.obvevel.commerce.ui.order.adapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VariantInfo {

    @Nullable
    public final String productId;

    @Nullable
    public final String variantId;

    @Nullable
    public final String imageId;

    @Nullable
    public final String brand;

    @Nullable
    public final String variantName;
    public final int qty;

    @Nullable
    public String imei;

    /**
     * Fixed at construction; true makes ImeiAdapter draw this entry as a heading.
     */
    public final boolean isVariant;
    public boolean isDuplicate;
    public boolean isValid;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public VariantInfo(String productId, String variantId, String imageId, String brand, String variantName, int qty, String imei, boolean isVariant, int defaultsMask) {
        // Bits 1, 2, 4, 8, 16, 32, 64 and 128 stand for productId through isVariant in argument
        // order. For example, a mask of 64 keeps every argument but sets imei to null, and 0 keeps
        // them all.
        productId = (defaultsMask & 1) != 0 ? null : productId;
        variantId = (defaultsMask & 2) != 0 ? null : variantId;
        imageId = (defaultsMask & 4) != 0 ? null : imageId;
        brand = (defaultsMask & 8) != 0 ? null : brand;
        variantName = (defaultsMask & 16) != 0 ? null : variantName;
        qty = (defaultsMask & 32) != 0 ? 0 : qty;
        imei = (defaultsMask & 64) != 0 ? null : imei;
        boolean variantFlag = (defaultsMask & 128) != 0 ? false : isVariant;
        this.productId = productId;
        this.variantId = variantId;
        this.imageId = imageId;
        this.brand = brand;
        this.variantName = variantName;
        this.qty = qty;
        this.imei = imei;
        this.isVariant = variantFlag;
        // Both flags always start false whatever the arguments, so a fresh entry counts as not
        // valid until other code sets isValid.
        this.isDuplicate = false;
        this.isValid = false;
    }

    @NotNull
    public String toString() {
        String productId = this.productId;
        String variantId = this.variantId;
        String imageId = this.imageId;
        String brand = this.brand;
        String variantName = this.variantName;
        int qty = this.qty;
        String imei = this.imei;
        boolean isVariant = this.isVariant;
        boolean isDuplicate = this.isDuplicate;
        boolean isValid = this.isValid;
        StringBuilder builder = androidx.camera.core.s.d("VariantInfo(productId=", productId, ", variantId=", variantId, ", imageId=");
        androidx.activity.result.c.i(builder, imageId, ", brand=", brand, ", variantName=");
        android.support.v4.media.session.h.k(builder, variantName, ", qty=", qty, ", imei=");
        androidx.activity.result.c.j(builder, imei, ", isVariant=", isVariant, ", isDuplicate=");
        builder.append(isDuplicate);
        builder.append(", isValid=");
        builder.append(isValid);
        builder.append(")");
        return builder.toString();
    }

    public VariantInfo() {
        // Mask 1023 has all eight used bits set, so every argument is replaced: null strings, qty
        // 0 and isVariant false.
        this(null, null, null, null, null, 0, null, false, 1023);
    }

    /**
     * Compares every field, including the mutable imei, isDuplicate and isValid.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VariantInfo)) {
            return false;
        }
        VariantInfo variantInfo = (VariantInfo) obj;
        return ch.qos.logback.core.net.ssl.f.g(this.productId, variantInfo.productId) && ch.qos.logback.core.net.ssl.f.g(this.variantId, variantInfo.variantId) && ch.qos.logback.core.net.ssl.f.g(this.imageId, variantInfo.imageId) && ch.qos.logback.core.net.ssl.f.g(this.brand, variantInfo.brand) && ch.qos.logback.core.net.ssl.f.g(this.variantName, variantInfo.variantName) && this.qty == variantInfo.qty && ch.qos.logback.core.net.ssl.f.g(this.imei, variantInfo.imei) && this.isVariant == variantInfo.isVariant && this.isDuplicate == variantInfo.isDuplicate && this.isValid == variantInfo.isValid;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, null as 0 and booleans as 1 or 0.
     * For example, with every field null, 0 or false except isDuplicate true, the chain gives (0 +
     * 1) * 31 + 0 = 31. Because mutable fields feed the hash, an instance must not be changed
     * while it is a key in a hash-based collection.
     */
    public int hashCode() {
        String productId = this.productId;
        int productHash = (productId == null ? 0 : productId.hashCode()) * 31;
        String variantId = this.variantId;
        int variantHash = (productHash + (variantId == null ? 0 : variantId.hashCode())) * 31;
        String imageId = this.imageId;
        int imageHash = (variantHash + (imageId == null ? 0 : imageId.hashCode())) * 31;
        String brand = this.brand;
        int brandHash = (imageHash + (brand == null ? 0 : brand.hashCode())) * 31;
        String variantName = this.variantName;
        int qtyHash = ((brandHash + (variantName == null ? 0 : variantName.hashCode())) * 31 + this.qty) * 31;
        String imei = this.imei;
        int imeiHash = (qtyHash + (imei != null ? imei.hashCode() : 0)) * 31;
        int variantFlag = this.isVariant ? 1 : 0;
        int variantFlagHash = (imeiHash + variantFlag) * 31;
        int duplicateFlag = this.isDuplicate ? 1 : 0;
        int duplicateHash = (variantFlagHash + duplicateFlag) * 31;
        return duplicateHash + (this.isValid ? 1 : 0);
    }
}

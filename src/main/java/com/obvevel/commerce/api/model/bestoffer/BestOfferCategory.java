/*
 * Holds one element of the list that BestOffer reads from its "category" key, as four id and name
 * string pairs: category, subCategory, type and subType. Each field starts as an empty string, so
 * a pair missing from the payload reads back as "" rather than null. Getters and setters pass
 * values straight through. Nothing here links the pairs to each other or checks that they agree.
 */
package com.obvevel.commerce.api.model.bestoffer;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class BestOfferCategory {
    /**
     * Each id sits beside its matching name field, and setting one does not touch the other, so
     * callers must set both to keep a pair consistent.
     */
    @SerializedName("categoryId")
    @NotNull
    private String categoryId = "";

    @SerializedName("categoryName")
    @NotNull
    private String categoryName = "";

    @SerializedName("subCategoryId")
    @NotNull
    private String subCategoryId = "";

    @SerializedName("subCategoryName")
    @NotNull
    private String subCategoryName = "";

    @SerializedName("typeId")
    @NotNull
    private String typeId = "";

    @SerializedName("typeName")
    @NotNull
    private String typeName = "";

    @SerializedName("subTypeId")
    @NotNull
    private String subTypeId = "";

    @SerializedName("subTypeName")
    @NotNull
    private String subTypeName = "";

    @NotNull
    public final String getCategoryId() {
        return this.categoryId;
    }

    @NotNull
    public final String getCategoryName() {
        return this.categoryName;
    }

    @NotNull
    public final String getSubCategoryId() {
        return this.subCategoryId;
    }

    @NotNull
    public final String getSubCategoryName() {
        return this.subCategoryName;
    }

    @NotNull
    public final String getSubTypeId() {
        return this.subTypeId;
    }

    @NotNull
    public final String getSubTypeName() {
        return this.subTypeName;
    }

    @NotNull
    public final String getTypeId() {
        return this.typeId;
    }

    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }

    public final void setCategoryId(@NotNull String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCategoryName(@NotNull String categoryName) {
        this.categoryName = categoryName;
    }

    public final void setSubCategoryId(@NotNull String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public final void setSubCategoryName(@NotNull String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public final void setSubTypeId(@NotNull String subTypeId) {
        this.subTypeId = subTypeId;
    }

    public final void setSubTypeName(@NotNull String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public final void setTypeId(@NotNull String typeId) {
        this.typeId = typeId;
    }

    public final void setTypeName(@NotNull String typeName) {
        this.typeName = typeName;
    }
}

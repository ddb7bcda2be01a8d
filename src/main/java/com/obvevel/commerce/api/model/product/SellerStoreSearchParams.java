/*
 * Carries four string parameters for a seller store search: category, city list, order and sort.
 * Each starts as an empty string and changes only through its setter.
 */
package com.obvevel.commerce.api.model.product;

import org.jetbrains.annotations.NotNull;

public final class SellerStoreSearchParams {
    @NotNull
    private String categoryId = "";
    /**
     * Holds all cities as one string; this class does no splitting or joining of several cities.
     */
    @NotNull
    private String cityList = "";
    @NotNull
    private String orderBy = "";
    @NotNull
    private String sortBy = "";

    @NotNull
    public final String getCategoryId() {
        return this.categoryId;
    }

    @NotNull
    public final String getCityList() {
        return this.cityList;
    }

    @NotNull
    public final String getOrderBy() {
        return this.orderBy;
    }

    @NotNull
    public final String getSortBy() {
        return this.sortBy;
    }

    public final void setCategoryId(@NotNull String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCityList(@NotNull String cityList) {
        this.cityList = cityList;
    }

    public final void setOrderBy(@NotNull String orderBy) {
        this.orderBy = orderBy;
    }

    public final void setSortBy(@NotNull String sortBy) {
        this.sortBy = sortBy;
    }
}

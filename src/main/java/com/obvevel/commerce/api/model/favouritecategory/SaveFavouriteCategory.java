/*
 * Holds the values for saving a favourite category: a category id, org and solv ids, and two
 * category lists. No constructor sets defaults, so every field starts null and stays null until
 * its setter runs. Callers must fill what they need, and readers must handle null from any getter.
 */
package com.obvevel.commerce.api.model.favouritecategory;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SaveFavouriteCategory
{
    @Nullable
    private String categoryId;

    /**
     * Both lists are stored by reference, so the caller's later changes to them stay visible here.
     */
    @Nullable
    private List<Category> l2_categories;

    @Nullable
    private List<Category> l3_categories;

    @Nullable
    private String orgId;

    @Nullable
    private String solvId;

    @Nullable
    public final String getCategoryId() {
        return this.categoryId;
    }

    @Nullable
    public final List<Category> getL2_categories() {
        return this.l2_categories;
    }

    @Nullable
    public final List<Category> getL3_categories() {
        return this.l3_categories;
    }

    @Nullable
    public final String getOrgId() {
        return this.orgId;
    }

    @Nullable
    public final String getSolvId() {
        return this.solvId;
    }

    public final void setCategoryId(@Nullable String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setL2_categories(@Nullable List<Category> l2_categories) {
        this.l2_categories = l2_categories;
    }

    public final void setL3_categories(@Nullable List<Category> l3_categories) {
        this.l3_categories = l3_categories;
    }

    public final void setOrgId(@Nullable String orgId) {
        this.orgId = orgId;
    }

    public final void setSolvId(@Nullable String solvId) {
        this.solvId = solvId;
    }
}

/*
 * Mirrors a saved favourite-category record read through Gson: ids, creation and update metadata,
 * a timestamp and two category lists. The constructor gives every string an empty value and both
 * lists an empty list. A fresh or partly filled object therefore has no null fields unless a
 * setter or an explicit JSON null puts one there. Getters and setters pass references through
 * unchanged.
 */
package com.obvevel.commerce.api.model.favouritecategory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MyFavouriteCategory
{

    /**
     * Primitive long, so a missing key leaves it at 0.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("id")
    @NotNull
    private String id;

    @SerializedName("solvId")
    @NotNull
    private String solvId;

    @SerializedName("orgId")
    @NotNull
    private String orgId;

    /**
     * Dates arrive as plain strings and are neither parsed nor checked here.
     */
    @SerializedName("createdDate")
    @NotNull
    private String createdDate;

    @SerializedName("updatedDate")
    @NotNull
    private String updatedDate;

    @SerializedName("createdBy")
    @NotNull
    private String createdBy;

    @SerializedName("updatedBy")
    @NotNull
    private String updatedBy;

    /**
     * The JSON keys match these field names exactly, underscore included.
     */
    @SerializedName("l2_categories")
    @NotNull
    private List<Category> l2_categories;
    @SerializedName("l3_categories")
    @NotNull
    private List<Category> l3_categories;
    @SerializedName("requestId")
    @NotNull
    private String requestId;

    public MyFavouriteCategory()
    {
        // both category lists start as the shared empty list
        List emptyList = CollectionsKt.emptyList();
        // Kotlin's emptyList returns an immutable list. Calling add or remove on either list
        // before it is replaced throws UnsupportedOperationException, so replace it through the
        // setter instead.
        this.l2_categories = emptyList;
        this.l3_categories = emptyList;
        // Empty strings rather than null let callers compare or join these values on a new object
        // without null checks.
        this.requestId = "";
        this.id = "";
        this.solvId = "";
        this.orgId = "";
        this.createdDate = "";
        this.updatedDate = "";
        this.createdBy = "";
        this.updatedBy = "";
    }

    @NotNull
    public final String getCreatedBy()
    {
        return this.createdBy;
    }

    @NotNull
    public final String getCreatedDate()
    {
        return this.createdDate;
    }

    @NotNull
    public final String getId()
    {
        return this.id;
    }

    @NotNull
    public final List<Category> getL2_categories()
    {
        return this.l2_categories;
    }

    @NotNull
    public final List<Category> getL3_categories()
    {
        return this.l3_categories;
    }

    @NotNull
    public final String getOrgId()
    {
        return this.orgId;
    }

    @NotNull
    public final String getRequestId()
    {
        return this.requestId;
    }

    @NotNull
    public final String getSolvId()
    {
        return this.solvId;
    }

    public final long getTimestamp()
    {
        return this.timestamp;
    }

    @NotNull
    public final String getUpdatedBy()
    {
        return this.updatedBy;
    }

    @NotNull
    public final String getUpdatedDate()
    {
        return this.updatedDate;
    }

    public final void setCreatedBy(@NotNull String createdBy)
    {
        this.createdBy = createdBy;
    }

    public final void setCreatedDate(@NotNull String createdDate)
    {
        this.createdDate = createdDate;
    }

    public final void setId(@NotNull String id)
    {
        this.id = id;
    }

    /**
     * The list is stored as given, so later changes the caller makes to it show through this
     * object.
     */
    public final void setL2_categories(@NotNull List<Category> l2_categories)
    {
        this.l2_categories = l2_categories;
    }

    public final void setL3_categories(@NotNull List<Category> l3_categories)
    {
        this.l3_categories = l3_categories;
    }

    public final void setOrgId(@NotNull String orgId)
    {
        this.orgId = orgId;
    }

    public final void setRequestId(@NotNull String requestId)
    {
        this.requestId = requestId;
    }

    public final void setSolvId(@NotNull String solvId)
    {
        this.solvId = solvId;
    }

    /**
     * No unit or range is enforced; the value is stored exactly as passed.
     */
    public final void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public final void setUpdatedBy(@NotNull String updatedBy)
    {
        this.updatedBy = updatedBy;
    }

    public final void setUpdatedDate(@NotNull String updatedDate)
    {
        this.updatedDate = updatedDate;
    }
}

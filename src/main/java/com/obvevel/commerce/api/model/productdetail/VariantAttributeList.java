/*
 * Describes one variant attribute of a product detail as mapped by Gson. It has a title, a type,
 * help text, a default error message and an optional fixed list of allowed values. The four string
 * fields start as empty strings, but fixedEnum starts as null. Callers must therefore handle a
 * missing fixed list as null, not as an empty list.
 */
package com.obvevel.commerce.api.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VariantAttributeList {
    @SerializedName("defaultErrorMessage")
    @NotNull
    private String defaultErrorMessage = "";
    /**
     * Null both when it was never set and when the JSON leaves it out, so null and an empty list
     * are different states here.
     */
    @SerializedName("fixedEnum")
    @Nullable
    private List<String> fixedEnum;
    @SerializedName("helpText")
    @NotNull
    private String helpText = "";
    @SerializedName("title")
    @NotNull
    private String title = "";
    @SerializedName("type")
    @NotNull
    private String type = "";

    @NotNull
    public final String getDefaultErrorMessage() {
        return this.defaultErrorMessage;
    }

    @Nullable
    public final List<String> getFixedEnum() {
        return this.fixedEnum;
    }

    @NotNull
    public final String getHelpText() {
        return this.helpText;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setDefaultErrorMessage(@NotNull String defaultErrorMessage) {
        this.defaultErrorMessage = defaultErrorMessage;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getFixedEnum.
     */
    public final void setFixedEnum(@Nullable List<String> fixedEnum) {
        this.fixedEnum = fixedEnum;
    }

    public final void setHelpText(@NotNull String helpText) {
        this.helpText = helpText;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }
}

/*
 * Describes the "items" entry of a Schema node: a reduced form of Schema with the same Gson key
 * bindings, plus an additionalPropertiesDetails map. Both properties and
 * additionalPropertiesDetails map keys to full Schema nodes, so parsing can pass from here back
 * into Schema to any depth. Gson builds instances through the no-arg constructor, which gives
 * every reference field a non-null starting value that stays when the JSON omits the key. The
 * unannotated fields (isMandatory, key, valueString, valueArray, valueBoolean) are read and
 * written by Gson under their own field names.
 */
package com.obvevel.commerce.api.model.catalog.productschema;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Must stay Serializable because Schema, which implements Serializable, holds one of these in its
 * items field.
 */
public final class TempSchema implements Serializable {

    @SerializedName("patternError")
    @NotNull
    private String patternError = "";

    @SerializedName("pattern")
    @NotNull
    private String pattern = "";

    @SerializedName("$schema")
    @NotNull
    private String schema = "";

    @SerializedName("$id")
    @NotNull
    private String id = "";

    /**
     * This and the fields below without initializers get their starting values in the constructor
     * instead of inline.
     */
    @SerializedName("required")
    @NotNull
    private List<String> required;

    @SerializedName("title")
    @NotNull
    private String title;

    @SerializedName("description")
    @NotNull
    private String description;

    @SerializedName("type")
    @NotNull
    private String type;

    /**
     * A primitive boolean here, unlike Schema's Object default_, so an absent "default" key reads
     * as false.
     */
    @SerializedName("default")
    private boolean default_;

    @SerializedName("additionalItems")
    private boolean additionalItems;

    @SerializedName("additionalProperties")
    private boolean additionalProperties;

    @SerializedName("format")
    @NotNull
    private String format;

    @SerializedName("enum")
    @NotNull
    private List<String> enum_;

    @SerializedName("properties")
    @NotNull
    private Map<String, Schema> properties;

    /**
     * A second key-to-Schema map beside properties, bound to "additionalPropertiesDetails".
     * toString does not print it.
     */
    @SerializedName("additionalPropertiesDetails")
    @NotNull
    private Map<String, Schema> additionalPropertiesDetails;

    private boolean isMandatory;

    @NotNull
    private String key;

    @NotNull
    private String valueString;

    @NotNull
    private ArrayList<String> valueArray;
    private boolean valueBoolean;

    public TempSchema() {
        // required and enum_ share one Kotlin read-only empty list. Since nothing can be added to
        // it, the sharing cannot leak changes between the two fields, and setRequired and setEnum
        // replace it rather than changing it.
        List<String> list = EmptyList.INSTANCE;
        this.required = list;
        this.title = "";
        this.description = "";
        this.type = "";
        this.format = "";
        this.enum_ = list;
        // Both maps start read-only, so putting into them throws UnsupportedOperationException
        // until a setter or parsed JSON replaces them.
        this.properties = MapsKt.emptyMap();
        this.additionalPropertiesDetails = MapsKt.emptyMap();
        this.key = "";
        this.valueString = "";
        // Only valueArray starts as a list that can change, so callers can add to getValueArray's
        // result without calling the setter first.
        this.valueArray = new ArrayList<>();
    }

    @NotNull
    public final String getSchema() {
        return this.schema;
    }

    public final void setSchema(@NotNull String schema) {
        this.schema = schema;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    @NotNull
    public final List<String> getRequired() {
        return this.required;
    }

    public final void setRequired(@NotNull List<String> required) {
        this.required = required;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@NotNull String description) {
        this.description = description;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    public final boolean getAdditionalItems() {
        return this.additionalItems;
    }

    public final void setAdditionalItems(boolean additionalItems) {
        this.additionalItems = additionalItems;
    }

    public final boolean getAdditionalProperties() {
        return this.additionalProperties;
    }

    public final void setAdditionalProperties(boolean additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    @NotNull
    public final String getFormat() {
        return this.format;
    }

    public final void setFormat(@NotNull String format) {
        this.format = format;
    }

    public final boolean getDefault() {
        return this.default_;
    }

    public final void setDefault(boolean default_) {
        this.default_ = default_;
    }

    @NotNull
    public final List<String> getEnum() {
        return this.enum_;
    }

    public final void setEnum(@NotNull List<String> enum_) {
        this.enum_ = enum_;
    }

    @NotNull
    public final String getPattern() {
        return this.pattern;
    }

    public final void setPattern(@NotNull String pattern) {
        this.pattern = pattern;
    }

    @NotNull
    public final String getPatternError() {
        return this.patternError;
    }

    public final void setPatternError(@NotNull String patternError) {
        this.patternError = patternError;
    }

    @NotNull
    public final Map<String, Schema> getProperties() {
        return this.properties;
    }

    public final void setProperties(@NotNull Map<String, Schema> properties) {
        this.properties = properties;
    }

    @NotNull
    public final Map<String, Schema> getAdditionalPropertiesDetails() {
        return this.additionalPropertiesDetails;
    }

    public final void setAdditionalPropertiesDetails(@NotNull Map<String, Schema> additionalPropertiesDetails) {
        this.additionalPropertiesDetails = additionalPropertiesDetails;
    }

    public final boolean isMandatory() {
        return this.isMandatory;
    }

    public final void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public final void setKey(@NotNull String key) {
        this.key = key;
    }

    @NotNull
    public final String getValueString() {
        return this.valueString;
    }

    public final void setValueString(@NotNull String valueString) {
        this.valueString = valueString;
    }

    @NotNull
    public final ArrayList<String> getValueArray() {
        // Returns the live list, not a copy; changes through it show up in this object.
        return this.valueArray;
    }

    public final void setValueArray(@NotNull ArrayList<String> valueArray) {
        this.valueArray = valueArray;
    }

    public final boolean getValueBoolean() {
        return this.valueBoolean;
    }

    public final void setValueBoolean(boolean valueBoolean) {
        this.valueBoolean = valueBoolean;
    }

    @Override
    @NotNull
    public String toString() {
        // Uses the same no-separator format as Schema.toString and prints nested Schema nodes in
        // properties through that method. pattern, patternError and additionalPropertiesDetails
        // are left out.
        return "`schema`:  " + this.schema + "id:  " + this.id + "required:  " + this.required + "title:  " + this.title + "description:  " + this.description + "type:  " + this.type + "`default`:  " + this.default_ + "`additionalItems`:  " + this.additionalItems + "additionalProperties:  " + this.additionalProperties + "format:  " + this.format + "`enum`:  " + this.enum_ + "properties :  " + this.properties + "isMandatory:  " + this.isMandatory + "key:  " + this.key + "valueString:  " + this.valueString + "valueArray:  " + this.valueArray + "valueBoolean:  " + this.valueBoolean;
    }
}

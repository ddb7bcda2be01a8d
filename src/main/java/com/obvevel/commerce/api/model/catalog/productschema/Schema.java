/*
 * Holds one node of a product-attribute schema that Gson reads from JSON, with each annotated
 * field bound to the JSON key named in its SerializedName. Because Gson builds instances through
 * the public no-arg constructor, any key missing from the JSON keeps the field's initializer
 * value. Fields without an annotation are still read and written by Gson under their own field
 * names. Nodes nest in three ways: properties maps keys to child Schema nodes, items holds a
 * TempSchema whose maps lead back to Schema nodes, and metadata holds Metadata entries that nest
 * further Metadata. deepCopy clones the whole tree by a Gson round trip, and getDisplayTitle and
 * appendSymbolToValueString format values for display.
 */
package com.obvevel.commerce.api.model.catalog.productschema;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Java serialization of a Schema also walks items, metadata and properties, which is why
 * TempSchema and Metadata implement Serializable too.
 */
public final class Schema implements Serializable {

    @SerializedName("$schema")
    @NotNull
    private String schema = "";

    @SerializedName("$id")
    @NotNull
    private String id = "";

    /**
     * Starts as Kotlin's shared read-only empty list, so adding to it throws
     * UnsupportedOperationException; setRequired or a JSON "required" array replaces it with a
     * list that can change.
     */
    @SerializedName("required")
    @NotNull
    private List<String> required = EmptyList.INSTANCE;

    @SerializedName("title")
    @NotNull
    private String title = "";

    @SerializedName("description")
    @NotNull
    private String description = "";

    @SerializedName("type")
    @NotNull
    private String type = "";

    @SerializedName("additionalItems")
    private boolean additionalItems;

    @SerializedName("additionalProperties")
    private boolean additionalProperties;

    @SerializedName("format")
    @NotNull
    private String format = "";

    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a String, a Double for any
     * number (Gson's default number handling), a Boolean, a List or a map. It stays null when the
     * key is absent.
     */
    @SerializedName("default")
    @Nullable
    private Object default_;

    /**
     * Each Schema gets its own TempSchema, so getItems never returns null and two nodes never
     * share one items object unless setItems makes them.
     */
    @SerializedName("items")
    @NotNull
    private TempSchema items = new TempSchema();

    @SerializedName("enum")
    @NotNull
    private ArrayList<String> enum_ = new ArrayList<>();

    @SerializedName("children")
    @NotNull
    private ArrayList<String> children = new ArrayList<>();

    @SerializedName("metaData")
    @NotNull
    private ArrayList<Metadata> metadata = new ArrayList<>();

    /**
     * A boxed Integer, so it is null when the JSON has no "priority" key, unlike
     * Metadata.priority, which falls back to 0.
     */
    @SerializedName("priority")
    @Nullable
    private Integer priority;

    /**
     * Defaults to true, so only an explicit false in the JSON turns it off.
     */
    @SerializedName("isCaptureFromSeller")
    private boolean isCaptureFromSeller = true;

    @SerializedName("widgetType")
    @NotNull
    private String widgetType = "";

    @SerializedName("displayable")
    private boolean displayable;

    /**
     * Starts as Kotlin's read-only empty map, so putting into it throws
     * UnsupportedOperationException; replace it through setProperties instead.
     */
    @SerializedName("properties")
    @NotNull
    private Map<String, Schema> properties = MapsKt.emptyMap();

    /**
     * Has no annotation, so Gson maps it to a JSON key literally named "isMandatory";
     * getDisplayTitle reads it to mark the title.
     */
    private boolean isMandatory;

    /**
     * The length limits start at -1, so a value of -1 after parsing shows the JSON left the key
     * out, which keeps it apart from a real limit of 0.
     */
    @SerializedName("maxLength")
    private int maxLength = -1;

    @SerializedName("minLength")
    private int minLength = -1;

    @SerializedName("pattern")
    @NotNull
    private String pattern = "";

    @SerializedName("patternError")
    @NotNull
    private String patternError = "";

    @SerializedName("defaultErrorMessage")
    @NotNull
    private String defaultErrorMessage = "";

    @SerializedName("maxLengthError")
    @NotNull
    private String maxLengthError = "";

    @SerializedName("minLengthError")
    @NotNull
    private String minLengthError = "";

    @SerializedName("clientMinLengthError")
    @NotNull
    private String clientMinLengthError = "";

    @SerializedName("clientMaxLengthError")
    @NotNull
    private String clientMaxLengthError = "";

    @SerializedName("clientPatternError")
    @NotNull
    private String clientPatternError = "";

    @SerializedName("clientPattern")
    @NotNull
    private String clientPattern = "";

    /**
     * Follows the same -1 convention as the length limits, but as doubles, so a JSON key that is
     * present overwrites -1.0 with its parsed number.
     */
    @SerializedName("minimum")
    private double minimum = -1.0d;

    @SerializedName("maximum")
    private double maximum = -1.0d;

    @SerializedName("clientMaxLength")
    private int clientMaxLength = -1;

    @SerializedName("clientMinLength")
    private int clientMinLength = -1;

    @SerializedName("helpText")
    @NotNull
    private String helpText = "";

    /**
     * Also starts at -1 and keeps it when "minItems" is absent.
     */
    @SerializedName("minItems")
    private int minItems = -1;

    @SerializedName("valueError")
    @NotNull
    private String valueError = "";

    @SerializedName("valueString")
    @NotNull
    private String valueString = "";

    /**
     * Has no annotation and starts at 0; Gson reads and writes it under the name "itemSelected".
     */
    private int itemSelected;

    /**
     * Takes the literal "NONE" when the JSON omits "displayToBuyerAt", rather than the empty
     * string the other text fields use.
     */
    @SerializedName("displayToBuyerAt")
    @NotNull
    private String displayToBuyerAt = "NONE";

    /**
     * key, valueArray, valueBoolean and toolTipText carry no annotation, but they are not
     * transient, so Gson writes them under their field names and deepCopy carries them over.
     */
    @NotNull
    private String key = "";

    @NotNull
    private ArrayList<String> valueArray = new ArrayList<>();

    @SerializedName("additionalWidget")
    @NotNull
    private String additionalWidget = "";

    private boolean valueBoolean;

    /**
     * The only nullable String field. It stays null until setToolTipText runs or a "toolTipText"
     * key is parsed.
     */
    @Nullable
    private String toolTipText;

    public Schema() {
    }

    public final int getItemSelected() {
        return this.itemSelected;
    }

    public final void setItemSelected(int itemSelected) {
        this.itemSelected = itemSelected;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public final void setKey(@NotNull String key) {
        this.key = key;
    }

    @NotNull
    public final ArrayList<String> getValueArray() {
        // Returns the live list rather than a copy, so a caller that adds to it changes this
        // schema's state directly.
        return this.valueArray;
    }

    public final void setValueArray(@NotNull ArrayList<String> valueArray) {
        this.valueArray = valueArray;
    }

    public final boolean isCaptureFromSeller() {
        return this.isCaptureFromSeller;
    }

    public final void setCaptureFromSeller(boolean isCaptureFromSeller) {
        this.isCaptureFromSeller = isCaptureFromSeller;
    }

    @NotNull
    public final Map<String, Schema> getProperties() {
        return this.properties;
    }

    public final void setProperties(@NotNull Map<String, Schema> properties) {
        this.properties = properties;
    }

    public final boolean isMandatory() {
        return this.isMandatory;
    }

    public final void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    @NotNull
    public final String getValueString() {
        return this.valueString;
    }

    public final void setValueString(@NotNull String valueString) {
        this.valueString = valueString;
    }

    public final boolean getValueBoolean() {
        return this.valueBoolean;
    }

    public final void setValueBoolean(boolean valueBoolean) {
        this.valueBoolean = valueBoolean;
    }

    /**
     * Appends " *" to a required field's title: with title "Brand" and isMandatory true the result
     * is "Brand *"; with isMandatory false it is "Brand". Any other title text passes through
     * unchanged.
     */
    @NotNull
    public final String getDisplayTitle() {
        if (this.isMandatory) {
            return this.title + " *";
        }
        return this.title;
    }

    @Nullable
    public final String getToolTipText() {
        return this.toolTipText;
    }

    public final void setToolTipText(@Nullable String toolTipText) {
        this.toolTipText = toolTipText;
    }

    @NotNull
    public final String getSchema() {
        return this.schema;
    }

    public final void setSchema(@NotNull String schema) {
        this.schema = schema;
    }

    @NotNull
    public final String getWidgetType() {
        return this.widgetType;
    }

    public final void setWidgetType(@NotNull String widgetType) {
        this.widgetType = widgetType;
    }

    public final boolean getDisplayable() {
        return this.displayable;
    }

    public final void setDisplayable(boolean displayable) {
        this.displayable = displayable;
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

    @Nullable
    public final Object getDefault() {
        return this.default_;
    }

    public final void setDefault(@Nullable Object default_) {
        this.default_ = default_;
    }

    @NotNull
    public final TempSchema getItems() {
        return this.items;
    }

    public final void setItems(@NotNull TempSchema items) {
        this.items = items;
    }

    @NotNull
    public final ArrayList<String> getEnum() {
        return this.enum_;
    }

    public final void setEnum(@NotNull ArrayList<String> enum_) {
        this.enum_ = enum_;
    }

    @NotNull
    public final ArrayList<String> getChildren() {
        return this.children;
    }

    public final void setChildren(@NotNull ArrayList<String> children) {
        this.children = children;
    }

    @NotNull
    public final ArrayList<Metadata> getMetadata() {
        return this.metadata;
    }

    public final void setMetadata(@NotNull ArrayList<Metadata> metadata) {
        this.metadata = metadata;
    }

    @Nullable
    public final Integer getPriority() {
        return this.priority;
    }

    public final void setPriority(@Nullable Integer priority) {
        this.priority = priority;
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
    public final String getDefaultErrorMessage() {
        return this.defaultErrorMessage;
    }

    public final void setDefaultErrorMessage(@NotNull String defaultErrorMessage) {
        this.defaultErrorMessage = defaultErrorMessage;
    }

    @NotNull
    public final String getMaxLengthError() {
        return this.maxLengthError;
    }

    public final void setMaxLengthError(@NotNull String maxLengthError) {
        this.maxLengthError = maxLengthError;
    }

    @NotNull
    public final String getMinLengthError() {
        return this.minLengthError;
    }

    public final void setMinLengthError(@NotNull String minLengthError) {
        this.minLengthError = minLengthError;
    }

    public final int getMaxLength() {
        return this.maxLength;
    }

    public final void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public final int getMinLength() {
        return this.minLength;
    }

    public final void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public final int getClientMaxLength() {
        return this.clientMaxLength;
    }

    public final void setClientMaxLength(int clientMaxLength) {
        this.clientMaxLength = clientMaxLength;
    }

    public final int getClientMinLength() {
        return this.clientMinLength;
    }

    public final void setClientMinLength(int clientMinLength) {
        this.clientMinLength = clientMinLength;
    }

    @NotNull
    public final String getClientPattern() {
        return this.clientPattern;
    }

    public final void setClientPattern(@NotNull String clientPattern) {
        this.clientPattern = clientPattern;
    }

    @NotNull
    public final String getClientPatternError() {
        return this.clientPatternError;
    }

    public final void setClientPatternError(@NotNull String clientPatternError) {
        this.clientPatternError = clientPatternError;
    }

    @NotNull
    public final String getClientMinLengthError() {
        return this.clientMinLengthError;
    }

    public final void setClientMinLengthError(@NotNull String clientMinLengthError) {
        this.clientMinLengthError = clientMinLengthError;
    }

    @NotNull
    public final String getClientMaxLengthError() {
        return this.clientMaxLengthError;
    }

    public final void setClientMaxLengthError(@NotNull String clientMaxLengthError) {
        this.clientMaxLengthError = clientMaxLengthError;
    }

    public final double getMaximum() {
        return this.maximum;
    }

    public final void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public final double getMinimum() {
        return this.minimum;
    }

    public final void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    @NotNull
    public final String getHelpText() {
        return this.helpText;
    }

    public final void setHelpText(@NotNull String helpText) {
        this.helpText = helpText;
    }

    public final int getMinItems() {
        return this.minItems;
    }

    public final void setMinItems(int minItems) {
        this.minItems = minItems;
    }

    @NotNull
    public final String getValueError() {
        return this.valueError;
    }

    public final void setValueError(@NotNull String valueError) {
        this.valueError = valueError;
    }

    @NotNull
    public final String getDisplayToBuyerAt() {
        return this.displayToBuyerAt;
    }

    public final void setDisplayToBuyerAt(@NotNull String displayToBuyerAt) {
        this.displayToBuyerAt = displayToBuyerAt;
    }

    @NotNull
    public final String getAdditionalWidget() {
        return this.additionalWidget;
    }

    public final void setAdditionalWidget(@NotNull String additionalWidget) {
        this.additionalWidget = additionalWidget;
    }

    @Override
    @NotNull
    public String toString() {
        // Joins label/value pairs with no separator between one pair's value and the next label.
        // Nested nodes in properties print through this same method, and items prints through
        // TempSchema.toString. Metadata entries show Object's default form, since Metadata defines
        // no toString. The validation fields (length limits, patterns, error texts, minimum,
        // maximum), default_, helpText, displayToBuyerAt, additionalWidget, itemSelected and
        // toolTipText are left out.
        return "`schema`:  " + this.schema + "id:  " + this.id + "required:  " + this.required + "title:  " + this.title + "description:  " + this.description + "type:  " + this.type + "`additionalItems`:  " + this.additionalItems + "additionalProperties:  " + this.additionalProperties + "format:  " + this.format + "items:  " + this.items + "`enum`:  " + this.enum_ + "children:  " + this.children + "metadata:  " + this.metadata + "priority:  " + this.priority + "isCaptureFromSeller:  " + this.isCaptureFromSeller + "widgetType:  " + this.widgetType + "displayable:  " + this.displayable + "properties :  " + this.properties + "isMandatory:  " + this.isMandatory + "key:  " + this.key + "valueString:  " + this.valueString + "valueArray:  " + this.valueArray + "valueBoolean:  " + this.valueBoolean;
    }

    /**
     * Normalises a numeric text to a whole number followed by symbol. It reads no fields of this
     * schema, so it depends only on its arguments.
     */
    @NotNull
    public final String appendSymbolToValueString(@NotNull String value, char symbol) {
        // An empty value comes back as is, which keeps the empty string away from parseDouble.
        if (!(value.length() > 0)) {
            return value;
        }
        String valueOf = String.valueOf(symbol);
        // The result of StringsKt.removeSuffix, given the symbol as text, must parse as a number, or parseDouble
        // throws NumberFormatException.
        String stripped = StringsKt.removeSuffix(value, valueOf);
        StringBuilder sb = new StringBuilder();
        // The cast truncates toward zero. For symbol '%', "12.7%" becomes "12.7", then 12.7, then
        // 12, giving "12%". "5" has no suffix and gives "5%", and "-3.9%" gives "-3%". A parsed
        // value beyond the int range clamps to Integer.MIN_VALUE or Integer.MAX_VALUE.
        sb.append((int) Double.parseDouble(stripped));
        sb.append(symbol);
        return sb.toString();
    }

    /**
     * Serializes this node to JSON and parses it back, so the result and every nested Schema,
     * TempSchema and Metadata are new objects that share no mutable state with the source.
     */
    @NotNull
    public final Schema deepCopy() {
        // With default Gson settings, null fields such as default_ or toolTipText are left out of
        // the JSON, so the copy gets them from its constructor, which also yields null. A numeric
        // default_ comes back as a Double whatever its original type.
        String json = new Gson().toJson(this);
        return new Gson().fromJson(json, Schema.class);
    }

    /**
     * One metadata entry of a schema node, parsed by Gson under the same rules as Schema; its own
     * metaData list lets entries nest to any depth.
     */
    public static final class Metadata implements Serializable {

        @SerializedName("key")
        @NotNull
        private String key = "";

        @SerializedName("value")
        @NotNull
        private String value = "";

        @SerializedName("title")
        @NotNull
        private String title = "";

        @SerializedName("displayable")
        private boolean displayable;

        @SerializedName("parent")
        @NotNull
        private String parent = "";

        @SerializedName("format")
        @NotNull
        private String format = "";

        @SerializedName("code")
        @NotNull
        private String code = "";

        /**
         * A primitive int, so a missing "priority" key reads as 0, unlike Schema.priority, which
         * stays null.
         */
        @SerializedName("priority")
        private int priority;

        /**
         * Starts as Kotlin's shared read-only empty list; replace it through setMetadata rather
         * than adding to it.
         */
        @SerializedName("metaData")
        @NotNull
        private List<Metadata> metadata = EmptyList.INSTANCE;

        public Metadata() {
        }

        @NotNull
        public final String getKey() {
            return this.key;
        }

        public final void setKey(@NotNull String key) {
            this.key = key;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        public final void setValue(@NotNull String value) {
            this.value = value;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@NotNull String title) {
            this.title = title;
        }

        public final boolean getDisplayable() {
            return this.displayable;
        }

        public final void setDisplayable(boolean displayable) {
            this.displayable = displayable;
        }

        @NotNull
        public final String getParent() {
            return this.parent;
        }

        public final void setParent(@NotNull String parent) {
            this.parent = parent;
        }

        @NotNull
        public final String getFormat() {
            return this.format;
        }

        public final void setFormat(@NotNull String format) {
            this.format = format;
        }

        @NotNull
        public final String getCode() {
            return this.code;
        }

        public final void setCode(@NotNull String code) {
            this.code = code;
        }

        public final int getPriority() {
            return this.priority;
        }

        public final void setPriority(int priority) {
            this.priority = priority;
        }

        @NotNull
        public final List<Metadata> getMetadata() {
            return this.metadata;
        }

        public final void setMetadata(@NotNull List<Metadata> metadata) {
            this.metadata = metadata;
        }
    }
}

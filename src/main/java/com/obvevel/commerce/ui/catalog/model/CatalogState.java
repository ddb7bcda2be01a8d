/*
 * Holds the editable state of one catalog entry as public mutable fields with no methods, so
 * callers read and write the fields directly. Every @NotNull field starts non-null: strings start
 * empty, the maps, set and lists start empty, and state starts as a fresh ImageDraft. The three
 * @Nullable reference fields without an initializer start null.
 */
package com.obvevel.commerce.ui.catalog.model;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// UI state
public final class CatalogState {
    @NotNull
    public String brand = "";
    /** The variant's SKU id. */
    @NotNull
    public String title = "";
    /** The server id of a saved variant; empty for a new one. */
    @NotNull
    public String localId = "";
    @NotNull
    public String modelName = "";
    @NotNull
    public String category = "";
    @Nullable
    public String categoryName;
    @NotNull
    public String featuredImageKey = "";
    @NotNull
    public String description = "";
    /**
     * isSelected and isEnabled start as FALSE and TRUE but are boxed and nullable, so readers must
     * handle null if either is later set to it.
     */
    @Nullable
    public Boolean isSelected = Boolean.FALSE;
    @Nullable
    public Schema colorSchema;
    @Nullable
    public Schema sizeSchema;
    @Nullable
    public Boolean isEnabled = Boolean.TRUE;
    @NotNull
    public HashMap<String, ReviewError> reviewErrors = new HashMap<>();
    @NotNull
    public HashMap<String, Schema> schemasByKey = new HashMap<>();
    @NotNull
    public String colorCode = "";
    @NotNull
    public String colorName = "";
    /**
     * Each state gets its own ImageDraft, which carries its own random id separate from uuid.
     */
    @NotNull
    public ImageDraft state = new ImageDraft();
    @NotNull
    public HashSet<String> selectedKeys = new HashSet<>();
    @NotNull
    public HashMap<String, String> attributes = new HashMap<>();
    @NotNull
    public ArrayList<Schema> colorSchemas = new ArrayList<>();
    @NotNull
    public ArrayList<Schema> sizeSchemas = new ArrayList<>();
    /**
     * Generated once per instance, so two states differ here even when every other field matches;
     * equals is not overridden, so instances compare by identity.
     */
    @NotNull
    public String uuid = UUID.randomUUID().toString();
}

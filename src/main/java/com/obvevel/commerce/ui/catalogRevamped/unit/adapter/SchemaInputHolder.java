/*
 * Keeps one nested schema field's state for a row: its Schema, the row position and the
 * VariantItemListener to notify. Its text watcher stores each edit as the schema's valueString and
 * reports the row position only when the field is mandatory or now holds text. Two further handler
 * objects are built from this instance in the constructor.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.ui.catalog.ItemClickHandler;
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SchemaInputHolder {

    /**
     * Not final, and the watcher reads it on every edit, so assigning a new schema redirects where
     * later text is stored.
     */
    @NotNull
    public Schema schema;

    @NotNull
    public final CatalogVariantAdapter.VariantItemListener listener;

    public final int position;

    @NotNull
    public final TextWatcher textWatcher;

    @NotNull
    public ItemClickHandler itemClickHandler;

    @NotNull
    public androidx.camera.camera2.interop.d callbackDispatcher;

    public SchemaInputHolder(@NotNull Schema schema, @NotNull CatalogVariantAdapter.VariantItemListener listener, int position) {
        this.schema = schema;
        this.listener = listener;
        this.position = position;
        this.textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
                SchemaInputHolder.this.schema.setValueString(String.valueOf(editable));
                // An optional field cleared to empty stays silent, while a mandatory one reports
                // even when empty, e.g. clearing an optional "blue" sends nothing.
                if (SchemaInputHolder.this.schema.isMandatory() || SchemaInputHolder.this.schema.getValueString().length() > 0) {
                    SchemaInputHolder.this.listener.onPositionChanged(SchemaInputHolder.this.position);
                }
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

            }
        };
        this.itemClickHandler = new ItemClickHandler(this, 1);
        this.callbackDispatcher = new androidx.camera.camera2.interop.d(this, 7);
    }

    /**
     * Callback for a multi-select result, carrying the picked items, their names and the schema
     * name they belong to.
     */
    public interface OnValuesSelectedListener {
        void onValuesSelected(@NotNull List<ProductMultiselectBottomSheet.MultiSelectData> selectedItems,
                              @NotNull ArrayList<String> selectedNames,
                              @NotNull String schemaName);
    }
}

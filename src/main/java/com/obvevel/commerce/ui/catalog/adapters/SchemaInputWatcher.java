/*
 * Keeps one product-schema field in sync with its input views and reports edits for a row
 * position. The TextWatcher copies typed text into the schema, and the item-selected listener maps
 * a dropdown index to one of the schema's enum values. Both read the outer schema field when an
 * event arrives and call the shared listener with the stored position.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SchemaInputWatcher {

    /**
     * Not final: both inner listeners read this field at event time, so assigning a new schema
     * redirects later edits to it.
     */
    @NotNull
    public Schema schema;

    @NotNull
    public final CatalogSkuAdapter.ItemEventListener listener;

    public final int position;

    @NotNull
    public final ValueTextWatcher textWatcher;
    @NotNull
    public ItemSelectedListener itemSelectedListener;

    public SchemaInputWatcher(@NotNull Schema schema, @NotNull CatalogSkuAdapter.ItemEventListener listener, int position) {
        this.schema = schema;
        this.listener = listener;
        this.position = position;

        textWatcher = new ValueTextWatcher();


        itemSelectedListener = new ItemSelectedListener();
    }
    public final class ValueTextWatcher implements TextWatcher {

        @Override
        public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void afterTextChanged(@Nullable Editable s) {
            schema.setValueString(String.valueOf(s));
            // Only mandatory fields report typed edits to the listener; optional fields update the
            // schema without notice.
            if (schema.isMandatory()) {
                listener.onItemEdited(SchemaInputWatcher.this.position);
            }
        }
    }

    public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public final void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {

            schema.setItemSelected(position);
            // Index 0 clears the value, so a return to the empty choice leaves no stale enum value
            // behind.
            if (position == 0) {
                schema.setValueString("");
            }
            schema.setItemSelected(position);
            // Index 0 is the empty choice, so enum values start at index 1
            if (schema.getItemSelected() > 0 && schema.getEnum().size() > 0) {
                schema.setValueString(schema.getEnum().get(schema.getItemSelected() - 1));
            }
            listener.onItemEdited(SchemaInputWatcher.this.position);
        }

        @Override
        public final void onNothingSelected(@Nullable AdapterView<?> parent) {
            // No selection still notifies the listener but leaves the schema unchanged.
            listener.onItemEdited(SchemaInputWatcher.this.position);
        }
    }
}

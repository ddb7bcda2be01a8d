/*
 * Passes a multi-select result from a schema field row to the listener held by its
 * SchemaInputHolder. On the way it adds the schema key, the multi-select view and the adapter's
 * mode. Beyond these four references fixed at construction, it keeps no state.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.view.selection.ProductMultiSelectView;
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MultiSelectListener implements SchemaInputHolder.OnValuesSelectedListener {
    public final SchemaInputHolder sheet;
    public final Schema schema;
    public final ProductMultiSelectView view;
    public final SchemaFieldAdapter adapter;

    @Override
    public final void onValuesSelected(@NotNull List<ProductMultiselectBottomSheet.MultiSelectData> dataList, @NotNull ArrayList<String> selectedValues, @NotNull String modifiedText) {
        // The mode is read from the adapter at call time, but it is final, so it matches the value
        // at bind.
        this.sheet.listener.onMultiselectRequested(dataList, selectedValues, modifiedText, this.schema.getKey(), this.view, this.adapter.mode);
    }

    public MultiSelectListener(SchemaInputHolder schemaInputHolder, Schema schema, ProductMultiSelectView productMultiSelectView, SchemaFieldAdapter schemaFieldAdapter) {
        this.sheet = schemaInputHolder;
        this.schema = schema;
        this.view = productMultiSelectView;
        this.adapter = schemaFieldAdapter;
    }
}

package com.obvevel.commerce.ui.catalog.adapters;

import android.view.View;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.view.MeasureUomView;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Called by a measure view when its value or unit changes. It writes the view's state back into
 * the adapter's schemas, then notifies the item listener.
 */
public final class SchemaChangeListener implements ViewActionListener {
    public final int $position;
    public final MeasureUomView $this_apply;
    public final Schema $this_renderSchemaView;
    public final SchemaAdapter this$0;

    public SchemaChangeListener(Schema schema, MeasureUomView measureUomView, SchemaAdapter schemaAdapter, int i) {
        this.$this_renderSchemaView = schema;
        this.$this_apply = measureUomView;
        this.this$0 = schemaAdapter;
        this.$position = i;
    }

    @Override // com.obvevel.commerce.view.listener.ViewActionListener
    public final void onViewDeselected(@NotNull View view) {
    }

    @Override // com.obvevel.commerce.view.listener.ViewActionListener
    public final void onViewSelected(@NotNull View view) {
        // The measure value is stored first and the unit schema second, so the listener notified
        // last sees both.
        this.$this_renderSchemaView.setValueString(this.$this_apply.getModifiedValue());
        ArrayList<Schema> arrayList = this.this$0.schemas;
        Schema schema = this.$this_renderSchemaView;
        Iterator<Schema> it = arrayList.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (ch.qos.logback.core.net.ssl.f.g(((Schema) next).getKey(), schema.getAdditionalWidget())) {
                break;
            }
        }
        Schema schema2 = (Schema) next;
        // When no unit schema is found, only the measure value is updated.
        if (schema2 != null) {
            MeasureUomView measureUomView = this.$this_apply;
            schema2.setItemSelected(measureUomView.getSelectedDropDownIndex().getFirst().intValue());
            schema2.setValueString(measureUomView.getSelectedDropDownIndex().getSecond());
        }
        // Reports the adapter position captured when the row was bound.
        this.this$0.listener.onItemEdited(this.$position);
    }
}

/*
 * Writes a measure view's edits back into its schema and into the companion unit schema named by
 * additionalWidget, then notifies the adapter's item event listener with the row position. Only
 * selection events act; onViewDeselected does nothing.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.View;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.view.MeasureUomView;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class SchemaChangeListener implements ViewActionListener {
    public final int position;
    public final MeasureUomView measureView;
    public final Schema schema;
    public final SchemaAdapter adapter;

    public SchemaChangeListener(Schema schema, MeasureUomView measureView, SchemaAdapter adapter, int position) {
        this.schema = schema;
        this.measureView = measureView;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // com.obvevel.commerce.view.listener.ViewActionListener
    public final void onViewDeselected(@NotNull View view) {
    }

    @Override // com.obvevel.commerce.view.listener.ViewActionListener
    public final void onViewSelected(@NotNull View view) {
        // The measured value is stored before the unit lookup, so it is kept even when no unit
        // schema matches.
        this.schema.setValueString(this.measureView.getModifiedValue());
        Iterator<Schema> it = this.adapter.schemas.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (ch.qos.logback.core.net.ssl.f.g(((Schema) next).getKey(), this.schema.getAdditionalWidget())) {
                break;
            }
        }
        Schema unitSchema = (Schema) next;
        if (unitSchema != null) {
            // getSelectedDropDownIndex yields a pair: its first part, the chosen index, is stored
            // as itemSelected, and its second, the chosen text, becomes the unit's value string.
            unitSchema.setItemSelected(((Number) this.measureView.getSelectedDropDownIndex().getFirst()).intValue());
            unitSchema.setValueString((String) this.measureView.getSelectedDropDownIndex().getSecond());
        }
        // position is the row index captured at bind time, not the adapter's mode.
        this.adapter.listener.onItemEdited(this.position);
    }
}

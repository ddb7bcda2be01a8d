/*
 * Reacts to an edit in a measure-with-unit field. It stores the typed value in the field's schema
 * and copies the chosen dropdown entry into the schema named by additionalWidget. It then reports
 * the row position to the adapter's change listener. It holds the schema, view, adapter and
 * position captured when the row was bound.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import android.view.View;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.view.MeasureUomView;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class MeasureValueListener implements ViewActionListener {
    public final Schema schema;
    public final MeasureUomView measureView;
    public final SchemaFieldAdapter adapter;
    public final int position;

    @Override
    public final void onViewSelected(@NotNull View view) {
        Object obj;
        this.schema.setValueString(this.measureView.getModifiedValue());
        // Linear search over the adapter's current schemas, where the first match wins and no
        // match leaves obj null, so the unit step is skipped.
        Iterator<Schema> it = this.adapter.schemas.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (ch.qos.logback.core.net.ssl.f.g(((Schema) obj).getKey(), this.schema.getAdditionalWidget())) {
                    break;
                }
            }
        }
        Schema schema = (Schema) obj;
        if (schema != null) {
            MeasureUomView measureUomView = this.measureView;
            // The selection pair is read separately for each call. Its first part gives the
            // selected index and its second part the value string, so the unit schema's index and
            // value are set together.
            schema.setItemSelected(measureUomView.getSelectedDropDownIndex().getFirst().intValue());
            schema.setValueString(measureUomView.getSelectedDropDownIndex().getSecond());
        }
        this.adapter.changeListener.onPositionChanged(this.position);
    }

    @Override
    public final void onViewDeselected(@NotNull View view) {
    }

    public MeasureValueListener(Schema schema, MeasureUomView measureUomView, SchemaFieldAdapter schemaFieldAdapter, int i) {
        this.schema = schema;
        this.measureView = measureUomView;
        this.adapter = schemaFieldAdapter;
        this.position = i;
    }
}

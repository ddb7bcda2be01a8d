/*
 * Handles a selection made in a ProductSpinner inside a catalog variant row. It finds the color
 * schema whose key matches the spinner's schema key and stores the selected item as that schema's
 * value. It then writes the state's color schema list back into the variant at the holder's
 * current adapter position. If an item listener is set, it reports that position to it.
 * Deselection does nothing.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.ui.catalog.model.CatalogState;
import com.obvevel.commerce.view.listener.ViewActionListener;
import com.obvevel.commerce.view.selection.ProductSpinner;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class SpinnerSelectionListener implements ViewActionListener {
    public final CatalogState catalog;
    public final CatalogVariantAdapter adapter;
    public final CatalogVariantAdapter.VariantViewHolder callback;

    @Override
    public final void onViewSelected(@NotNull View view) {
        Schema schema = null;
        // Views other than ProductSpinner, and spinners whose key matches no color schema, cause
        // no change at all.
        if (view instanceof ProductSpinner) {
            Iterator<Schema> it = this.catalog.colorSchemas.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Schema next = it.next();
                if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), ((ProductSpinner) view).getSchemaKey())) {
                    schema = next;
                    break;
                }
            }
            Schema matchedSchema = schema;
            if (matchedSchema != null) {
                CatalogVariantAdapter catalogVariantAdapter = this.adapter;
                RecyclerView.ViewHolder viewHolder = this.callback;
                CatalogState variant = this.catalog;
                ProductSpinner productSpinner = (ProductSpinner) view;
                String selectedItem = productSpinner.getSelectedItem();
                if (selectedItem == null) {
                    // An empty selection is stored as an empty string rather than null.
                    selectedItem = "";
                }
                matchedSchema.setValueString(selectedItem);
                // The same list reference is assigned, so after this line the variant and this
                // CatalogState share one list.
                catalogVariantAdapter.variants.get(viewHolder.getAdapterPosition()).colorSchemas = variant.colorSchemas;
                CatalogVariantAdapter.VariantItemListener variantItemListener = catalogVariantAdapter.itemListener;
                if (variantItemListener != null) {
                    // The position is read again from the holder, so it reflects any move since
                    // the row was bound.
                    variantItemListener.onPositionChanged(viewHolder.getAdapterPosition());
                }
            }
        }
    }

    @Override
    public final void onViewDeselected(@NotNull View view) {
    }

    public SpinnerSelectionListener(CatalogState catalogState, CatalogVariantAdapter variantAdapter, CatalogVariantAdapter.VariantViewHolder holder) {
        this.catalog = catalogState;
        this.adapter = variantAdapter;
        this.callback = holder;
    }
}

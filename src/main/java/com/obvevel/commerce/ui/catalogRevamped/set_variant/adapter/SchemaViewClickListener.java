/*
 * Selection handler that writes a spinner's choice into the extra schema of one SetVariant whose
 * key f.g accepts together with the spinner's schema key. It then reports the adapter's overall
 * row validity to changeListener, when one is set.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.View;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel.SetVariant;
import com.obvevel.commerce.view.listener.ViewActionListener;
import com.obvevel.commerce.view.selection.ProductSpinner;

import org.jetbrains.annotations.NotNull;

public final class SchemaViewClickListener implements ViewActionListener {
    public final SetVariant setVariant;
    public final SetVariantDetailsAdapter adapter;

    public SchemaViewClickListener(SetVariant setVariant, SetVariantDetailsAdapter adapter) {
        this.setVariant = setVariant;
        this.adapter = adapter;
    }

    @Override
    public void onViewSelected(@NotNull View view) {
        // Views other than ProductSpinner skip the update but still trigger the validity report
        // below.
        if (view instanceof ProductSpinner) {
            Schema schema = null;
            // Only the first schema for which f.g returns true is used; with no such schema
            // nothing is written.
            for (Schema potential : setVariant.extraSchemas) {
                if (ch.qos.logback.core.net.ssl.f.g(potential.getKey(), ((ProductSpinner) view).getSchemaKey())) {
                    schema = potential;
                    break;
                }
            }
            if (schema != null) {
                schema.setValueString(((ProductSpinner) view).getSelectedItem());
            }
        }
        if (adapter.changeListener != null) {
            adapter.changeListener.onExpandToggled(adapter.allRowsValid());
        }
    }

    @Override
    public void onViewDeselected(@NotNull View view) {

    }
}

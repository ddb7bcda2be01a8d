/*
 * Passes spinner selection events back to a ProductDropDownSpinner. Each selection hands the
 * parent view to its dataModifiedListener, if one is set, and then hides the parent's error line.
 */
package com.obvevel.commerce.view.selection;

import android.view.View;
import android.widget.AdapterView;

import com.obvevel.commerce.view.listener.ViewActionListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductSpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final ProductDropDownSpinner parent;

    public ProductSpinnerItemListener(ProductDropDownSpinner dropDownSpinner) {
        this.parent = dropDownSpinner;
    }

    @Override
    public final void onItemSelected(@NotNull AdapterView<?> adapterView, @Nullable View view, int position, long id) {
        ViewActionListener dataModifiedListener = this.parent.getDataModifiedListener();
        if (dataModifiedListener != null) {
            dataModifiedListener.onViewSelected(this.parent);
        }
        // Runs even without a listener, so any selection clears an error that is showing.
        this.parent.updateErrorView(false);
    }

    @Override
    public final void onNothingSelected(@NotNull AdapterView<?> parent2) {
    }
}

/*
 * Spinner listener that re-runs the sheet's submit check each time a designation is selected,
 * which can enable or disable the save button.
 */
package com.obvevel.commerce.ui.manageteams;

import android.view.View;
import android.widget.AdapterView;

import org.jetbrains.annotations.Nullable;

public final class DesignationSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final AddOrEditUserBottomSheet dialog;

    @Override
    public final void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
        dialog.updateSubmitState();
    }

    /**
     * Nothing is re-checked here, so the button keeps its last state.
     */
    @Override
    public final void onNothingSelected(@Nullable AdapterView<?> parent) {
    }

    public DesignationSpinnerListener(AddOrEditUserBottomSheet dialog) {
        this.dialog = dialog;
    }
}

/*
 * Reacts to radio group changes; for id 1 it keeps the search header's grid or list mode in sync
 * and notifies its listener only on a real change.
 */
package com.payu.ui.view.fragments;

import android.widget.RadioGroup;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.plp.adapter.SearchHeaderAdapter;

// Radio group listeners; the id selects the owner and action.
public final class GridListToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final int a;

    public final Object b;

    public GridListToggleListener(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.a) {
            case 1: {
                // The list/grid toggle of the search header.
                SearchHeaderAdapter adapter = (SearchHeaderAdapter) this.b;
                // Any checked button other than radioGrid, the list button included, means list
                // mode.
                boolean grid = checkedId == R.id.radioGrid;
                // Comparing with the stored mode stops the listener from firing again when the
                // state does not change.
                if (grid != adapter.isGridView) {
                    adapter.isGridView = grid;
                    adapter.listener.listToggle(grid);
                }
                return;
            }
            default:
                return;
        }
    }
}

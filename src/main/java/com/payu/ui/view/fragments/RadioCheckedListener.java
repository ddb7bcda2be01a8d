package com.payu.ui.view.fragments;

import android.widget.RadioGroup;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.plp.adapter.SearchHeaderAdapter;

/**
 * Radio-group listener that either forwards the checked change to a {@link CardFragment} or
 * toggles grid/list mode on a {@link SearchHeaderAdapter}, depending on its selector.
 */
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    // Generic owner (CardFragment / SearchHeaderAdapter); type depends on selector.
    public final int selector;

    public final Object owner;

    public RadioCheckedListener(Object owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Selector 0 requires the owner to be a CardFragment. Any other value requires a
        // SearchHeaderAdapter. A mismatched owner makes the cast throw ClassCastException.
        if (selector == 0) {
            CardFragment.onRadioCheckedChanged((CardFragment) owner, group, checkedId);
        } else {
            SearchHeaderAdapter adapter = (SearchHeaderAdapter) owner;
            // Grid mode is on only when the grid radio is checked. The adapter's listener is told
            // before isGridView is updated.
            adapter.listener.listToggle(checkedId == R.id.radioGrid);
            adapter.isGridView = (checkedId == R.id.radioGrid);
        }
    }
}

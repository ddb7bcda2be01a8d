package com.obvevel.commerce.ui;

import android.widget.CompoundButton;

import com.obvevel.commerce.databinding.TermsConditionDialogBinding;
import com.obvevel.commerce.view.SolvProductCardGridView;

/**
 * Check change listener which performs the action picked by the action type
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Complex object to deposit event check changes on
     */
    public final Object object;

    /**
     * Action type: 0 - terms dialog binding, otherwise - product card grid view
     */
    public final int actionRec;

    /**
     * Constructor to receive the onCheckedChanging extras
     * @param obj the current class to invoke listeners on
     * @param action the action to perform on check change
     */
    public CheckedChangeListener(final Object obj, final int action) {
        this.actionRec = action;
        this.object = obj;
    }

    /**
     * Propagate the listener updates based on check changes
     * @param buttonView the view which was clicked
     * @param isChecked the new check state of the view
     */
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // 0 expects a TermsConditionDialogBinding, any other value a SolvProductCardGridView.
        switch (actionRec) {
            case 0:
                // If both T&C and Privacy policy are checked then accept button will be in enable state
                final TermsConditionDialogBinding tempView = (TermsConditionDialogBinding) object;
                // Both boxes are read instead of isChecked, so one listener can serve either box
                // and any toggle order gives the same result.
                tempView.btnAccept.setEnabled(tempView.checkBoxTerms.isChecked() &&
                        tempView.checkBoxLogisticsAndPayments.isChecked());
                break;
            default:
                // Pass the new check state of the product card to its listener
                final SolvProductCardGridView gridView = (SolvProductCardGridView) object;
                // With no card listener the new state is dropped.
                if (gridView.getOnGridCardClickListener() != null) {
                    gridView.getOnGridCardClickListener().onSelectionChanged(isChecked);
                }
        }
    }
}

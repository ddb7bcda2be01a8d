package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.view.View;

public final class SelectOrdersSecondClickHandler implements View.OnClickListener {
    public final int type;
    public final SelectOrdersBottomSheetFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        // No other value is tested, so types such as 1 or -1 both reach onConfirmClicked.
        switch (this.type) {
            case 0: {
                SelectOrdersBottomSheetFragment.onClearSelectionClicked(this.fragment, view);
                return;
            }
            default: {
                SelectOrdersBottomSheetFragment.onConfirmClicked(this.fragment, view);
                return;
            }
        }
    }
    
    public SelectOrdersSecondClickHandler(final SelectOrdersBottomSheetFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
}

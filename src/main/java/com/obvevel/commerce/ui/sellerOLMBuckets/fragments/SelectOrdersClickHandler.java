package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.view.View;

public final class SelectOrdersClickHandler implements View.OnClickListener {
    public final int type;
    public final SelectOrdersBottomSheetFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        // No other value is tested, so types such as 1 or -1 both reach onSelectAllClicked.
        switch (this.type) {
            case 0: {
                SelectOrdersBottomSheetFragment.onCloseClicked(this.fragment, view);
                return;
            }
            default: {
                SelectOrdersBottomSheetFragment.onSelectAllClicked(this.fragment, view);
                return;
            }
        }
    }
    
    public SelectOrdersClickHandler(final SelectOrdersBottomSheetFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
}

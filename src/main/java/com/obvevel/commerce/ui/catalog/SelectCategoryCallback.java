/*
 * Answers the network-error dialog shown by SelectCategoryActivity. Close finishes the activity.
 * The negative button retries loading categories if a network is now available, or otherwise shows
 * the same dialog again with a fresh callback. The positive button does nothing.
 */
package com.obvevel.commerce.ui.catalog;

import com.obvevel.commerce.R;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.DialogUtils;

public final class SelectCategoryCallback implements DialogUtils.DialogActionCallback {
    public final SelectCategoryActivity activity;

    public SelectCategoryCallback(SelectCategoryActivity selectCategoryActivity) {
        this.activity = selectCategoryActivity;
    }

    @Override
    public void onCloseClick() {
        this.activity.finish();
    }

    @Override
    public void onNegativeClick() {
        if (CommerceUtils.INSTANCE.isNetworkAvailable(this.activity)) {
            this.activity.getViewModel().fetchProductCategories();
        } else {
            SelectCategoryActivity activity = this.activity;
            DialogUtils.INSTANCE.showNetworkErrorDialog(activity, new SelectCategoryCallback(activity), activity.getString(R.string.close));
        }
    }

    @Override
    public void onPositiveClick() {
    }
}

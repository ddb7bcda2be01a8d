/*
 * Dialog callback for leaving the add-product screen: only the negative choice finishes the
 * activity, while close and positive keep it open.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit;

import com.obvevel.commerce.utils.DialogUtils;

public final class ActivityBackListener implements DialogUtils.DialogActionCallback {
    public final AddProductActivityRevamped activity;

    public ActivityBackListener(AddProductActivityRevamped addProductActivityRevamped) {
        this.activity = addProductActivityRevamped;
    }

    @Override
    public final void onCloseClick() {
    }

    @Override
    public final void onNegativeClick() {
        this.activity.finish();
    }

    @Override
    public final void onPositiveClick() {
    }

}

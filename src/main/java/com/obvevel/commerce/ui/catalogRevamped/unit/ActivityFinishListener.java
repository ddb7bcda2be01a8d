/*
 * Dialog callback that finishes the add-product activity on every action, whether close, negative
 * or positive, so the dialog always ends the screen.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit;

import com.obvevel.commerce.utils.DialogUtils;

public final class ActivityFinishListener implements DialogUtils.DialogActionCallback {
    public final AddProductActivityRevamped activity;

    public ActivityFinishListener(AddProductActivityRevamped addProductActivityRevamped) {
        this.activity = addProductActivityRevamped;
    }

    @Override
    public final void onCloseClick() {
        this.activity.finish();
    }

    @Override
    public final void onNegativeClick() {
        this.activity.finish();
    }

    @Override
    public final void onPositiveClick() {
        this.activity.finish();
    }

}

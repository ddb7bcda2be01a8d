/*
 * Closes the add-product activity whichever dialog button is pressed: the positive, negative and
 * close callbacks each call finish on the activity passed in at construction.
 */
package com.obvevel.commerce.ui.catalog;

import com.obvevel.commerce.utils.DialogUtils;

public final class AddProductExitListener implements DialogUtils.DialogActionCallback {

    public final AddProductActivity activity;
    public AddProductExitListener(AddProductActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onPositiveClick() {
        activity.finish();
    }

    @Override
    public final void onNegativeClick() {
        activity.finish();
    }

    @Override
    public final void onCloseClick() {
        activity.finish();
    }
}

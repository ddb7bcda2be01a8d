/*
 * Dialog action callback bound to one AddProductActivity. Only the negative action does anything:
 * it finishes the activity, while close and positive clicks are ignored.
 */
package com.obvevel.commerce.ui.catalog;

import com.obvevel.commerce.utils.DialogUtils;

public final class AddProductCallbacks implements DialogUtils.DialogActionCallback {
    public final AddProductActivity activity;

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

    public AddProductCallbacks(AddProductActivity addProductActivity) {
        this.activity = addProductActivity;
    }
}

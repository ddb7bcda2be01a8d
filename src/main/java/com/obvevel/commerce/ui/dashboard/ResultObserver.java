/*
 * Observes LiveData for WidgetLevelAllProductListActivity, with the constructor's id choosing the
 * handler. Id 0 passes a Resource to AddressListHandler. Any other id treats the value as a pin
 * code Resource and passes it to PinCodeResponseHandler.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

public final class ResultObserver implements Observer {
    public final int id;
    public final WidgetLevelAllProductListActivity activity;
    public ResultObserver(WidgetLevelAllProductListActivity item, int arg) {
        this.id = arg;
        this.activity = item;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                Resource it = (Resource) obj;
                it.handle(new WidgetLevelAllProductListActivity.AddressListHandler(this.activity));
                break;
            default:
                // Only the pin code path checks for null. A null result shows a "something went
                // wrong" snackbar on the activity's root view instead, while a null value at id 0
                // would throw when handle is called.
                Resource pinCodeResult = (Resource) obj;
                if (pinCodeResult != null) {
                    pinCodeResult.handle(new WidgetLevelAllProductListActivity.PinCodeResponseHandler(this.activity));
                } else {
                    BaseTransientBottomBar bar = SnackbarHelper.Companion.make(this.activity.binding.rootView, this.activity.getResources().getString(R.string.something_went_wrong), 0, null, true, null, 44);
                    if (bar != null) {
                        bar.show();
                    }
                }
                break;
        }
    }
}

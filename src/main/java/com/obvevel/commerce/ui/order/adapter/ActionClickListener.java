/*
 * Click handler whose behaviour is chosen by an int code. Code 0 shows a snackbar with the GST
 * tooltip text anchored to the clicked view, and every other code passes the view to
 * MyChipView.ignoreClick. The two shared instances let many views reuse one listener.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyChipView;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

public final class ActionClickListener implements View.OnClickListener {

    public static final ActionClickListener GST_TIP = new ActionClickListener(0);
    public static final ActionClickListener CHIP = new ActionClickListener(1);
    public final int action;
    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                BaseTransientBottomBar snackbar = SnackbarHelper.SnackbarBuilderHolder.make(v, v.getContext().getString(R.string.gst_tooltip_text), 0, null, false, null, 120);
                // A null result from the helper is skipped, so the click then shows nothing.
                if (snackbar != null) {
                    snackbar.show();
                }
                break;
            default:
                MyChipView.ignoreClick(v);
                break;
        }
    }
}

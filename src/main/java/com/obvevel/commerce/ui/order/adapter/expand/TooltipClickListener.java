/*
 * Click listener with two behaviours chosen by its mode: mode 0 shows an info snackbar holding the
 * GST tooltip text, and any other mode calls callOnClick on the clicked view. Two shared
 * instances, one per mode, are kept as static fields.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestOrderDetailFragment;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

public final class TooltipClickListener implements View.OnClickListener {
    /**
     * The instances hold only a final mode, so one of each can be set on many views.
     */
    public static final TooltipClickListener tooltipInstance = new TooltipClickListener(0);
    public static final TooltipClickListener manifestInstance = new TooltipClickListener(1);

    public final int mode;

    public TooltipClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The text is resolved through the clicked view's context, so it follows that
                // view's resources.
                Context context = view.getContext();
                String gsTTooltipText = context.getString(R.string.gst_tooltip_text);
                BaseTransientBottomBar build = SnackbarHelper.Companion.makeInfoSnackbar(view, gsTTooltipText, 0, null, false, null, 120);
                // Shown only when the helper returns a snackbar.
                if (build != null) {
                    build.show();
                }
                break;
            default:
                view.callOnClick();
                break;
        }
    }
}

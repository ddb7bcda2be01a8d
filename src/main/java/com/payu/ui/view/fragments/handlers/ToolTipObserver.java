/*
 * Shows an image tooltip for each non-null ToolTipModel emitted. It always uses the CVV tooltip
 * icon of an ExpiryCvvHandler in the given activity.
 */
package com.payu.ui.view.fragments.handlers;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.model.utils.ViewUtils;

public final class ToolTipObserver implements Observer {
    public final Activity activity;
    public final ExpiryCvvHandler handler;

    public ToolTipObserver(Activity activity, ExpiryCvvHandler expiryCvvHandler) {
        this.activity = activity;
        this.handler = expiryCvvHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        showToolTip(this.activity, this.handler, (ToolTipModel) obj);
    }

    private static void showToolTip(Activity activity, ExpiryCvvHandler expiryCvvHandler, ToolTipModel toolTipModel) {
        // A null emission shows nothing, and it does not hide any tooltip that is already showing.
        if (toolTipModel != null) {
            ViewUtils.INSTANCE.showImageToolTip(activity, expiryCvvHandler.cvvToolTip, null, toolTipModel);
        }
    }
}

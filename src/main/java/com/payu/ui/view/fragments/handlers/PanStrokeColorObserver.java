/*
 * Applies the PAN layout's stroke color each time the view model emits a color resource. While the
 * PAN field has focus, the emitted value is ignored and the configured primary color is used
 * instead.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.ColorRes;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ViewUtils;

public final class PanStrokeColorObserver implements Observer {
    public final PanInputHandler panInputHandler;
    public final Context context;

    public PanStrokeColorObserver(PanInputHandler panInputHandler, Context context) {
        this.panInputHandler = panInputHandler;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        updateStroke(this.panInputHandler, this.context, (Integer) obj);
    }

    /**
     * The field's focus is checked when the value arrives, so the same emission can produce
     * different colors depending on which field has focus.
     */
    private static void updateStroke(PanInputHandler panInputHandler, Context context, Integer num) {
        View panInput = panInputHandler.panInput;
        if (panInput != null && panInput.hasFocus()) {
            // A focused field uses the merchant's primary color
            ViewUtils instance = ViewUtils.INSTANCE;
            RelativeLayout panLayout = panInputHandler.panLayout;
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            BaseConfig config;
            String primaryColor;
            // If the API layer or config is missing, the primary color is passed as null together
            // with the default color resource.
            if (apiLayer != null && (config = apiLayer.getConfig()) != null) {
                primaryColor = config.getPrimaryColor();
            } else {
                primaryColor = null;
            }
            instance.updateStrokeColor(context, panLayout, primaryColor, ColorRes.one_payu_colorPrimary);
        } else {
            // Used when the field is not bound or has no focus. The emitted Integer is unboxed, so
            // it must not be null.
            ViewUtils.INSTANCE.updateStrokeColor(context, panInputHandler.panLayout, num.intValue());
        }
    }
}

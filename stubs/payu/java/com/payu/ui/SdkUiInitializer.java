// Stand-in for the PayU SDK holder com.payu.ui.SdkUiInitializer (not served): the API layer of the
// checkout that is open, if any.
package com.payu.ui;

import com.payu.base.models.BaseApiLayer;

public final class SdkUiInitializer {
    public static final SdkUiInitializer INSTANCE = new SdkUiInitializer();

    public static BaseApiLayer apiLayer;

    private SdkUiInitializer() {
    }

    public BaseApiLayer getApiLayer() {
        return apiLayer;
    }

    public void setApiLayer(BaseApiLayer layer) {
        apiLayer = layer;
    }
}

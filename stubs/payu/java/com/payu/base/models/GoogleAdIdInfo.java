// Stand-in for the PayU SDK class com.payu.base.models.GoogleAdIdInfo (not served): the advertising
// id lookup's result.
package com.payu.base.models;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GoogleAdIdInfo {
    private final AdvertisingIdClient.Info info;
    private final boolean isSuccess;
    private final String errorMessage;

    public GoogleAdIdInfo(AdvertisingIdClient.Info info, boolean isSuccess, String errorMessage) {
        this.info = info;
        this.isSuccess = isSuccess;
        this.errorMessage = errorMessage;
    }

    public AdvertisingIdClient.Info getInfo() {
        return info;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for the PayU UPI SDK's com.payu.upisdk.bean.UpiConfig (not served in the form the tree
// calls): what a UPI app payment is started with.
package com.payu.upisdk.bean;

import android.view.View;

public class UpiConfig {
    private String payuPostData;
    private View progressDialogCustomView;
    private boolean phonePeUserCacheEnabled;

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }

    public View getProgressDialogCustomView() {
        return progressDialogCustomView;
    }

    public void setProgressDialogCustomView(View progressDialogCustomView) {
        this.progressDialogCustomView = progressDialogCustomView;
    }

    public boolean isPhonePeUserCacheEnabled() {
        return phonePeUserCacheEnabled;
    }

    public void setPhonePeUserCacheEnabled(boolean phonePeUserCacheEnabled) {
        this.phonePeUserCacheEnabled = phonePeUserCacheEnabled;
    }
}

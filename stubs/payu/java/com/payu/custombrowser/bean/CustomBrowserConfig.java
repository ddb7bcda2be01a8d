// Stand-in for com.payu.custombrowser.bean.CustomBrowserConfig (the served payu-custom-browser is
// another build): the post data of the payment the custom browser runs.
package com.payu.custombrowser.bean;

public class CustomBrowserConfig {
    private String payuPostData;

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }
}

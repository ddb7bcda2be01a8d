// Stand-in for a minified PayU SDK model (com.payu.paymentparamhelper.f, not served): a response
// status.
package com.payu.paymentparamhelper;

public class f {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

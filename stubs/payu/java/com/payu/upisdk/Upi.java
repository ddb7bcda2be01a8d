// Stand-in for the PayU UPI SDK's com.payu.upisdk.Upi (not served): the custom-browser version the
// wrappers report; empty while no custom browser is set up.
package com.payu.upisdk;

public final class Upi {
    public static String cbVersion = "";

    private Upi() {
    }
}

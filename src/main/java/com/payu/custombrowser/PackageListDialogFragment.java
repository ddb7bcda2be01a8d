/*
 * Passes a VPA string by reflection to the UPI wrapper's verifyVpa method. Each call builds a new
 * PayUpiBridge and copies the merchant callback from CustomBrowserState into it when one is set.
 * It then loads the wrapper, because a fresh bridge has none, and invokes the method. Any
 * exception, including an absent wrapper class, is caught and not rethrown. PayUpiBridge hands an
 * instance of this class to the callback's onVpaEntered.
 */
package com.payu.custombrowser;

import java.lang.reflect.Method;
import java.util.Objects;

public class PackageListDialogFragment {


    public void verifyVpa(String vpa) {
        Class<com.payu.custombrowser.util.DebugLog> upiClass = com.payu.custombrowser.util.DebugLog.class;
        com.payu.custombrowser.wrapper.PayUpiBridge upi = new com.payu.custombrowser.wrapper.PayUpiBridge();
        try {
            synchronized (upiClass) {
            }
            com.payu.custombrowser.bean.CustomBrowserState browserState = com.payu.custombrowser.bean.CustomBrowserState.SINGLETON;
            if(browserState.getPayuCustomBrowserCallback() != null)
                upi.a_4 = browserState.getPayuCustomBrowserCallback();
            // If loadUpiWrapper cannot build the wrapper, bridge stays null, and getClass below
            // throws a NullPointerException that the catch absorbs.
            if(upi.bridge == null) {
                upi.loadUpiWrapper();
            }
            Class upiClass1 = upi.bridge.getClass();
            // The lookup needs a public verifyVpa(String); a NoSuchMethodException also ends in
            // the catch.
            Method method = upiClass1.getMethod("verifyVpa", String.class);
            method.invoke(upi.bridge, vpa);
        }catch (Exception exception){
            exception.getMessage();
            synchronized (upiClass){
            }
            Objects.toString(exception.getCause());
            synchronized (upiClass){
            }
        }
    }
}

// Stand-in for the PayU custom browser com.payu.custombrowser.Bank (the gateway's 3DS/bank page
// host; the served payu-custom-browser is another build whose Bank lacks the members the tree
// calls). It keeps the analytics key and transaction id of the payment it shows, and the last
// page message each page hook passed on (y: page loaded, v: page started, J: JS message).
package com.payu.custombrowser;

public class Bank {
    public static String keyAnalytics;
    public static String transactionID;

    public String loadedUrl;
    public String startedUrl;
    public String lastMessage;

    public static void y(Bank bank, String url) {
        bank.loadedUrl = url;
    }

    public static void v(Bank bank, String url) {
        bank.startedUrl = url;
    }

    public static void J(Bank bank, String message) {
        bank.lastMessage = message;
    }
}

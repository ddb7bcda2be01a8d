// Stand-in for com.payu.socketverification.util.PollingCounter (not in the served
// payu-core-networking 1.2.7): what a status poll needs (PayU id, base URL, interval and window in
// seconds).
package com.payu.socketverification.util;

public class PollingCounter {
    public String payuId;
    public String baseUrl;
    public long pollInterval;
    public long pollingDuration;
}

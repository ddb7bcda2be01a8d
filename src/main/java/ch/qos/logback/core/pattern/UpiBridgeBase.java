package ch.qos.logback.core.pattern;

/**
 * Base of the custom browser's UPI bridge: a_4 holds the merchant's callback that the bridge
 * forwards the UPI SDK's events to.
 */
public abstract class UpiBridgeBase {
    public Object a_4;

    public UpiBridgeBase(Object callback) {
        this.a_4 = callback;
    }
}

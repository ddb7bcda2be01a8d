// Stand-in for a minified Mi Push SDK enum (com.xiaomi.push.w, not served): an online config value
// type; a maps the wire value (1-4) to it, or null.
package com.xiaomi.push;

public enum w {
    INT, LONG, STRING, BOOLEAN;

    public static w a(int value) {
        return value >= 1 && value <= 4 ? values()[value - 1] : null;
    }
}

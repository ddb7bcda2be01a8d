// Stand-in for a minified Mi Push SDK enum (com.xiaomi.push.v, not served): an online config type.
package com.xiaomi.push;

public enum v {
    MISC_CONFIG, PLUGIN_CONFIG
}

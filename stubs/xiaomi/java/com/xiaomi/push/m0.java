// Stand-in for a minified Mi Push SDK message (com.xiaomi.push.m0, not served): h holds the
// key/value extras of a push that updates local settings.
package com.xiaomi.push;

import java.util.HashMap;
import java.util.Map;

public class m0 {
    public Map<String, String> h = new HashMap<>();
}

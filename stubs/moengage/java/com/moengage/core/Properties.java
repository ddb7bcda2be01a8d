// Stand-in for the MoEngage SDK class com.moengage.core.Properties (not served): the attributes of
// one analytics event.
package com.moengage.core;

import java.util.HashMap;
import java.util.Map;

public class Properties {
    private final Map<String, Object> attributes = new HashMap<>();
    private boolean interactive = true;

    public Properties addAttribute(String name, Object value) {
        if (name != null && value != null) {
            attributes.put(name, value);
        }
        return this;
    }

    public Properties setNonInteractive() {
        interactive = false;
        return this;
    }
}

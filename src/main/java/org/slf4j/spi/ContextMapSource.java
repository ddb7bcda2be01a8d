package org.slf4j.spi;

import java.util.Map;

// A source of a context map; ch.qos.logback.core.net.ssl.f has none and gives null.
public interface ContextMapSource {
    Map a();
}

// Stand-in for the Mi Push SDK logger interface (com.xiaomi.channel.commonutils.logger.a, minified
// LoggerInterface, not served).
package com.xiaomi.channel.commonutils.logger;

public interface a {
    void log(String message);

    void log(String message, Throwable t);
}

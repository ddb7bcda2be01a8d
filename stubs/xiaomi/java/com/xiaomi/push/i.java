// Stand-in for a minified Mi Push SDK logger (com.xiaomi.push.i, not served): passes log lines on
// to the app's logger, if one is set.
package com.xiaomi.push;

import com.xiaomi.channel.commonutils.logger.a;

public class i implements a {
    private final a logger;
    private final j writer;

    public i(a logger, j writer) {
        this.logger = logger;
        this.writer = writer;
    }

    @Override
    public void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }

    @Override
    public void log(String message, Throwable t) {
        if (logger != null) {
            logger.log(message, t);
        }
    }
}

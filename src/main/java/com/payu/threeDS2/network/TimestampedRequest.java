/*
 * Pairs an SdkSession with the time of construction, formatted as "yyyy-MM-dd HH:mm:ss" in the
 * default time zone, for the authenticate Date header.
 */
package com.payu.threeDS2.network;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class TimestampedRequest {
    @NotNull
    public final SdkSession config;
    @NotNull
    public String timestamp;

    public TimestampedRequest(@NotNull SdkSession request) {
        this.config = request;
        timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

/*
 * Keeps one analytics session id in Pref that lasts a fixed time from when it was created.
 */
package com.obvevel.commerce.utils;

import com.obvevel.commerce.appstate.Pref;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class SessionUtilsKt {
    /**
     * Returns the stored session id, creating a new one when none exists or the last one is 30 minutes old.
     */
    @NotNull
    public static final String getOrCreateSessionId() {
        String uuid;
        long timestamp;
        Pref pref = Pref.INSTANCE;
        String string = pref.getString("moengage_session_id", "");
        String string2 = pref.getString("session_timestamp", "0");
        // An empty stored timestamp counts as 0, which is always older than 30 minutes, so a new
        // id is made; a non-numeric one makes parseLong throw NumberFormatException.
        boolean hasTimestamp = string2.length() > 0;
        if (hasTimestamp) {
            timestamp = Long.parseLong(string2);
        } else {
            timestamp = 0;
        }
        // The timestamp is written only when an id is created, not when one is reused, so an id
        // made at time T is returned only until T + 30 minutes, however active the session is.
        if (string.length() == 0 || System.currentTimeMillis() - timestamp >= 1800000L) {
            uuid = UUID.randomUUID().toString();
            pref.putString("moengage_session_id", uuid);
            pref.putString("session_timestamp", String.valueOf(System.currentTimeMillis()));
        } else {
            uuid = string;
        }
        return uuid;
    }
}

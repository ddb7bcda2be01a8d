/*
 * Keeps a JSON array of log entries as one string in a private SharedPreferences file and hands
 * out one shared instance through the nested provider. takeLogs reads and parses the stored
 * string, then writes an empty string back through saveLogs, so each stored batch is returned
 * once. Both methods lock on the instance. The provider builds that instance with double-checked
 * locking on the volatile static field, so the first Context passed in is the one used and later
 * ones are ignored.
 */
package com.payu.crashlogger.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public final class LogCache {
    @NotNull
    public static final LogCacheProvider provider = new LogCacheProvider();
    @Nullable
    public SharedPreferences.Editor editor;
    @Nullable
    public SharedPreferences prefs;

    @Nullable
    public static volatile LogCache instance = null;

    public LogCache(Context context) {
        // A null context leaves both prefs and editor null; saveLogs then does nothing and
        // takeLogs always returns an empty array.
        this.prefs = (context == null) ? null : context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE);
        this.editor = prefs != null ? prefs.edit() : null;
    }

    /**
     * Returns the stored logs and clears them.
     */
    @NotNull
    public final JSONArray takeLogs() throws JSONException {
        synchronized (this) {
            JSONArray array = new JSONArray();
            // An absent key reads as "" and, like null, skips parsing. A malformed stored string
            // makes the JSONArray constructor throw JSONException before the clearing step, so
            // that string stays stored.
            String string = prefs == null ? null : prefs.getString("KEY_PAYU_LOGS", "");
            if (!(string == null || string.length() == 0)) {
                array = new JSONArray(string);
            }
            // The clear runs under the same lock as the read, so a saveLogs call from another
            // thread cannot land between them and then be overwritten.
            saveLogs("");
            return array;
        }
    }

    public final void saveLogs(String str) {
        synchronized (this) {
            if (editor!=null) {
                editor.putString("KEY_PAYU_LOGS", str);
            }
            SharedPreferences.Editor editor = this.editor;
            if (editor != null) {
                editor.apply();
            }
        }
    }


    public static final class LogCacheProvider {
        @NotNull
        public final LogCache getInstance(@NotNull Context applicationContext) {
            // The fast path reads the volatile field without locking. The second read inside the
            // lock stops two racing threads from each creating an instance.
            LogCache i = instance;
            if (i!=null) {
                return instance;
            } else {
                synchronized (this) {
                    i = instance;
                    if (i == null) {
                        i = new LogCache(applicationContext);
                        instance = i;
                    }
                    return i;
                }
            }
        }
    }
}

// Stand-in for minified Mi Push SDK internals (com.xiaomi.mipush.sdk.e, not served): the aliases,
// topics, user accounts and accept time that the app's online-config code applies, kept in the
// app's shared preferences. s = clear accept time, b = set accept time; m/n/o list, d/e/c add and
// u/v/t remove aliases, topics and accounts.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class e {
    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    private static List<String> list(Context context, String key) {
        return new ArrayList<>(prefs(context).getStringSet(key, new HashSet<>()));
    }

    private static void change(Context context, String key, String value, boolean add) {
        Set<String> set = new HashSet<>(prefs(context).getStringSet(key, new HashSet<>()));
        if (add) {
            set.add(value);
        } else {
            set.remove(value);
        }
        prefs(context).edit().putStringSet(key, set).apply();
    }

    public static void s(Context context) {
        prefs(context).edit().remove("accept_time").apply();
    }

    public static void b(Context context, String start, String end) {
        prefs(context).edit().putString("accept_time", start + "," + end).apply();
    }

    public static List<String> m(Context context) {
        return list(context, "aliases");
    }

    public static List<String> n(Context context) {
        return list(context, "topics");
    }

    public static List<String> o(Context context) {
        return list(context, "accounts");
    }

    public static void d(Context context, String alias) {
        change(context, "aliases", alias, true);
    }

    public static void u(Context context, String alias) {
        change(context, "aliases", alias, false);
    }

    public static void e(Context context, String topic) {
        change(context, "topics", topic, true);
    }

    public static void v(Context context, String topic) {
        change(context, "topics", topic, false);
    }

    public static void c(Context context, String account) {
        change(context, "accounts", account, true);
    }

    public static void t(Context context, String account) {
        change(context, "accounts", account, false);
    }
}

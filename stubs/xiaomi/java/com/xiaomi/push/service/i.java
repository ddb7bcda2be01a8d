// Stand-in for a minified Mi Push SDK store (com.xiaomi.push.service.i, not served): online config
// versions live in a_4 and values in b_3; b and c give their keys, d writes one value, f tells
// that the config changed (nothing listens here).
package com.xiaomi.push.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.xiaomi.push.v;

public class i {
    public final SharedPreferences a_4;
    public final SharedPreferences b_3;

    public i(Context context) {
        a_4 = context.getSharedPreferences("mipush_oc_normal", Context.MODE_PRIVATE);
        b_3 = context.getSharedPreferences("mipush_oc_custom", Context.MODE_PRIVATE);
    }

    public String b(Integer key) {
        return "oc_" + key;
    }

    public String c(v type) {
        return "oc_version_" + type.ordinal();
    }

    public void d(SharedPreferences.Editor editor, Pair<Integer, Object> pair, String key) {
        Object value = pair.second;
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
    }

    public void f() {
    }
}

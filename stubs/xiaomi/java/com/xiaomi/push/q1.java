// Stand-in for a minified Mi Push SDK helper (com.xiaomi.push.q1, not served): a loads a class by
// name.
package com.xiaomi.push;

import android.content.Context;

public class q1 {
    public static Class<?> a(Context context, String className) throws ClassNotFoundException {
        ClassLoader loader = context != null ? context.getClassLoader() : q1.class.getClassLoader();
        return Class.forName(className, false, loader);
    }
}

// Stand-in for a minified Mi Push SDK helper (com.xiaomi.push.g, not served): e calls a static
// method by reflection.
package com.xiaomi.push;

import java.lang.reflect.Method;

public class g {
    public static Object e(String className, String methodName, Object... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].getClass();
        }
        Method method = Class.forName(className).getMethod(methodName, types);
        return method.invoke(null, args);
    }
}

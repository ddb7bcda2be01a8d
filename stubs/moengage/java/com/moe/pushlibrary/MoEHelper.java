// Stand-in for the MoEngage SDK class com.moe.pushlibrary.MoEHelper (not served). MoEngage is an
// analytics and engagement service that is not rebuilt: user attributes and events are accepted
// and dropped, so nothing false is recorded. Minified members are kept under the names the app
// calls: a = dispatcher, field b = context, b() = getInstance, c = setAppStatus, d = setEmail, g/h/i/j = setUserAttribute, l = trackEvent.
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.internal.MoEDispatcher;
import com.moengage.core.model.AppStatus;

import java.util.Date;
import java.util.Map;

public class MoEHelper {
    private static MoEHelper instance;

    public final MoEDispatcher a;

    public final Context b;

    private MoEHelper(Context context) {
        a = MoEDispatcher.getInstance(context);
        b = context;
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static MoEHelper b(Context context) {
        return getInstance(context);
    }

    public void c(AppStatus status) {
    }

    public void d(String email) {
    }

    public void g(String name, Object value) {
    }

    public void h(String name, Date value) {
    }

    public void i(String name, boolean value) {
    }

    public void j(Map<String, String> attributes) {
    }

    public void l(String eventName, Properties properties) {
        trackEvent(eventName, properties);
    }

    public void trackEvent(String eventName, Properties properties) {
    }
}

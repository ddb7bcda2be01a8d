// Stand-in for the MoEngage SDK class com.moengage.inapp.MoEInAppHelper (not served). In-app
// campaigns come from MoEngage's servers, which are not rebuilt, so there is never one to show.
package com.moengage.inapp;

import android.app.Activity;

public class MoEInAppHelper {
    private static final MoEInAppHelper instance = new MoEInAppHelper();

    public static MoEInAppHelper getInstance() {
        return instance;
    }

    public void showInApp(Activity activity) {
    }
}

// Stand-in for the dotLottie loader's singleton (not served); the stand-in keeps no cache, so
// setting it up only records the application context.
package io.dotlottie.loader.g;

import android.content.Context;

public final class b {
    public static b b = new b();

    private Context context;

    public void c(Context context) {
        this.context = context.getApplicationContext();
    }
}

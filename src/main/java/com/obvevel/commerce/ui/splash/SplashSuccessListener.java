/*
 * Adapts a Play services task success callback to a Kotlin Function1, passing the task result on
 * unchanged.
 */
package com.obvevel.commerce.ui.splash;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SplashSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public SplashSuccessListener(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = this.callback;
        int i = SplashScreenActivity.DEFAULT_CODE;
        // Invokes the stored function on every success; a null function throws here.
        function.invoke(obj);
    }
}

// Stand-in for the dotLottie loader's load request (not served): a coroutine body that loads the
// archive and reports the result, or the failure, to the listener on the main thread.
package io.dotlottie.loader;

import android.os.Handler;
import android.os.Looper;

import io.dotlottie.loader.loaders.b;
import io.dotlottie.loader.models.DotLottie;
import io.dotlottie.loader.models.c;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class a implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final b loader;
    private final c listener;

    public a(Object unused, b loader, c listener, Continuation<?> continuation) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            DotLottie dotLottie = loader.load();
            main.post(() -> listener.a(dotLottie));
        } catch (Exception e) {
            main.post(() -> listener.onError(e));
        }
        return Unit.INSTANCE;
    }
}

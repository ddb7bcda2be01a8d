/*
 * Two-slot holder that one class uses to serve four callback interfaces. Each method casts a_4 and
 * b_3 to the types it needs and forwards them, so the pair given to the constructor must fit
 * whichever interface the instance is handed to. The option matcher, the future resolver and the
 * critical section each forward to one static call and return its result. a() passes a codeless
 * event name on only when two flags allow it.
 */
package androidx.camera.camera2.interop;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.facebook.internal.instrument.crashshield.a;
import com.facebook.internal.o;
import com.facebook.n0;
import com.facebook.r;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class h implements Config.OptionMatcher, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver, com.facebook.appevents.codeless.g.a {
    public final Object a_4;
    public final Object b_3;

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.a_4, (Config) this.b_3, option);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object result;
        result = ProcessCameraProvider.c((ProcessCameraProvider) this.a_4, (CameraX) this.b_3, completer);
        return result;
    }

    @Override
    public final Object execute() {
        Object result;
        result = Uploader.d((Uploader) this.a_4, (TransportContext) this.b_3);
        return result;
    }

    @Override
    public final void a() {
        o settings = (o) this.a_4;
        String eventName = (String) this.b_3;
        com.facebook.appevents.codeless.b codelessManager = com.facebook.appevents.codeless.b.a_4;
        // When a.b returns true for the codeless class, the method returns at once and nothing
        // below runs.
        if (a.b(com.facebook.appevents.codeless.b.class)) {
            return;
        }
        try {
            boolean codelessSetupEnabled = false;
            boolean codelessEventsEnabled = true;
            // A null settings object or a false h flag turns the event path off. n0 is still
            // consulted below either way.
            if (settings == null || !settings.h) {
                codelessEventsEnabled = false;
            }
            r sdk = r.a_4;
            n0 userSettings = n0.a_4;
            if (!a.b(n0.class)) {
                try {
                    userSettings.d();
                    // The flag stays false when a.b returns true for n0, or when d() or g.a()
                    // throws; in that case the throwable goes to a.a.
                    codelessSetupEnabled = n0.g.a();
                } catch (Throwable th) {
                    a.a(th, n0.class);
                }
            }
            // The event name is forwarded only when both flags are true.
            if (codelessEventsEnabled && codelessSetupEnabled) {
                com.facebook.appevents.codeless.b.a_4.a(eventName);
            }
        } catch (Throwable th2) {
            // Any throwable from the block is handed to a.a with the codeless class instead of
            // leaving the callback.
            a.a(th2, com.facebook.appevents.codeless.b.class);
        }
    }

    public h(Object first, Object second) {
        this.a_4 = first;
        this.b_3 = second;
    }
}

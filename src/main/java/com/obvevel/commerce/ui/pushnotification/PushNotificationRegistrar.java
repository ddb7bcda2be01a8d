/*
 * Sends push-token registration and deregistration requests to the API service and retries each
 * failed request by calling itself again with one fewer retry. Every request runs on the io
 * scheduler and delivers its result on the Android main thread. Its subscription goes into the
 * shared disposables container. deregister reports the final outcome through a Boolean callback,
 * while register reports nothing.
 */
package com.obvevel.commerce.ui.pushnotification;

import android.os.Build;

import com.obvevel.commerce.api.SmeApiService;
import com.obvevel.commerce.api.model.device.DeregisterPNPayload;
import com.obvevel.commerce.api.model.device.RegisterPNPayload;
import com.obvevel.commerce.appstate.Pref;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PushNotificationRegistrar {
    @NotNull
    public final SmeApiService api;
    /**
     * Holds every subscription started by register and deregister, retries included, so they can
     * be disposed of together.
     */
    @NotNull
    public final CompositeDisposable disposables;

    public PushNotificationRegistrar(@NotNull SmeApiService api) {
        this.api = api;
        disposables = new CompositeDisposable();
    }

    /**
     * Stops once retriesLeft drops below zero, so a first call with retriesLeft 2 can make three
     * requests (2, 1, 0). The call with -1 then invokes callback with false. A success at any
     * attempt invokes it with true through SuccessConsumer.
     */
    public final void deregister(
            @NotNull final String deviceId,
            @NotNull final String pushToken,
            final int retriesLeft,
            @NotNull final Function1<? super Boolean, Unit> callback) {
        if (retriesLeft < 0) {
            callback.invoke(false);
            return;
        }
        // The device id is read again on each attempt, so a retry sends the current value.
        DeregisterPNPayload payload = new DeregisterPNPayload(pushToken, Pref.getDeviceId(), deviceId);
        DisposableKt.addTo(api.deactivateDevice(payload)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new SuccessConsumer<Object>(callback),
                                new Consumer() {
                                    @Override
                                    public final void accept(Object it) {
                                        Throwable throwable = (Throwable) it;
                                        // Each error starts the next attempt at once, with no
                                        // delay between requests.
                                        PushNotificationRegistrar.this.deregister(
                                                deviceId, pushToken, retriesLeft - 1, callback);
                                    }
                                }),
                disposables);
    }

    /**
     * Stops at zero rather than below it, so retriesLeft 2 makes at most two requests and
     * retriesLeft 0 makes none. A failure on the last attempt ends silently.
     */
    public final void register(@NotNull final String deviceId, @NotNull final String pushToken, final int retriesLeft) {
        if (retriesLeft <= 0) {
            return;
        }
        String sessionId = Pref.getDeviceId();
        RegisterPNPayload payload =
                new RegisterPNPayload(true, sessionId, pushToken, null, null, null, deviceId, "COMMERCE");
        payload.setManufacturerName(Build.MANUFACTURER);
        payload.setModelName(Build.MODEL);
        // The operating system string joins a fixed prefix and the SDK level, e.g. "Android-33" on
        // API 33.
        payload.setOperatingSystem("Android-" + Build.VERSION.SDK_INT);

        DisposableKt.addTo(api.registerDevice(payload)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                NoOpConsumer.INSTANCE,
                                new Consumer() {
                                    @Override
                                    public final void accept(Object it) {
                                        Throwable throwable = (Throwable) it;
                                        PushNotificationRegistrar.this.register(deviceId, pushToken, retriesLeft - 1);
                                    }
                                }),
                disposables);
    }

    /**
     * Success handler for deregister: it ignores the emitted value and passes true to the
     * callback.
     */
    public static final class SuccessConsumer<T> implements Consumer {
        public final Function1<Boolean, Unit> callback;

        public SuccessConsumer(Function1<? super Boolean, Unit> callback) {
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public final void accept(@NotNull final Object it) {
            callback.invoke(true);
        }
    }

    /**
     * Shared success handler for register that discards the response.
     */
    public static final class NoOpConsumer<T> implements Consumer {
        public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

        @Override
        public final void accept(@NotNull final Object it) {}
    }
}

/*
 * Runnable that hands a Camera2CameraControl and a future completer to one of two static
 * Camera2CameraControl methods. The int given at construction chooses: 0 calls c, and any other
 * value calls a.
 */
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class e implements Runnable {
    public final int a;
    public final Camera2CameraControl b;
    public final CallbackToFutureAdapter.Completer c;

    public e(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int i) {
        this.a = i;
        this.b = camera2CameraControl;
        this.c = completer;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                Camera2CameraControl.c(this.b, this.c);
                return;
            default:
                Camera2CameraControl.a(this.b, this.c);
                return;
        }
    }
}

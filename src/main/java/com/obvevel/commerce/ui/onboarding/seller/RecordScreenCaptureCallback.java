/*
 * Handles the state of a camera capture session for the record screen. On success it stores the
 * session in the activity, starts the preview and then starts the media recorder on the UI thread.
 * On failure it shows a "Failed!" snackbar anchored to the texture view.
 */
package com.obvevel.commerce.ui.onboarding.seller;

import android.hardware.camera2.CameraCaptureSession;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.databinding.CameraBinding;
import com.obvevel.ui.components.snackbar.SnackbarBuilder2;

import org.jetbrains.annotations.NotNull;

public final class RecordScreenCaptureCallback extends CameraCaptureSession.StateCallback {
    public final RecordScreenActivity activity;

    public static final int STATE_IDLE = 0;

    public RecordScreenCaptureCallback(RecordScreenActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onConfigured(@NotNull CameraCaptureSession session) {
        RecordScreenActivity activity = this.activity;
        // Runs in this order: store the session, start the preview, then start the recorder.
        activity.cameraCaptureSession = session;
        activity.startPreview();
        // runOnUiThread runs the start at once if the callback is already on the UI thread, and
        // posts it otherwise.
        activity.runOnUiThread(() -> activity.mediaRecorder.start());
    }

    @Override
    public final void onConfigureFailed(@NotNull CameraCaptureSession session) {
        CameraBinding binding = this.activity.binding;
        if(binding == null) {
            binding = null;
        }
        BaseTransientBottomBar snackbar = SnackbarBuilder2.Companion.make(binding.textureView, "Failed!", 0, null, false, null, 56);
        // The snackbar is shown only if make returned one.
        if(snackbar != null) {
            snackbar.show();
        }
    }
}

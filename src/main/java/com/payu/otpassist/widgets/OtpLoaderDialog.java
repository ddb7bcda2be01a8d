/*
 * A full-screen loading dialog for the OTP flow. It inflates the progress layout, loads the
 * animated loader drawable into its image view and starts the animation. The back key can dismiss
 * it, but a touch outside cannot.
 */
package com.payu.otpassist.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.payu.otpassist.DrawableRes;
import com.payu.otpassist.IdRes;
import com.payu.otpassist.LayoutRes;
import com.payu.otpassist.StyleRes;
import com.payu.socketverification.util.AnimationLoopCallback;

import org.jetbrains.annotations.NotNull;

public final class OtpLoaderDialog extends Dialog {
    public OtpLoaderDialog(@NotNull Context context) {
        super(context, StyleRes.Theme_AppCompat_Light_NoActionBar);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException before the layout is built.
        Activity activity = (Activity) context;
        LayoutInflater from = LayoutInflater.from(context);
        AppCompatImageView loaderView = null;
        View view = from.inflate(LayoutRes.payu_prog_dialog_otpassist, null, false);
        // If inflation yields no view, the dialog has no content but is still made cancelable
        // below.
        if (view != null) {
            setContentView(view);
            View findViewById = view.findViewById(IdRes.tvMessage);
            if (findViewById instanceof TextView) {
                TextView messageView = (TextView) findViewById;
            }
            View findViewById2 = view.findViewById(IdRes.upi_payu_loader);
            if (findViewById2 instanceof AppCompatImageView) {
                loaderView = (AppCompatImageView) findViewById2;
            }
            // Only an AppCompatImageView with that id gets the animation. If the lookup fails, the
            // dialog shows without a loader.
            if (loaderView != null) {
                AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(activity, DrawableRes.payu_loader);
                loaderView.setImageDrawable(drawable);
                if (drawable != null) {
                    // The callback is registered before start(), so it is in place when the first
                    // run ends.
                    drawable.registerAnimationCallback(new AnimationLoopCallback(drawable));
                    drawable.start();
                }
            }
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}

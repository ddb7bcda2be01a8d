/*
 * Dialog callbacks for the splash screen in which only the negative button acts, by opening this
 * app's listing in the Play Store; every other callback is empty.
 */
package com.obvevel.commerce.ui.splash;

import android.content.Intent;
import android.net.Uri;

import com.obvevel.commerce.utils.DialogUtils;

import java.util.Objects;

public final class SplashStoreDialogListener implements DialogUtils.DialogResultCallbacks,
        DialogUtils.DialogCallback {
    public final SplashScreenActivity activity;

    public SplashStoreDialogListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onCloseClick() {
    }

    @Override
    public final void onNegativeClick() {
        SplashScreenActivity splashScreenActivity = this.activity;
        int i = SplashScreenActivity.DEFAULT_CODE;
        // Throws NullPointerException here, before any intent is built, if no activity was given.
        Objects.requireNonNull(splashScreenActivity);
        // open the app's page in the Play Store
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obvevel.commerce"));
        // Pinning the Play Store package means startActivity throws ActivityNotFoundException
        // where that app is absent, instead of falling back to another handler such as a browser.
        intent.setPackage("com.android.vending");
        splashScreenActivity.startActivity(intent);
    }

    @Override
    public final void onPositiveClick() {
    }

    // The update dialog's remind-me button only dismisses it.
    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}

/*
 * A Runnable posted to the main looper that carries one of two jobs, chosen by the constructor
 * that built it. Type 0 delivers an error code and message to the merchant callback. Type 1 hands
 * a fragment and a position to that fragment's static handler. The shared target field holds a
 * String or a fragment to match.
 */
package com.payu.otpassist.apis;

import com.payu.otpassist.CallbackHolder;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductVariantRevampFragment;

public final class MainThreadTask implements Runnable {
    public final int taskType;
    public final int code;
    public final Object target;

    @Override
    public final void run() {
        // Any type other than 0 takes the fragment path, so target must then be a fragment or the
        // cast throws.
        switch (this.taskType) {
            case 0: {
                String message = (String) this.target;
                PayUOtpAssistCallback callback = CallbackHolder.callback;
                if (callback != null) {
                    callback.onError(String.valueOf(this.code), message);
                    break;
                }
                break;
            }
            default: {
                ProductVariantRevampFragment.handlePostedPosition((ProductVariantRevampFragment) this.target, this.code);
            }
        }
    }

    public MainThreadTask(int n2, String string) {
        this.taskType = 0;
        this.code = n2;
        this.target = string;
    }

    public MainThreadTask(ProductVariantRevampFragment fragment, int n2) {
        this.taskType = 1;
        this.target = fragment;
        this.code = n2;
    }
}

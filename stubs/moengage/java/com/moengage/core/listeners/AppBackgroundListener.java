// Stand-in for the MoEngage SDK interface com.moengage.core.listeners.AppBackgroundListener (not
// served).
package com.moengage.core.listeners;

import android.content.Context;

public interface AppBackgroundListener {
    void onAppBackground(Context context);
}

// Stand-in for the MoEngage SDK class com.moengage.core.MoEngage (not served): reports whether the
// app's process is in the foreground.
package com.moengage.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class MoEngage {
    private MoEngage() {
    }

    public static boolean isAppForeground() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}

/*
 * Resource helpers that use the application's context rather than a caller's; getLocalizedString
 * resolves text in the language stored in Pref.
 */
package com.obvevel.commerce.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.camera.camera2.internal.compat.p;
import androidx.core.content.ContextCompat;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UiResourcesKt {
    public static final int dpToPx(int dp) {
        // The (int) cast truncates the float result toward zero.
        return (int) p.a(SolvApplication.Companion, 1, dp);
    }

    /**
     * Reads a string resource in the user's preferred language, or "" when it cannot be resolved.
     */
    @NotNull
    public static final String getLocalizedString(int resId) {
        // A null appContext skips all lookups and yields ""; a missing resource id throws
        // Resources.NotFoundException instead of returning "".
        Context context = SolvApplication.appContext;
        String string = null;
        Context localizedContext;
        if (context != null) {
            Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());
            // The configuration is copied so setLocale leaves the app's own configuration alone,
            // and a new configuration context is built on every call.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            localizedContext = context.createConfigurationContext(configuration);
        } else {
            localizedContext = null;
        }
        if (localizedContext != null) {
            Resources resources = localizedContext.getResources();
            if (resources != null) {
                string = resources.getString(resId);
            }
        }
        return string == null ? "" : string;
    }

    @Nullable
    public static final Drawable getDrawableCompat(@DrawableRes int resId) {
        // Uses the application instance, so theme attributes in the drawable resolve against the
        // application theme, not an activity's.
        return ContextCompat.getDrawable(SolvApplication.Companion.getInstance(), resId);
    }

    public static final int getIntegerResource(int resId) {
        // Throws Resources.NotFoundException when the id has no integer resource.
        return SolvApplication.Companion.getInstance().getResources().getInteger(resId);
    }
}

/*
 * A MaterialButton that shows an animated loader icon while its loading flag is set.
 */
package com.obvevel.ui.components.button;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.obvevel.ui.svstyles.DrawableIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SvButton extends MaterialButton {
    public boolean loading;

    public SvButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void setLoading(boolean isLoading) {
        this.loading = isLoading;
        if (isLoading) {
            setIconResource(DrawableIds.ic_loader);
            Drawable icon = getIcon();
            Object obj = null;
            // If the loader drawable is not Animatable, obj stays null and the icon shows without
            // animating.
            if (icon instanceof Animatable) {
                obj = icon;
            }
            Animatable animatable = (Animatable) obj;
            if (animatable != null) {
                animatable.start();
                return;
            }
            return;
        }
        // Turning loading off clears the icon entirely rather than restoring an icon set earlier.
        setIcon(null);
    }
}

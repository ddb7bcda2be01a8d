/*
 * Horizontal progress bar whose track and fill colours and corner style come from styled
 * attributes. The constructor first stores grey and orange defaults with rounded corners, then,
 * when attributes are given, applyStyleAttributes rereads them, picks a rounded or square layered
 * drawable, installs it and colours its background and progress layers. The nested
 * ProgressAnimation is a view Animation that, frame by frame, computes a progress value from its
 * start and end values and the interpolated time and pushes it into the bar it holds.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolvHorizontalProgressBar
        extends ProgressBar {
    public int backgroundColor;
    public int progressColor;
    public boolean roundedCorners;

    public SolvHorizontalProgressBar(@NotNull Context context,
                                     @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Colours are resolved against the theme so themed colour resources take effect; these
        // values stand when no attributes are passed.
        this.backgroundColor = getContext().getResources().getColor(R.color.grey_200,
                getContext().getTheme());
        this.progressColor = getContext().getResources().getColor(R.color.orange_400,
                getContext().getTheme());
        this.roundedCorners = true;

        if (attrs != null) {
            /* change the background and progress color based on custom styles */
            applyStyleAttributes(context, attrs);
        }
        if (attrs != null) {
            /* change the background and progress color based on custom styles */
            applyStyleAttributes(context, attrs);
        }
    }

    /**
     * Attribute index 0 is the track colour, 2 the fill colour and 1 the rounded flag; each falls
     * back to the same grey, orange and true defaults as the constructor, so the fields always
     * hold the colours actually applied below.
     */
    public final void applyStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SolvHorizontalProgressBar);

        this.backgroundColor = a.getColor(0, context.getResources().getColor(R.color.grey_200, context.getTheme()));
        this.progressColor = a.getColor(2, context.getResources().getColor(R.color.orange_400, context.getTheme()));
        this.roundedCorners = a.getBoolean(1, true);

        a.recycle();

        /* Apply the custom drawable and apply colors */
        LayerDrawable progressBarDrawable;
        // The choice of drawable fixes the layer types that the casts below expect, so each
        // resource must keep that structure or a ClassCastException follows.
        if (this.roundedCorners) {
            progressBarDrawable = (LayerDrawable) ResourcesCompat.getDrawable(getResources(),
                    R.drawable.rounded_progress_bar_horizontal, null);
        } else {
            progressBarDrawable = (LayerDrawable) ResourcesCompat.getDrawable(getResources(),
                    R.drawable.progress_bar_horizontal, null);
        }

        this.setProgressDrawable(progressBarDrawable);

        int backgroundColor = this.backgroundColor;
        int progressColor = this.progressColor;
        LayerDrawable drawable = (LayerDrawable) this.getProgressDrawable();
        // The background layer is looked up by the platform's background id and must be a
        // GradientDrawable; setColor replaces its fill with the track colour.
        GradientDrawable backgroundDrawable = (GradientDrawable) drawable.findDrawableByLayerId(android.R.id.background);
        backgroundDrawable.setColor(backgroundColor);

        if (this.roundedCorners) {
            // In the rounded drawable the progress layer is a ScaleDrawable wrapping a
            // GradientDrawable, so the fill colour is set on the inner shape rather than on the
            // wrapper.
            ScaleDrawable progressDrawable =
                    (ScaleDrawable) drawable.findDrawableByLayerId(android.R.id.progress);
            GradientDrawable progress = (GradientDrawable) progressDrawable.getDrawable();
            progress.setColor(progressColor);
            this.setProgressDrawable(drawable);
        } else {
            // The square drawable's progress layer is a ClipDrawable, tinted with MULTIPLY, which
            // multiplies the layer's existing pixels by the colour instead of replacing them.
            ClipDrawable progressDrawable = (ClipDrawable) drawable.findDrawableByLayerId(android.R.id.progress);
            progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.MULTIPLY);
            this.setProgressDrawable(drawable);
        }
    }

    /**
     * Start it with the bar's startAnimation; the view calls applyTransformation once per frame
     * with the interpolated time, starting at 0 and reaching 1 at the end.
     */
    public static final class ProgressAnimation
            extends Animation {
        @Nullable
        public final ProgressBar progressBar;
        public final float startValue;
        public final float endValue;

        public ProgressAnimation(@Nullable ProgressBar progressBar,
                                 float startValue,
                                 float endValue) {
            this.progressBar = progressBar;
            this.startValue = startValue;
            this.endValue = endValue;
        }

        @Override
        public final void applyTransformation(float interpolatedTime,
                                              @Nullable Transformation transformation) {
            super.applyTransformation(interpolatedTime, transformation);
            float startValue = this.startValue;
            /* interpolates between start and end value */
            float value = androidx.appcompat.graphics.drawable.a.a(this.endValue, startValue,
                    interpolatedTime, startValue);
            // The cast to int truncates toward zero, so 49.9 sets progress 49; with a null bar
            // every frame does nothing.
            ProgressBar progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setProgress((int) value);
            }
        }
    }
}

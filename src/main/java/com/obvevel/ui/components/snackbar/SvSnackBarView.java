/*
 * Snackbar content view that inflates a fixed layout into itself and binds five child views once,
 * in the constructor. Callers fill and style those views through the final fields or the matching
 * getters, which return the same views for the object's whole life. As a Material
 * ContentViewCallback it receives the snackbar's in and out animation hooks, and the out hook
 * animates the scale of the left image.
 */
package com.obvevel.ui.components.snackbar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.ContentViewCallback;
import com.obvevel.ui.svstyles.LayoutIds;
import com.obvevel.ui.svstyles.SvStyleIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lint restricts use of this class to code in the same library group prefix.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class SvSnackBarView extends ConstraintLayout implements ContentViewCallback {
    /**
     * Passes 0 as defStyleAttr, so no theme attribute supplies default styling.
     */
    public SvSnackBarView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SvSnackBarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflate must run before the lookups below: findViewById only searches children added
        // by this inflate, and would return null otherwise.
        View.inflate(context, LayoutIds.view_snack_bar, this);
        // Lets children draw into the padding area instead of being clipped at its edge.
        this.setClipToPadding(false);
        // Each cast fixes the view's type. If the layout lacks the id, the @NotNull field holds
        // null. If the view has another type, a ClassCastException is thrown.
        this.tvMsg = (AppCompatTextView) this.findViewById(SvStyleIds.tvMessage);
        this.tvAction = (AppCompatTextView) this.findViewById(SvStyleIds.tvAction);
        this.imLeft = (AppCompatImageView) this.findViewById(SvStyleIds.imActionLeft);
        this.layRoot = (ConstraintLayout) this.findViewById(SvStyleIds.snackBackground);
        this.tvClose = (AppCompatImageView) this.findViewById(SvStyleIds.tvClose);
    }

    @Override
    public final void animateContentIn(int delay, int duration) {
    }

    @NotNull
    public final AppCompatImageView getImLeft() {
        return this.imLeft;
    }

    @NotNull
    public final ConstraintLayout getLayRoot() {
        return this.layRoot;
    }

    @NotNull
    public final AppCompatTextView getTvAction() {
        return this.tvAction;
    }

    @NotNull
    public final AppCompatImageView getTvClose() {
        return this.tvClose;
    }

    @NotNull
    public final AppCompatTextView getTvMsg() {
        return this.tvMsg;
    }

    @Override
    public final void animateContentOut(int delay, int duration) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.imLeft, View.SCALE_X, new float[]{0.0F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.imLeft, View.SCALE_Y, new float[]{0.0F, 1.0F});
        AnimatorSet animSetXY = new AnimatorSet();
        // The overshoot carries both scales past 1.0 before they settle back at 1.0.
        animSetXY.setInterpolator(new OvershootInterpolator());
        animSetXY.setDuration(500L);
        animSetXY.playTogether(scaleX, scaleY);
        animSetXY.start();
    }

    /**
     * These fields are public and read-only, and they are the same objects the getters return.
     */
    @NotNull
    public final AppCompatTextView tvMsg;
    @NotNull
    public final AppCompatTextView tvAction;
    @NotNull
    public final AppCompatImageView imLeft;
    @NotNull
    public final ConstraintLayout layRoot;
    @NotNull
    public final AppCompatImageView tvClose;
}

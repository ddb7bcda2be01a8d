/*
 * Snackbar content view inflated from view_top_snack_bar, with a left image, a message, an action
 * text and a close image. The constructor binds those children, throws if any of them is missing,
 * and exposes them through final fields and getters. As a ContentViewCallback it does nothing when
 * content animates in. When content animates out, it scales the left image up from zero with an
 * overshoot.
 */
package com.obvevel.commerce.view.snackbar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImageTextRowBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class TopSnackBarView extends ConstraintLayout implements ContentViewCallback {

    public final @NotNull
    MaterialTextView tvMsg;
    public final @NotNull
    MaterialTextView tvAction;
    public final @NotNull
    AppCompatImageView tvClose;
    public final @NotNull
    AppCompatImageView imLeft;
    public final @NotNull
    ConstraintLayout layRoot;
    @Nullable
    public ImageTextRowBinding binding;

    public TopSnackBarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout is attached directly to this view, so the lookups below search this view
        // itself rather than a separate root.
        LayoutInflater.from(context).inflate(R.layout.view_top_snack_bar, this, true);

        // id always holds the last ID looked up, so the exception at the end names whichever child
        // was missing.
        int id = R.id.imActionLeft;
        AppCompatImageView imageLeft = ViewBindings.findChildViewById(this, id);
        if (imageLeft != null) {
            id = R.id.snackBackground;
            ConstraintLayout container = ViewBindings.findChildViewById(this, id);
            if (container != null) {
                id = R.id.tvAction;
                MaterialTextView titleText = ViewBindings.findChildViewById(this, id);
                if (titleText != null) {
                    id = R.id.tvClose;
                    AppCompatImageView imageRight = ViewBindings.findChildViewById(this, id);
                    if (imageRight != null) {
                        id = R.id.tvMessage;
                        MaterialTextView subtitleText = ViewBindings.findChildViewById(this, id);
                        if (subtitleText != null) {
                            // The binding's names differ from the fields: titleText is the action
                            // text, subtitleText the message, and imageLeft, container and
                            // imageRight are the left icon, the background and the close icon.
                            this.binding = new ImageTextRowBinding(this, imageLeft, container, titleText, imageRight, subtitleText);

                            // Turning clipping off lets children draw into this view's padding.
                            setClipToPadding(false);

                            // The final fields are assigned only on this path and every other path
                            // throws, so all of them are set once construction returns.
                            tvMsg = getBinding().subtitleText;
                            tvAction = getBinding().titleText;
                            imLeft = getBinding().imageLeft;
                            layRoot = getBinding().container;
                            tvClose = getBinding().imageRight;
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ImageTextRowBinding getBinding() {
        return this.binding;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        // Both scales run from 0 to 1 together over 500 ms, and the OvershootInterpolator briefly
        // passes 1 before settling.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imLeft, View.SCALE_X, 0f, 1f);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imLeft, View.SCALE_Y, 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(500);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    public TopSnackBarView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // defStyle 0 means no default style attribute is applied.
        this(context, attrs, 0);
    }

    @NotNull
    public AppCompatImageView getImLeft() {
        return this.imLeft;
    }


    @NotNull
    public AppCompatImageView getTvClose() {
        return this.tvClose;
    }

    @NotNull
    public ConstraintLayout getLayRoot() {
        return this.layRoot;
    }

    /**
     * The field is a MaterialTextView, returned as its AppCompatTextView supertype.
     */
    @NotNull
    public AppCompatTextView getTvAction() {
        return this.tvAction;
    }

    @NotNull
    public AppCompatTextView getTvMsg() {
        return this.tvMsg;
    }


}

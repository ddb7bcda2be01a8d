/*
 * Removes a chip view from a ChipInputView's chip group once its animation ends. It then tells the
 * container's data-modified listener, if any, through onViewSelected.
 */
package com.obvevel.commerce.view;

import android.view.View;
import android.view.animation.Animation;

import com.obvevel.commerce.view.listener.ViewActionListener;

import org.jetbrains.annotations.Nullable;

public final class RemoveAnimationListener implements Animation.AnimationListener {
    public final ChipInputView container;
    public final View view;

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
        // Removal comes first, so the listener sees the chip group without the view.
        ChipInputView.bindingOf(this.container).chipGroup.removeView(this.view);
        ViewActionListener dataModifiedListener = this.container.getDataModifiedListener();
        if (dataModifiedListener != null) {
            // The listener receives the container itself, not the removed view.
            dataModifiedListener.onViewSelected(this.container);
        }
    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override
    public void onAnimationStart(@Nullable Animation animation) {
    }

    public RemoveAnimationListener(ChipInputView container, View view) {
        this.container = container;
        this.view = view;
    }
}

/*
 * Keeps references to a row's ConstraintLayout root, its action button and its check box. There is
 * no bind or inflate method here, so a caller must find every view itself. The constructor asks
 * for eleven views, and the fields keep the root, the action button and the check box.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class CheckableItemBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialCheckBox checkBox;

    /**
     * actionButton is the second MaterialButton parameter, after discountPercentage; swapping the
     * two compiles but wires the wrong button.
     */
    public CheckableItemBinding3(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton discountPercentage, @NonNull MaterialButton actionButton,
            @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageButton imageView,
            @NonNull AppCompatImageView imgStatus, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
            @NonNull AppCompatTextView text4, @NonNull MyUnderLineTextView textMrp) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root given to the constructor, as ViewBinding requires.
        return root;
    }
}

package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Binds a layout with a left iconImage, a titleText and a valueText. The field comments give each view's
 * layout id.
 */
public final class IconTextItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    // 레이아웃에서 쓰이는 ID들에 대응
    @NonNull
    public final AppCompatImageView iconImage;      // R.id.imgLeftIcon
    @NonNull
    public final MaterialTextView valueText;  // R.id.textDescription
    @NonNull
    public final MaterialTextView titleText;        // R.id.textTitle

    /**
     * valueText and titleText share a type, so swapping them compiles but shows each text in the
     * other view.
     */
    public IconTextItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView titleText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.titleText = titleText;
    }

    /**
     * Returns the same object as getRoot(), typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks imgLeftIcon, then textDescription, then textTitle. missingId is set before each
     * lookup, so the exception names the first one missing.
     */
    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        // 누락된 뷰를 알리기 위해 마지막으로 조회한 id를 기억
        int missingId = R.id.imgLeftIcon;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.imgLeftIcon);
        if (iconImage != null) {
            missingId = R.id.textDescription;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, R.id.textDescription);
            if (valueText != null) {
                missingId = R.id.textTitle;
                MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.textTitle);
                if (titleText != null) {
                    // The cast throws ClassCastException when rootView is not a ConstraintLayout.
                    return new IconTextItemBinding(
                            (ConstraintLayout) rootView,
                            iconImage,
                            valueText,
                            titleText
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(missingId));
    }
}

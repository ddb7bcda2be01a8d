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
 * Binds a layout with a left icon, a title and a description. The field comments give each view's
 * layout id.
 */
public final class IconTextItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    // 레이아웃에서 쓰이는 ID들에 대응
    @NonNull
    public final AppCompatImageView icon;      // R.id.imgLeftIcon
    @NonNull
    public final MaterialTextView description;  // R.id.textDescription
    @NonNull
    public final MaterialTextView title;        // R.id.textTitle

    /**
     * description and title share a type, so swapping them compiles but shows each text in the
     * other view.
     */
    public IconTextItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView description,
            @NonNull MaterialTextView title
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.description = description;
        this.title = title;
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
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.imgLeftIcon);
        if (icon != null) {
            missingId = R.id.textDescription;
            MaterialTextView description = ViewBindings.findChildViewById(rootView, R.id.textDescription);
            if (description != null) {
                missingId = R.id.textTitle;
                MaterialTextView title = ViewBindings.findChildViewById(rootView, R.id.textTitle);
                if (title != null) {
                    // The cast throws ClassCastException when rootView is not a ConstraintLayout.
                    return new IconTextItemBinding(
                            (ConstraintLayout) rootView,
                            icon,
                            description,
                            title
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(missingId));
    }
}

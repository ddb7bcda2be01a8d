/*
 * Binds a footer layout: a ConstraintLayout root holding an image, two text lines and a
 * notification badge with a count text. bind resolves the five children by id in a fixed order and
 * stops at the first one missing, throwing with that resource's name. Otherwise it builds the
 * binding with the root cast to ConstraintLayout. The layout ids differ from the field names:
 * imgFooter maps to footerImage, and txtFooterSubTitle maps to footerSubtitleText.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FooterBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final AppCompatImageView footerImage;

    /**
     * notificationBadge is a ConstraintLayout container. notificationCountText is bound
     * separately, so both the container and its text can be reached directly.
     */
    @NonNull public final ConstraintLayout notificationBadge;

    @NonNull public final MaterialTextView footerSubtitleText;

    @NonNull public final MaterialTextView footerTitleText;

    @NonNull public final MaterialTextView notificationCountText;

    public FooterBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView footerImage,
            @NonNull ConstraintLayout notificationBadge,
            @NonNull MaterialTextView footerSubtitleText,
            @NonNull MaterialTextView footerTitleText,
            @NonNull MaterialTextView notificationCountText) {
        this.root = root;
        this.footerImage = footerImage;
        this.notificationBadge = notificationBadge;
        this.footerSubtitleText = footerSubtitleText;
        this.footerTitleText = footerTitleText;
        this.notificationCountText = notificationCountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup. After a break it names the view that was
        // null. For example, if imgFooter and notificationBadge resolve but txtFooterSubTitle does
        // not, the message names txtFooterSubTitle, and the two later ids are never tried.
        int id;
        missingId: {
            id = R.id.imgFooter;
            AppCompatImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = R.id.notificationBadge;
            ConstraintLayout notificationBadge = ViewBindings.findChildViewById(rootView, id);
            if (notificationBadge == null) {
                break missingId;
            }

            id = R.id.txtFooterSubTitle;
            MaterialTextView footerSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (footerSubtitleText == null) {
                break missingId;
            }

            id = R.id.txtFooterTitle;
            MaterialTextView footerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (footerTitleText == null) {
                break missingId;
            }

            id = R.id.txtNotificationCount;
            MaterialTextView notificationCountText = ViewBindings.findChildViewById(rootView, id);
            if (notificationCountText == null) {
                break missingId;
            }

            // The unchecked cast means a rootView that is not a ConstraintLayout raises
            // ClassCastException here, after all five lookups succeed.
            return new FooterBinding((ConstraintLayout) rootView, footerImage, notificationBadge,
                    footerSubtitleText, footerTitleText, notificationCountText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

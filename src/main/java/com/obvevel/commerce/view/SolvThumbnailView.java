/*
 * Category thumbnail card with an image, a selection tick, a name and an optional offer line. The
 * constructor inflates the item layout only when attributes are passed, requires its four child
 * views, builds an AvatarCardLayoutBinding and sends root clicks to an IndexedClickDispatcher
 * built from this view. The setters then fill the image, text, corner shape and indicator through
 * the binding, and a CategoryClickListener can be stored for code that reaches it from this view.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.databinding.AvatarCardLayoutBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolvThumbnailView extends LinearLayout {
    @Nullable
    public CategoryClickListener onCategoryClickListener;
    @Nullable
    public AvatarCardLayoutBinding binding;

    public SolvThumbnailView(@NotNull final Context context,
                             @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);
        // With null attrs nothing is inflated and binding stays null; every setter dereferences
        // the binding, so they need a view built with a non-null AttributeSet.
        if (attrs != null) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_thumnail_item, this, false);
            addView(inflate);
            // The id is moved forward before each lookup so the exception thrown after a failed
            // lookup names the first missing view.
            int id = R.id.imgCategory;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.imgCategory);
            if (avatar != null) {
                id = R.id.imgSelect;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imgSelect);
                if (icon != null) {
                    id = R.id.txtLabel;
                    MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtLabel);
                    if (nameText != null) {
                        id = R.id.txtOfferText;
                        MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtOfferText);
                        if (detailText != null) {
                            this.binding = new AvatarCardLayoutBinding((ConstraintLayout) inflate, avatar, icon, nameText, detailText);
                            // Both attributes are read with defaults, but their values are not
                            // stored anywhere; the array is then recycled.
                            TypedArray a = this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.SolvThumbnailView, 0, 0);
                            a.getBoolean(1, true);
                            a.getInteger(0, 0);
                            a.recycle();
                            this.getBinding().getRoot().setOnClickListener(new IndexedClickDispatcher(this, 28));
                            return;
                        }
                    }
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
    }

    /**
     * Null and empty strings are both treated as no image and show the default drawable instead of
     * calling the loader.
     */
    public final void setImage(@Nullable String imageUrl) {
        boolean isValidUrl = false;

        if (imageUrl != null) {
            if (imageUrl.length() > 0) {
                isValidUrl = true;
            }
        }

        if (isValidUrl) {
            ImageLoaderUtils.loadImageWithCallback(this.getBinding().avatar,
                    imageUrl, 0,
                    null, null, 28);
        } else {
            this.getBinding().avatar.setImageResource(R.drawable.default_image);
        }
    }

    /**
     * TextUtils.isEmpty treats empty text as absent, so the offer line is shown only when there is
     * something to show and otherwise hidden through ViewUtils2.
     */
    public final void setOffer(@NotNull String offerText) {
        if (!TextUtils.isEmpty(offerText)) {
            this.getBinding().detailText.setVisibility(VISIBLE);
            this.getBinding().detailText.setText(offerText);
        } else {
            ViewUtils2.hide(this.getBinding().detailText);
        }
    }

    /* A radius from 0 to 99 dp rounds the corners, anything else makes the image a circle */
    public final void setThumbnailShape(@NotNull String shapeValue) {
        // An empty value parses as radius 0, which is in range and gives square corners; text that
        // is not a whole number makes Integer.parseInt throw NumberFormatException.
        int length = shapeValue.length();

        boolean isEmpty = length == 0;
        int cornerRadius = 0;
        if (!isEmpty) {
            cornerRadius = Integer.parseInt(shapeValue);
        }

        boolean inRange = !(cornerRadius < 0 || cornerRadius >= 100);
        if (inRange) {
            ShapeableImageView avatar = this.getBinding().avatar;
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel().toBuilder();
            Context context = avatar.getContext();
            // The radius is in dp and converted with the screen density: 12 on a density of 2.0
            // gives 24 px.
            float radius = cornerRadius * context.getResources().getDisplayMetrics().density;
            // Corner family 0 is the rounded family in Material's CornerFamily, applied to all
            // four corners.
            builder.setAllCorners(0, radius);
            avatar.setShapeAppearanceModel(builder.build());

        } else {
            // A RelativeCornerSize of 0.5 sets each corner to half the view's size, which turns a
            // square image into a circle.
            this.getBinding().avatar.
                    setShapeAppearanceModel(new ShapeAppearanceModel()
                            .toBuilder().setAllCornerSizes(new RelativeCornerSize(0.5F)).build());
        }
    }

    private AvatarCardLayoutBinding getBinding() {
        return this.binding;
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so a hidden tick takes no layout space.
     */
    public final void setSelectedIndicator(boolean show) {
        AppCompatImageView indicator = this.getBinding().icon;
        int visibility;
        if (show) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        indicator.setVisibility(visibility);
    }

    @Nullable
    public final CategoryClickListener getOnCategoryClickListener() {
        return this.onCategoryClickListener;
    }

    public final void setLabel(@NotNull String label) {
        this.getBinding().nameText.setText(label);
    }

    public final void setOnCategoryClickListener(@Nullable CategoryClickListener onCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener;
    }

    public interface CategoryClickListener {
        void onCategoryClick();
    }

}

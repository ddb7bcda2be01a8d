/*
 * Clickable offer card: the constructor inflates the offer thumbnail layout, checks that its three
 * offer text views exist, wraps the root in a PlainLayoutBinding and attaches a
 * SmeProfileClickListener built from this view to the root. An OfferClickListener can be stored
 * and read back through the accessors so that code can reach it from this view.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.PlainLayoutBinding;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolvOfferThumbnailView extends LinearLayout {
    @Nullable
    public OfferClickListener offerClickListener;
    @Nullable
    public PlainLayoutBinding binding;

    public SolvOfferThumbnailView(@NotNull final Context context,
                                  @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_offer_thumbnail_item, this, false);
        addView(inflate);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // The id is advanced before each lookup so that, when one fails, the exception below names
        // the first missing view; the views are only checked, since PlainLayoutBinding keeps just
        // the root.
        int i = R.id.txtOfferFirstTitle;
        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtOfferFirstTitle)) != null) {
            i = R.id.txtOfferLastTitle;
            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtOfferLastTitle)) != null) {
                i = R.id.txtOfferValue;
                if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtOfferValue)) != null) {
                    this.binding = new PlainLayoutBinding(constraintLayout);
                    // The listener is attached only after the binding exists, then the early
                    // return skips the exception, which is reached only when a lookup fails.
                    getBinding().getRoot().setOnClickListener(new SmeProfileClickListener(this, 12));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    private final PlainLayoutBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final OfferClickListener getOfferClickListener() {
        return this.offerClickListener;
    }

    /**
     * Null is accepted and clears the stored listener.
     */
    public final void setOfferClickListener(@Nullable OfferClickListener offerClickListener) {
        this.offerClickListener = offerClickListener;
    }

    public interface OfferClickListener {
        void onOfferClick();
    }
}

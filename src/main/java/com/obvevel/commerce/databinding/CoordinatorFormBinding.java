package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Bundles the form's own views with ten nested bindings for included sections. getRoot hands out
 * only the CoordinatorLayout, never a nested block's view.
 */
public final class CoordinatorFormBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final FooterBinding buttonBlock;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final CreditCardBinding inputBlock;

    @NonNull
    public final UnderlineTextCardBinding imageBlock;

    @NonNull
    public final CardButtonBinding listBlock;

    @NonNull
    public final ErrorTagBinding summaryBlock;

    @NonNull
    public final DispatchDateCardBinding header;

    @NonNull
    public final SellerDetailsCardBinding footer;

    @NonNull
    public final AdvancePaymentBinding labelBlock;

    @NonNull
    public final PriceDetailsBinding priceBlock;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextInputEditText inputField;

    /**
     * titleBlock has the same type as footer, so only argument position tells the two apart.
     */
    @NonNull
    public final SellerDetailsCardBinding titleBlock;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * This positional constructor takes 24 arguments. Five are MaterialTextView, three are
     * AppCompatImageView and two are SellerDetailsCardBinding, so a swap between same-typed
     * arguments compiles and silently binds the wrong view. Callers must keep this exact order.
     */
    public CoordinatorFormBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialTextView titleText,
            @NonNull DispatchDateCardBinding header, @NonNull AppCompatImageView iconImage,
            @NonNull MaterialButton actionButton, @NonNull SellerDetailsCardBinding footer,
            @NonNull MaterialTextView subtitleText, @NonNull PriceDetailsBinding priceBlock,
            @NonNull UnderlineTextCardBinding imageBlock, @NonNull CardView cardView,
            @NonNull AppCompatImageView badgeImage, @NonNull FooterBinding buttonBlock,
            @NonNull AdvancePaymentBinding labelBlock, @NonNull MaterialTextView captionText,
            @NonNull AppCompatImageView clearIcon, @NonNull TextInputEditText inputField,
            @NonNull CreditCardBinding inputBlock, @NonNull CardButtonBinding listBlock,
            @NonNull LinearLayout linearContainer, @NonNull RecyclerView recyclerList,
            @NonNull MaterialTextView hintText, @NonNull SellerDetailsCardBinding titleBlock,
            @NonNull MaterialTextView countText, @NonNull ErrorTagBinding summaryBlock) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.header = header;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.footer = footer;
        this.subtitleText = subtitleText;
        this.priceBlock = priceBlock;
        this.imageBlock = imageBlock;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.buttonBlock = buttonBlock;
        this.labelBlock = labelBlock;
        this.captionText = captionText;
        this.clearIcon = clearIcon;
        this.inputField = inputField;
        this.inputBlock = inputBlock;
        this.listBlock = listBlock;
        this.linearContainer = linearContainer;
        this.recyclerList = recyclerList;
        this.hintText = hintText;
        this.titleBlock = titleBlock;
        this.countText = countText;
        this.summaryBlock = summaryBlock;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Collects the views of a details form under a CoordinatorLayout root. These are plain views such
 * as two labels, two icons, a card, an input field, an item list, a footer text, an action button
 * and a divider, plus nine nested bindings for its sections. The constructor copies each argument
 * into its field, and getRoot returns the root so it can be placed in a hierarchy. No lookup or
 * inflate step exists, so whoever builds it must resolve every view and nested binding first.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyButton;

public final class DetailsFormBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final MaterialTextView firstLabel;
    @NonNull
    public final MaterialTextView secondLabel;
    /**
     * Sections are kept as their own binding objects, so the views inside a section are reached
     * through that section's fields, not through this class.
     */
    @NonNull
    public final DispatchDateCardBinding firstSection;
    @NonNull
    public final ContainerBinding2 secondSection;
    @NonNull
    public final PriceDetailsBinding thirdSection;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final UnderlinedTextCardBinding fourthSection;
    @NonNull
    public final FooterBinding fifthSection;
    @NonNull
    public final AdvancePaymentBinding sixthSection;
    @NonNull
    public final CardTextBinding seventhSection;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final CreditCardBinding eighthSection;
    /**
     * This class never sets an adapter or layout manager on the list; those must be attached by
     * the code that uses the binding.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SellerDetailsCardBinding ninthSection;
    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MyButton actionButton;
    @NonNull
    public final View divider;

    /**
     * Arguments are positional and follow the field order, twenty in all including the root.
     * Several share a type, such as the three MaterialTextView and two AppCompatImageView
     * parameters, so swapping two of them still compiles but binds the wrong views.
     */
    public DetailsFormBinding(@NonNull CoordinatorLayout rootLayout,
                              @NonNull MaterialTextView firstLabel,
                              @NonNull MaterialTextView secondLabel,
                              @NonNull DispatchDateCardBinding firstSection,
                              @NonNull ContainerBinding2 secondSection,
                              @NonNull PriceDetailsBinding thirdSection,
                              @NonNull AppCompatImageView firstIcon,
                              @NonNull CardView firstCard,
                              @NonNull UnderlinedTextCardBinding fourthSection,
                              @NonNull FooterBinding fifthSection,
                              @NonNull AdvancePaymentBinding sixthSection,
                              @NonNull CardTextBinding seventhSection,
                              @NonNull AppCompatImageView secondIcon,
                              @NonNull TextInputEditText inputField,
                              @NonNull CreditCardBinding eighthSection,
                              @NonNull RecyclerView itemList,
                              @NonNull SellerDetailsCardBinding ninthSection,
                              @NonNull MaterialTextView footerText,
                              @NonNull MyButton actionButton,
                              @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.firstIcon = firstIcon;
        this.firstCard = firstCard;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.sixthSection = sixthSection;
        this.seventhSection = seventhSection;
        this.secondIcon = secondIcon;
        this.inputField = inputField;
        this.eighthSection = eighthSection;
        this.itemList = itemList;
        this.ninthSection = ninthSection;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the CoordinatorLayout itself, not the root of any nested section binding.
        return rootLayout;
    }
}

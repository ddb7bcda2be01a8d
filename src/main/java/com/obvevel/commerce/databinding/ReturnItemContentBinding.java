/*
 * Gathers the views of one item layout under a ConstraintLayout root: three cards, a checkbox, a
 * divider, five icons, two nested bindings, an inner content layout with ten texts and a
 * LinearLayout with six list texts, plus label texts. The constructor stores its thirty-seven
 * arguments in field order and does no lookup or checking. getRootLayout and getRoot both return
 * root, one typed as ConstraintLayout and one as View.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ReturnItemContentBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    /**
     * A ConstraintLayout Group; changing its visibility changes the visibility of the views it
     * references, which the layout defines.
     */
    @NonNull public final Group group;
    /**
     * Three cards of the same type; the numbered names are the only thing telling them apart, so
     * keep the argument order matching.
     */
    @NonNull public final MaterialCardView cardOne;
    @NonNull public final MaterialCardView cardTwo;
    @NonNull public final MaterialCardView cardThree;
    @NonNull public final AppCompatCheckBox checkBox;
    /**
     * A nested binding, not a view; reach its views through its own fields.
     */
    @NonNull public final CourierInfoBinding rowSummary;
    /**
     * Typed as plain View, so only View methods such as setVisibility are available on it without
     * a cast.
     */
    @NonNull public final View divider;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull public final MaterialTextView labelText;
    /**
     * The second nested binding; like rowSummary, it is passed in already built.
     */
    @NonNull public final PickupInfoBinding priceBlock;
    /**
     * Only iconFour and iconFive have a matching text field; iconOne to iconThree stand alone.
     */
    @NonNull public final AppCompatImageView iconOne;
    @NonNull public final AppCompatImageView iconTwo;
    @NonNull public final AppCompatImageView iconThree;
    @NonNull public final AppCompatImageView iconFour;
    @NonNull public final MaterialTextView iconFourText;
    @NonNull public final AppCompatImageView iconFive;
    @NonNull public final MaterialTextView iconFiveText;
    /**
     * A second ConstraintLayout besides root. The two share a type, so passing them in swapped
     * order compiles, and getRoot would then return the inner layout.
     */
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * Ten texts that share one type; the number in each name is the only link between a field and
     * its argument position.
     */
    @NonNull public final MaterialTextView contentTextOne;
    @NonNull public final MaterialTextView contentTextTwo;
    @NonNull public final MaterialTextView contentTextThree;
    @NonNull public final MaterialTextView contentTextFour;
    @NonNull public final MaterialTextView contentTextFive;
    @NonNull public final MaterialTextView contentTextSix;
    @NonNull public final MaterialTextView contentTextSeven;
    @NonNull public final MaterialTextView contentTextEight;
    @NonNull public final MaterialTextView contentTextNine;
    @NonNull public final MaterialTextView contentTextTen;
    /**
     * A LinearLayout, separate from contentLayout; its type differs from every other field, so the
     * compiler checks its argument slot.
     */
    @NonNull public final LinearLayout linearLayout;
    /**
     * Six more MaterialTextViews of the same type as the content texts; a list text passed in a
     * content slot, or the reverse, also compiles.
     */
    @NonNull public final MaterialTextView listTextOne;
    @NonNull public final MaterialTextView listTextTwo;
    @NonNull public final MaterialTextView listTextThree;
    @NonNull public final MaterialTextView listTextFour;
    @NonNull public final MaterialTextView listTextFive;
    @NonNull public final MaterialTextView listTextSix;


    /**
     * Thirty-seven parameters, twenty-one of them MaterialTextView. The compiler only catches
     * mistakes where types differ, so match each argument to the field of the same name.
     */
    public ReturnItemContentBinding(@NonNull ConstraintLayout root,
                                    @NonNull Group group,
                                    @NonNull MaterialCardView cardOne,
                                    @NonNull MaterialCardView cardTwo,
                                    @NonNull MaterialCardView cardThree,
                                    @NonNull AppCompatCheckBox checkBox,
                                    @NonNull CourierInfoBinding rowSummary,
                                    @NonNull View divider,
                                    @NonNull MaterialTextView titleText,
                                    @NonNull MaterialTextView subtitleText,
                                    @NonNull MaterialTextView labelText,
                                    @NonNull PickupInfoBinding priceBlock,
                                    @NonNull AppCompatImageView iconOne,
                                    @NonNull AppCompatImageView iconTwo,
                                    @NonNull AppCompatImageView iconThree,
                                    @NonNull AppCompatImageView iconFour,
                                    @NonNull MaterialTextView iconFourText,
                                    @NonNull AppCompatImageView iconFive,
                                    @NonNull MaterialTextView iconFiveText,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull MaterialTextView contentTextOne,
                                    @NonNull MaterialTextView contentTextTwo,
                                    @NonNull MaterialTextView contentTextThree,
                                    @NonNull MaterialTextView contentTextFour,
                                    @NonNull MaterialTextView contentTextFive,
                                    @NonNull MaterialTextView contentTextSix,
                                    @NonNull MaterialTextView contentTextSeven,
                                    @NonNull MaterialTextView contentTextEight,
                                    @NonNull MaterialTextView contentTextNine,
                                    @NonNull MaterialTextView contentTextTen,
                                    @NonNull LinearLayout linearLayout,
                                    @NonNull MaterialTextView listTextOne,
                                    @NonNull MaterialTextView listTextTwo,
                                    @NonNull MaterialTextView listTextThree,
                                    @NonNull MaterialTextView listTextFour,
                                    @NonNull MaterialTextView listTextFive,
                                    @NonNull MaterialTextView listTextSix) {
        this.root = root;
        this.group = group;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.checkBox = checkBox;
        // The nested bindings are kept as given; this binding does not create or inflate them.
        this.rowSummary = rowSummary;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.priceBlock = priceBlock;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFourText = iconFourText;
        this.iconFive = iconFive;
        this.iconFiveText = iconFiveText;
        this.contentLayout = contentLayout;
        this.contentTextOne = contentTextOne;
        this.contentTextTwo = contentTextTwo;
        this.contentTextThree = contentTextThree;
        this.contentTextFour = contentTextFour;
        this.contentTextFive = contentTextFive;
        this.contentTextSix = contentTextSix;
        this.contentTextSeven = contentTextSeven;
        this.contentTextEight = contentTextEight;
        this.contentTextNine = contentTextNine;
        this.contentTextTen = contentTextTen;
        this.linearLayout = linearLayout;
        this.listTextOne = listTextOne;
        this.listTextTwo = listTextTwo;
        this.listTextThree = listTextThree;
        this.listTextFour = listTextFour;
        this.listTextFive = listTextFive;
        this.listTextSix = listTextSix;
    }

    /**
     * Same object as getRoot, but typed as ConstraintLayout so callers can use layout methods
     * without casting.
     */
    @NonNull
    public ConstraintLayout getRootLayout() { return root; }

    /**
     * Satisfies ViewBinding by returning root as a plain View.
     */
    @NonNull
    @Override
    public View getRoot() { return root; }
}

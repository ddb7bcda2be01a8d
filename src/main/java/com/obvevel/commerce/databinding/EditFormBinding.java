/*
 * Holds every view of an edit form whose root is a ConstraintLayout: two buttons, a check box, ten
 * text views, three cards, two custom edit texts, a Group and eight image views. The constructor
 * copies its twenty-eight arguments into fields one by one, and getRoot hands back the root.
 * Nothing here looks views up, so the object is only as complete as the references passed in. The
 * @NonNull marks are not checked at run time.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyEditText;

public final class EditFormBinding implements ViewBinding {
    /**
     * All other views sit inside this ConstraintLayout, and it is the view getRoot returns for
     * attaching the form.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final MaterialTextView hintText;
    @NonNull
    public final MyEditText nameInput;
    @NonNull
    public final MyEditText emailInput;
    @NonNull
    public final MaterialTextView errorText;
    @NonNull
    public final CardView secondCard;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * contentGroup's visibility shows or hides all of them together.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatImageView iconRight;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final MaterialTextView valueOne;
    @NonNull
    public final MaterialTextView valueTwo;
    @NonNull
    public final MaterialTextView valueThree;
    @NonNull
    public final MaterialTextView valueFour;
    @NonNull
    public final CardView thirdCard;
    @NonNull
    public final MaterialTextView footerText;

    /**
     * Arguments are positional and many share a type, including eight AppCompatImageView and ten
     * MaterialTextView parameters. A reordered call therefore still compiles but wires the wrong
     * views, so keep the call in step with this parameter list.
     */
    public EditFormBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull MaterialButton primaryButton,
                           @NonNull MaterialButton secondaryButton,
                           @NonNull CheckBox checkBox,
                           @NonNull MaterialTextView titleText,
                           @NonNull MaterialTextView subtitleText,
                           @NonNull MaterialTextView labelText,
                           @NonNull CardView firstCard,
                           @NonNull MaterialTextView hintText,
                           @NonNull MyEditText nameInput,
                           @NonNull MyEditText emailInput,
                           @NonNull MaterialTextView errorText,
                           @NonNull CardView secondCard,
                           @NonNull Group contentGroup,
                           @NonNull AppCompatImageView iconLeft,
                           @NonNull AppCompatImageView iconRight,
                           @NonNull AppCompatImageView iconOne,
                           @NonNull AppCompatImageView iconTwo,
                           @NonNull AppCompatImageView iconThree,
                           @NonNull AppCompatImageView iconFour,
                           @NonNull AppCompatImageView iconFive,
                           @NonNull AppCompatImageView iconSix,
                           @NonNull MaterialTextView valueOne,
                           @NonNull MaterialTextView valueTwo,
                           @NonNull MaterialTextView valueThree,
                           @NonNull MaterialTextView valueFour,
                           @NonNull CardView thirdCard,
                           @NonNull MaterialTextView footerText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.firstCard = firstCard;
        this.hintText = hintText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.secondCard = secondCard;
        this.contentGroup = contentGroup;
        // This is the only assignment whose field name differs from its parameter: the iconLeft
        // argument is stored in the image field.
        this.image = iconLeft;
        this.iconRight = iconRight;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.thirdCard = thirdCard;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root, not any of the cards inside it.
        return rootLayout;
    }
}

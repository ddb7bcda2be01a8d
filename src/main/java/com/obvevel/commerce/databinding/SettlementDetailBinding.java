/*
 * Binds a settlement detail view tree: six value, header and sub-text views, two visibility
 * Groups, two images and a button. bind requires fifteen child ids in a fixed order and throws a
 * NullPointerException that names the first absent one. It stores eleven of the found views with
 * the root. reasonText, settledText, settlementText and utrText must exist but are not kept. Both
 * the root field and bind's parameter are named rootLayout, and getRoot returns that field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SettlementDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView bankValue;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView imageArrow;

    @NonNull
    public final Group reasonGroup;

    @NonNull
    public final MaterialTextView reasonValue;

    @NonNull
    public final Group settlementDetailsGroup;

    @NonNull
    public final MaterialTextView settlementHeader;

    @NonNull
    public final MaterialTextView settlementValue;

    @NonNull
    public final MaterialTextView textSubText;

    @NonNull
    public final MaterialTextView utrValue;

    @NonNull
    public final MaterialButton viewClick;

    /**
     * Six MaterialTextView, two AppCompatImageView and two Group parameters share types. Swapping
     * two of the same type compiles but binds the wrong view, so keep the order bind uses.
     */
    public SettlementDetailBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView bankValue, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView imageArrow, @NonNull Group reasonGroup,
            @NonNull MaterialTextView reasonValue, @NonNull Group settlementDetailsGroup,
            @NonNull MaterialTextView settlementHeader, @NonNull MaterialTextView settlementValue,
            @NonNull MaterialTextView textSubText, @NonNull MaterialTextView utrValue,
            @NonNull MaterialButton viewClick) {
        this.rootLayout = rootLayout;
        this.bankValue = bankValue;
        this.iconImage = iconImage;
        this.imageArrow = imageArrow;
        this.reasonGroup = reasonGroup;
        this.reasonValue = reasonValue;
        this.settlementDetailsGroup = settlementDetailsGroup;
        this.settlementHeader = settlementHeader;
        this.settlementValue = settlementValue;
        this.textSubText = textSubText;
        this.utrValue = utrValue;
        this.viewClick = viewClick;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SettlementDetailBinding bind(@NonNull View rootLayout) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // Example: if reasonText is missing, the lookups from bankValue through reasonGroup have
        // already succeeded. At the break, id holds R.id.reasonText, and the error names it even
        // though no field stores that view.
        missingId: {
            id = R.id.bankValue;
            MaterialTextView bankValue = ViewBindings.findChildViewById(rootLayout, id);
            if (bankValue == null) {
                break missingId;
            }

            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootLayout, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.imageArrow;
            AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootLayout, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.reasonGroup;
            Group reasonGroup = ViewBindings.findChildViewById(rootLayout, id);
            if (reasonGroup == null) {
                break missingId;
            }

            // reasonText is checked only for presence and then dropped, as are settledText,
            // settlementText and utrText below. Removing any of them from the layout makes bind
            // throw.
            id = R.id.reasonText;
            MaterialTextView reasonText = ViewBindings.findChildViewById(rootLayout, id);
            if (reasonText == null) {
                break missingId;
            }

            id = R.id.reasonValue;
            MaterialTextView reasonValue = ViewBindings.findChildViewById(rootLayout, id);
            if (reasonValue == null) {
                break missingId;
            }

            id = R.id.settledText;
            MaterialTextView settledText = ViewBindings.findChildViewById(rootLayout, id);
            if (settledText == null) {
                break missingId;
            }

            id = R.id.settlementDetailsGroup;
            Group settlementDetailsGroup = ViewBindings.findChildViewById(rootLayout, id);
            if (settlementDetailsGroup == null) {
                break missingId;
            }

            id = R.id.settlementHeader;
            MaterialTextView settlementHeader = ViewBindings.findChildViewById(rootLayout, id);
            if (settlementHeader == null) {
                break missingId;
            }

            id = R.id.settlementText;
            MaterialTextView settlementText = ViewBindings.findChildViewById(rootLayout, id);
            if (settlementText == null) {
                break missingId;
            }

            id = R.id.settlementValue;
            MaterialTextView settlementValue = ViewBindings.findChildViewById(rootLayout, id);
            if (settlementValue == null) {
                break missingId;
            }

            id = R.id.textSubText;
            MaterialTextView textSubText = ViewBindings.findChildViewById(rootLayout, id);
            if (textSubText == null) {
                break missingId;
            }

            id = R.id.utrText;
            MaterialTextView utrText = ViewBindings.findChildViewById(rootLayout, id);
            if (utrText == null) {
                break missingId;
            }

            id = R.id.utrValue;
            MaterialTextView utrValue = ViewBindings.findChildViewById(rootLayout, id);
            if (utrValue == null) {
                break missingId;
            }

            id = R.id.viewClick;
            // viewClick is the last lookup, so it is reached only when all fourteen earlier ids
            // are present.
            MaterialButton viewClick = ViewBindings.findChildViewById(rootLayout, id);
            if (viewClick == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs after every lookup, so a root of another type fails
            // with ClassCastException only once all children are found.
            return new SettlementDetailBinding((ConstraintLayout) rootLayout, bankValue, iconImage,
                    imageArrow, reasonGroup, reasonValue, settlementDetailsGroup, settlementHeader,
                    settlementValue, textSubText, utrValue, viewClick);
        }
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

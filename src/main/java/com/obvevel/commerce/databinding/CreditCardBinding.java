/*
 * Binds a CardView layout by checking seven child ids in a fixed nested order, from child_header
 * down to days_textView. Each level runs only when the view before it was found. The else branch
 * at each level stores that level's id, so control falls out with id naming the first absent view,
 * and a NullPointerException reports it. Only four of the seven are kept as fields, along with the
 * root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CreditCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imgCreditInfo;
    @NonNull
    public final TextInputEditText editCreditDays;
    @NonNull
    public final LinearLayout layoutEditCreditDays;
    @NonNull
    public final MaterialTextView textCreditDays;
    @NonNull
    public final CardView rootView;

    /**
     * Every argument has a distinct type, so a misordered call fails to compile rather than wiring
     * the wrong view.
     */
    public CreditCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgCreditInfo, @NonNull TextInputEditText editCreditDays, @NonNull LinearLayout layoutEditCreditDays, @NonNull MaterialTextView textCreditDays) {
        this.rootView = rootView;
        this.imgCreditInfo = imgCreditInfo;
        this.editCreditDays = editCreditDays;
        this.layoutEditCreditDays = layoutEditCreditDays;
        this.textCreditDays = textCreditDays;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CreditCardBinding bind(@NonNull View rootView) {
        // The header, divider and credit label are required but not exposed as fields.
        int id;
        // Field names differ from ids: creditInfo becomes imgCreditInfo, creditNumber becomes
        // editCreditDays, and days_textView becomes textCreditDays.
        MaterialTextView childHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.child_header);
        // A null result here skips every deeper lookup. For example, with child_header present but
        // creditInfo absent, control reaches the else that sets id to R.id.creditInfo, and the
        // later views are never searched.
        if (childHeader != null) {
            View childLineView = ViewBindings.findChildViewById(rootView, R.id.childLine_view);
            if (childLineView != null) {
                AppCompatImageView creditInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.creditInfo);
                if (creditInfo != null) {
                    TextInputEditText creditNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.creditNumber);
                    if (creditNumber != null) {
                        MaterialTextView creditText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.credit_text);
                        if (creditText != null) {
                            LinearLayout layoutEditCreditDays = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.days_layout);
                            if (layoutEditCreditDays != null) {
                                MaterialTextView daysTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.days_textView);
                                if (daysTextView != null) {
                                    // The root is cast to CardView only here, after all seven
                                    // views are found, so a root of another class gets past every
                                    // lookup and then fails with ClassCastException.
                                    return new CreditCardBinding((CardView) rootView, creditInfo, creditNumber, layoutEditCreditDays, daysTextView);
                                }
                                // Reached when days_layout exists but days_textView does not; the
                                // if above returns on success, so this assignment runs only on
                                // failure.
                                id = R.id.days_textView;
                            } else {
                                id = R.id.days_layout;
                            }
                        } else {
                            id = R.id.credit_text;
                        }
                    } else {
                        id = R.id.creditNumber;
                    }
                } else {
                    id = R.id.creditInfo;
                }
            } else {
                id = R.id.childLine_view;
            }
        } else {
            id = R.id.child_header;
        }
        // getResourceName gives the full name, such as package:id/credit_text, for whichever id
        // the failing branch stored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

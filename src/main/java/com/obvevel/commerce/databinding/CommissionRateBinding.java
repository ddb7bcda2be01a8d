/*
 * Inflates the commission-rate activity layout and keeps typed references to its ConstraintLayout
 * root and the one required NudgeView child. It fails straight away if that child is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class CommissionRateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NudgeView nudgeView;

    public CommissionRateBinding(@NonNull ConstraintLayout rootView,
            @NonNull NudgeView nudgeView) {
        this.rootView = rootView;
        this.nudgeView = nudgeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommissionRateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the inflated root stays detached, so the caller
        // must set it as content or add it to a parent.
        View rootView = inflater.inflate(R.layout.activity_commission_rate, null, false);
        int id = R.id.nudge;
        NudgeView nudgeView = ViewBindings.findChildViewById(rootView, id);
        // A null here means the layout has no view with the nudge id. getResourceName turns the
        // int id into its package:type/entry name for the message.
        if (nudgeView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CommissionRateBinding((ConstraintLayout) rootView, nudgeView);
    }
}

/*
 * Binds a ConstraintLayout that holds a RecyclerView along with barriers, headings and value
 * labels. bind confirms that seven child ids exist, in a set order, but keeps only the
 * RecyclerView; the other six are presence checks. If any is absent it throws a
 * NullPointerException naming the first missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class CommissionListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    public CommissionListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommissionListBinding bind(@NonNull View root) {
        // 누락된 뷰를 알리기 위해 마지막으로 조회한 id를 기억
        int missingId = R.id.barrierLeft;
        // The barriers are checked first, so a layout without one reports barrierLeft or
        // barrierRight even if later views are also absent.
        if (ViewBindings.findChildViewById(root, R.id.barrierLeft) != null) {
            missingId = R.id.barrierRight;
            if (ViewBindings.findChildViewById(root, R.id.barrierRight) != null) {
                missingId = R.id.categoryAdditionalCommissionList;
                // The only lookup whose result is kept; it becomes the list field.
                RecyclerView list = ViewBindings.findChildViewById(root, R.id.categoryAdditionalCommissionList);
                if (list != null) {
                    missingId = R.id.categoryTitle;
                    if (ViewBindings.findChildViewById(root, R.id.categoryTitle) != null) {
                        missingId = R.id.commissionHeader;
                        if (ViewBindings.findChildViewById(root, R.id.commissionHeader) != null) {
                            missingId = R.id.commissionValue;
                            if (ViewBindings.findChildViewById(root, R.id.commissionValue) != null) {
                                missingId = R.id.handlingFee;
                                if (ViewBindings.findChildViewById(root, R.id.handlingFee) != null) {
                                    // Casting root means a root that is not a ConstraintLayout
                                    // throws ClassCastException after all checks pass.
                                    return new CommissionListBinding((ConstraintLayout) root, list);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, which is the one that returned null.
        throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(missingId));
    }
}

/*
 * Expandable list adapter with one Buyer Details group holding one child row, which shows the
 * advance and buyer name texts given to the constructor. The header comes from a fresh
 * OrderDetailsParentBinding on every call and swaps its arrow drawable with the expanded state.
 * The child row reuses convertView when one is passed, then only looks up and fills its two text
 * views.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.OrderDetailsParentBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BuyerDetailsAdapter extends BaseExpandableListAdapter {
    @NotNull
    public final Context context;
    /**
     * Either text may be null, in which case the matching child text view shows nothing.
     */
    @Nullable
    public final String advanceText;
    @Nullable
    public final String buyerNameText;

    public BuyerDetailsAdapter(@NotNull Context context, @Nullable String advanceText,
            @Nullable String buyerNameText) {
        this.context = context;
        this.advanceText = advanceText;
        this.buyerNameText = buyerNameText;
    }

    /**
     * Returns the child position boxed as a Long, because there is no child data object.
     */
    @Override
    @NotNull
    public final Object getChild(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    @NotNull
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            @Nullable View convertView, @Nullable ViewGroup parent) {
        // A recycled view is reused as it is. Otherwise buyer_details_child is inflated without
        // being attached, with parent used only for layout parameters.
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService("layout_inflater"))
                    .inflate(R.layout.buyer_details_child, parent, false);
        }
        TextView advanceValue = (TextView) convertView.findViewById(R.id.advanceVal);
        TextView buyerNameValue = (MaterialTextView) convertView.findViewById(R.id.buyerNameValTxt);
        // Each lookup is null-checked, so a layout missing either id just leaves that text unset.
        if (advanceValue != null) {
            advanceValue.setText(advanceText);
        }
        if (buyerNameValue != null) {
            buyerNameValue.setText(buyerNameText);
        }
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return 1;
    }

    /**
     * Constant label handed to the list framework; the header row shows the localized
     * buyer_details string instead.
     */
    @Override
    @NotNull
    public final Object getGroup(int groupPosition) {
        return "Buyer Details";
    }

    @Override
    public final int getGroupCount() {
        return 1;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    @NotNull
    public final View getGroupView(int groupPosition, boolean isExpanded, @Nullable View convertView,
            @Nullable ViewGroup parent) {
        // Inflated with no parent and without checking convertView, so each call builds a new
        // header. The inflater uses the parent's context when a parent is given.
        OrderDetailsParentBinding binding = OrderDetailsParentBinding
                .inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), null);
        TextView titleText = binding.orderHeading;
        if (titleText != null) {
            titleText.setText(context.getString(R.string.buyer_details));
        }
        // The icon background is sv_arrow_up while open and expand_more_grey while closed.
        if (isExpanded) {
            AppCompatImageView arrowIcon = binding.navigationIcon;
            if (arrowIcon != null) {
                arrowIcon.setBackgroundResource(R.drawable.sv_arrow_up);
            }
        } else {
            AppCompatImageView arrowIcon = binding.navigationIcon;
            if (arrowIcon != null) {
                arrowIcon.setBackgroundResource(R.drawable.expand_more_grey);
            }
        }
        return binding.rootView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}

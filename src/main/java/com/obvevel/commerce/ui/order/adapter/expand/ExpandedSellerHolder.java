/*
 * Backs an ExpandableListView with one fixed group and one child, both filled from the values
 * given to the constructor. The group header is inflated anew on every call, and its arrow follows
 * the expanded state. The child view is reused when one is offered and refilled each time. A click
 * on the profile link goes to ViewClickRouter with a SellerProfileHolder that carries the context
 * and orgId.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.OrderDetailsParentBinding;
import com.obvevel.commerce.ui.ims.ViewClickRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One group titled seller_details with a single child showing the seller's GSTIN and name, and a
 * link that opens the seller's profile.
 */
public final class ExpandedSellerHolder extends BaseExpandableListAdapter {
    @NotNull
    public final Context context;
    @Nullable
    public final String gstText;
    @Nullable
    public final String sellerNameText;
    @Nullable
    public final String orgId;

    public ExpandedSellerHolder(@NotNull Context context, @Nullable String gstText,
            @Nullable String sellerNameText, @Nullable String orgId) {
        this.context = context;
        this.gstText = gstText;
        this.sellerNameText = sellerNameText;
        this.orgId = orgId;
    }

    @Override
    @NotNull
    public final Object getChild(int groupPosition, int childPosition) {
        // The child object is the child position boxed as a Long; getChildView never reads it.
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
        // A reused view gets its texts and click listener replaced below, so it always shows this
        // adapter's current values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.seller_details_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.sellerGstValTxt)).setText(gstText);
        ((TextView) convertView.findViewById(R.id.sellerNameValTxt)).setText(sellerNameText);
        // The listener is set anew on each bind, and 14 is passed through to ViewClickRouter as it
        // stands.
        convertView.findViewById(R.id.viewSellerProfile)
                .setOnClickListener(new ViewClickRouter(new SellerProfileHolder(context, orgId), 14));
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    @NotNull
    public final Object getGroup(int groupPosition) {
        // This fixed label is the group object only; the header text itself comes from the
        // seller_details string resource.
        return "Seller Details";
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
        // convertView is ignored here: a new header is inflated with no parent on every call, so
        // the arrow set below always lands on a fresh view.
        OrderDetailsParentBinding binding = OrderDetailsParentBinding
                .inflate(LayoutInflater.from(context), null);
        binding.orderHeading.setText(context.getString(R.string.seller_details));
        binding.navigationIcon.setBackgroundResource(isExpanded ? R.drawable.sv_arrow_up : R.drawable.expand_more_grey);
        return binding.rootView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // The single child is not selectable; the profile link inside it handles its own clicks.
        return false;
    }
}

/*
 * Supplies a one-group, one-child expandable list that shows a single bank account. getGroupView
 * builds the Bank details header with its icon and an edit tap handler. getChildView inflates
 * bank_detail_item_view and fills account holder, account number and bank name from the BankDetail
 * given to the constructor. It also shows an add button when no account number is set. getChild
 * and getChildId return the child position, getGroupId returns the group position, and ids are
 * declared unstable.
 */
package com.obvevel.commerce.ui.smeprofile.adapter.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.post.BankDetail;
import com.obvevel.commerce.databinding.ProfileExpandGroupBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.sets.fragment.FragmentClickListener;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BankDetailAdapter extends BaseExpandableListAdapter {
    public static final int GROUP_TYPE = 0;
    @NotNull
    public final BankDetail bankDetail;
    @NotNull
    public final Context context;

    public BankDetailAdapter(@NotNull Context context, @NotNull BankDetail bankDetail) {
        this.context = context;
        this.bankDetail = bankDetail;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    @NotNull
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, @Nullable View convertView, @Nullable ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        int layoutId = R.layout.bank_detail_item_view;
        View view = inflater.inflate(layoutId, parent, false);
        // id of the child view being looked up, reported if it is missing
        int missingId = R.id.accountNumber;
        MaterialTextView accountNumber = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.accountNumber);
        if (accountNumber != null) {
            missingId = R.id.add_bank_details;
            MaterialButton addBankDetails = (MaterialButton) ViewBindings.findChildViewById(view, R.id.add_bank_details);
            if (addBankDetails != null) {
                missingId = R.id.bankName;
                MaterialTextView bankName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.bankName);
                if (bankName != null) {
                    missingId = R.id.textName;
                    MaterialTextView textName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textName);
                    if (textName != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        // Each field is shown only when it is non-null and non-empty, and hidden
                        // through ViewUtils2.hide otherwise. A string of spaces has a length above
                        // zero, so it is still shown.
                        if (bankDetail.getAccountHolder() != null && bankDetail.getAccountHolder().length() > 0) {
                            textName.setVisibility(View.VISIBLE);
                            textName.setText(bankDetail.getAccountHolder());
                        } else {
                            ViewUtils2.hide(textName);
                        }

                        if (bankDetail.getAccountNumber() != null && bankDetail.getAccountNumber().length() > 0) {
                            accountNumber.setVisibility(View.VISIBLE);
                            accountNumber.setText(bankDetail.getAccountNumber());
                        } else {
                            ViewUtils2.hide(accountNumber);
                        }

                        if (bankDetail.getBankName() != null && bankDetail.getBankName().length() > 0) {
                            bankName.setVisibility(View.VISIBLE);
                            bankName.setText(bankDetail.getBankName());
                        } else {
                            ViewUtils2.hide(bankName);
                        }

                        // The add button is shown when OrderUtils.isBlankOrNull reports the
                        // account number blank or null, and hidden otherwise.
                        addBankDetails.setVisibility(!OrderUtils.INSTANCE.isBlankOrNull(bankDetail.getAccountNumber()) ? View.GONE : View.VISIBLE);
                        addBankDetails.setOnClickListener(new ClickDispatcher(this, 11));
                        return rootLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    @NotNull
    public Object getChild(int groupPosition, int childPosition) {
        Long childId = (long) childPosition;
        return childId;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With one group and one child, getChildView is only ever asked for child 0 of group 0.
        return 1;
    }

    @Override
    @NotNull
    public Object getGroup(int groupPosition) {
        String groupName = this.context.getString(R.string.bank_details);
        return groupName;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    @NotNull
    public View getGroupView(int groupPosition, boolean isExpanded, @Nullable View convertView, @Nullable ViewGroup parent) {
        // inflate the profile Group for Bank details
        ProfileExpandGroupBinding binding = ProfileExpandGroupBinding.inflate(LayoutInflater.from(this.context), null);
        // bind the Bank details with this group
        binding.txtGroupName.setText(this.context.getString(R.string.bank_details));
        // set the group icon
        binding.imgGroupIcon.setImageResource(R.drawable.bank_xx);
        binding.txtEdit.setOnClickListener(new FragmentClickListener(this, 6));
        return binding.rootLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}

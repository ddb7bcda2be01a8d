/*
 * Backs an expandable list with a single "Personal Details" group holding a single child, which
 * shows the name, phone number and email of the CognitoUser passed in. The group view is a header
 * with a title, an icon and an edit link whose click goes to a SwitchingClickListener built with
 * this adapter and the value 19. The child view is inflated from a detail layout, and each
 * required view is looked up before any text is set. The adapter keeps no state beyond the context
 * and the user, and builds new views on every call.
 */
package com.obvevel.commerce.ui.smeprofile.adapter.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.sme.profile.CognitoUser;
import com.obvevel.commerce.databinding.ProfileExpandGroupBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;
import com.obvevel.commerce.utils.OrderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PersonalDetailsAdapter extends BaseExpandableListAdapter {
    public static final int $stable = 0;
    @NotNull
    public final Context context;
    @NotNull
    public final CognitoUser user;

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The id is just the position; with hasStableIds returning false, the list does not rely
        // on these ids to track items across data changes.
        return (long) childPosition;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // The single group always reports exactly one child, the detail card, whatever
        // groupPosition is passed.
        return 1;
    }

    @Override
    public final int getGroupCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public PersonalDetailsAdapter(@NotNull Context context, @NotNull CognitoUser user) {
        this.context = context;
        this.user = user;
    }

    /**
     * Inflates a new view on every call and never reuses the passed-in view. id always holds the
     * id being checked, so the exception names the first one missing.
     */
    @Override
    @NotNull
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, @Nullable View convertView, @Nullable ViewGroup parent) {
        // No parent is given and nothing is attached, so the list adds the returned view itself,
        // and the layout root's own layout parameters are not resolved against a parent here.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.personal_detail_item_view, (ViewGroup) null, false);
        // The ids emailText, line, mobileText and nameText are only checked for presence and never
        // used after their lookup.
        int id = R.id.emailText;
        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.emailText)) != null) {
            id = R.id.emailValue;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.emailValue);
            if (materialTextView != null) {
                id = R.id.line;
                if (ViewBindings.findChildViewById(inflate, R.id.line) != null) {
                    id = R.id.mobileText;
                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.mobileText)) != null) {
                        id = R.id.nameText;
                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.nameText)) != null) {
                            id = R.id.nameValue;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.nameValue);
                            if (materialTextView2 != null) {
                                id = R.id.numberValue;
                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.numberValue);
                                if (materialTextView3 != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // element must be one or a ClassCastException follows.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    OrderUtils orderUtils = OrderUtils.INSTANCE;
                                    // Each field is written only when OrderUtils.isNotBlank
                                    // accepts it, and otherwise the view keeps the text the layout
                                    // defines; a user with a name but a blank email gets only
                                    // nameValue updated.
                                    if (orderUtils.isNotBlank(this.user.getName())) {
                                        materialTextView2.setText(this.user.getName());
                                    }
                                    if (orderUtils.isNotBlank(this.user.getPhoneNumber())) {
                                        materialTextView3.setText(this.user.getPhoneNumber());
                                    }
                                    if (orderUtils.isNotBlank(this.user.getEmail())) {
                                        materialTextView.setText(this.user.getEmail());
                                    }
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, and the message carries the full resource name
        // of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NotNull
    public final View getGroupView(int groupPosition, boolean isExpanded, @Nullable View convertView, @Nullable ViewGroup parent) {
        // The header is inflated fresh with no parent on each call, ignoring convertView and
        // isExpanded, so it looks the same whether the group is expanded or collapsed.
        ProfileExpandGroupBinding inflate = ProfileExpandGroupBinding.inflate(LayoutInflater.from(this.context), null);
        inflate.txtGroupName.setText(inflate.txtGroupName.getRootView().getContext().getString(R.string.personal_details));
        inflate.imgGroupIcon.setImageResource(R.drawable.profile_xx);
        inflate.txtEdit.setOnClickListener(new SwitchingClickListener(this, 19));
        return inflate.rootLayout;
    }

    @Override
    @NotNull
    public final Object getChild(int groupPosition, int childPosition) {
        // Returns the child position boxed as a Long rather than any user data.
        return (long) childPosition;
    }

    @Override
    @NotNull
    public final Object getGroup(int groupPosition) {
        // A fixed English label, separate from the localized personal_details string used in the
        // header view.
        return "Personal Details";
    }
}

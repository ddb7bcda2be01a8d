/*
 * Shows a result screen whose only wired control is a confirm button, with the header's back
 * button hidden. onCreateView inflates the layout, checks each expected view and keeps the header
 * and the button in the binding. onViewCreated hides the back button and attaches a
 * SwitchingClickListener built with this fragment and the value 20. The static onViewClicked runs
 * the handler that deregisters the session through CommerceUtils and finishes the host activity,
 * which must be a DeleteActivity.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.IncludedButtonBinding;
import com.obvevel.commerce.databinding.SearchHeaderBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;
import com.obvevel.commerce.ui.smeprofile.DeleteActivity;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class DeleteSuccessFragment extends Hilt_DeleteSuccessFragment {
    @Nullable
    private IncludedButtonBinding _binding;
    @NotNull
    private final String pageName = "AccountDeleteSuccessFragment";

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_acc_deletion_success, container, false);
        // i tracks the id being looked up, so the exception below names the first view that is
        // missing.
        int i = R.id.img_alert;
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_alert)) != null) {
            i = R.id.includeLayout;
            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.includeLayout);
            if (findChildViewById != null) {
                SearchHeaderBinding bind = SearchHeaderBinding.bind(findChildViewById);
                i = R.id.okay_btn;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.okay_btn);
                if (materialButton != null) {
                    i = R.id.open_order_info;
                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.open_order_info)) != null) {
                        i = R.id.open_order_txt;
                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.open_order_txt)) != null) {
                            // Only the header and the okay button are kept; the image and the two
                            // text views are checked for presence only.
                            this._binding = new IncludedButtonBinding((ConstraintLayout) inflate, bind, materialButton);
                            return getBinding().rootLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hiding the back button leaves the confirm button as the only control this fragment
        // wires; both calls need the _binding set in onCreateView.
        ViewUtils2.hide(getBinding().actionBar.backButton);
        getBinding().confirmButton.setOnClickListener(new SwitchingClickListener(this, 20));
    }

    /**
     * The session is deregistered before the activity finishes. The cast means the fragment must
     * be hosted by DeleteActivity, and requireActivity throws if the fragment is detached.
     */
    private static final void onViewCreated$lambda$0(DeleteSuccessFragment deleteSuccessFragment, View view) {
        CommerceUtils.INSTANCE.deregisterSession(deleteSuccessFragment.requireActivity());
        ((DeleteActivity) deleteSuccessFragment.getActivity()).finish();
    }

    /**
     * Static entry point that only forwards to the handler above.
     */
    public static void onViewClicked(DeleteSuccessFragment deleteSuccessFragment, View view) {
        onViewCreated$lambda$0(deleteSuccessFragment, view);
    }

    /**
     * Returns the field unchecked, so it is null until onCreateView has run.
     */
    private final IncludedButtonBinding getBinding() {
        IncludedButtonBinding includedButtonBinding = this._binding;
        return includedButtonBinding;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }
}

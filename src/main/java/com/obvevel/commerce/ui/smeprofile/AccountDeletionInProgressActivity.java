/*
 * Builds the account-deletion notice screen from a layout. It first checks that six child views
 * exist, then binds the root, the cancel-info text and the back button. The cancel text comes from
 * an HTML string resource, and the button triggers back navigation. If any required view is
 * absent, creation stops with a NullPointerException naming that view's resource.
 */
package com.obvevel.commerce.ui.smeprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.TextButtonBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Activity serves as a notice for the user that their account deletion request is in progress.
 */
public final class AccountDeletionInProgressActivity extends HiltAccountDeletionInProgressActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Fixed name reported through getAnalyticsScreenName.
     */
    @NotNull
    public final String screenName = "AccountDeletionInProgressActivity";

    /**
     * Assigned in onCreate only after every required view is found; its textView is the
     * cancel-info text and its actionButton the back button.
     */
    public TextButtonBinding binding;

    /**
     * Called when the activity is first created
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, so the returned view is the layout root
        // itself, later handed to setContentView.
        View view = layoutInflater.inflate(R.layout.activity_account_deletion_request, null, false);
        // Each required child view is checked; the id of the first missing one is reported
        int missingId = R.id.acc_cancle_deletion_info;
        TextView cancelDeletionInfo = (TextView) ViewBindings.findChildViewById(view, R.id.acc_cancle_deletion_info);
        if (cancelDeletionInfo != null) {
            // missingId is set before each lookup, so when a lookup returns null the fall-through
            // uses it. For example, if acc_deletion_info is absent, the exception names
            // acc_deletion_info.
            missingId = R.id.acc_deletion_info;
            // The info, title and alert views are checked for presence only and are not kept in
            // the binding.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.acc_deletion_info) != null) {
                missingId = R.id.acc_deletion_txt;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.acc_deletion_txt) != null) {
                    missingId = R.id.back_button;
                    MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.back_button);
                    if (backButton != null) {
                        missingId = R.id.img_alert;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_alert) != null) {
                            missingId = R.id.title;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                // The cast relies on the layout's root being a ConstraintLayout.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                this.binding = new TextButtonBinding(layout, cancelDeletionInfo, backButton);
                                setContentView(layout);
                                // Legacy HTML mode turns markup in the string resource into styled
                                // text.
                                binding.textView.setText(
                                        HtmlCompat.fromHtml(binding.rootView.getContext()
                                                .getString(R.string.acc_cancel_deletion_req), HtmlCompat.FROM_HTML_MODE_LEGACY));
                                this.binding.actionButton.setOnClickListener(clickedView -> onBackPressed());
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NotNull
    @Override
    public final String getAnalyticsScreenName() {
        return this.screenName;

    }
}

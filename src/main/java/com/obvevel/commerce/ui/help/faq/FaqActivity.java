/*
 * Hosts the FAQ screen. onCreate inflates the layout and checks that the navigation host and nudge
 * views exist, keeping them in binding and showing the layout. It then passes any FAQ_CATEGORY
 * intent extra to the view model as search input. onStart initialises the nudge view from that
 * binding, so it depends on onCreate having completed. Up navigation goes through back handling,
 * and the analytics screen name comes from a fixed field.
 */
package com.obvevel.commerce.ui.help.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.NudgeViewBinding;
import com.obvevel.commerce.ui.help.faq.viewmodels.FAQViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FaqActivity extends HiltFaqActivity {

    public NudgeViewBinding binding;

    @NotNull
    public final String screenName = "FAQ Activity";
    /**
     * Not assigned in this class; it must be non-null before onCreate handles a FAQ_CATEGORY
     * extra, or the setSearchInput call throws.
     */
    public FAQViewModel viewModel;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Bind the layout by hand; a missing child view fails with its resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_faq, null, false);
        CoordinatorLayout root = (CoordinatorLayout) view;
        // Tracks which lookup failed: it names the navigation host first and switches to the nudge
        // view once the host is found, so a layout without the nudge reports R.id.nudge.
        int missingId = R.id.navHostFragment;
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.navHostFragment) != null) {
            missingId = R.id.nudge;
            NudgeView nudgeView = (NudgeView) ViewBindings.findChildViewById(view, R.id.nudge);
            if (nudgeView != null) {
                this.binding = new NudgeViewBinding(root, nudgeView);
                setContentView(root);
                Intent intent = getIntent();
                String faqCategory = intent != null ? intent.getStringExtra("FAQ_CATEGORY") : null;
                if (faqCategory != null) {
                    this.viewModel.setSearchInput(faqCategory);
                }
                Intent orderIdIntent = getIntent();
                String faqOrderId = orderIdIntent != null ? orderIdIntent.getStringExtra("FAQ_ORDER_ID") : null;
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onNavigateUp() {
        // Back handling runs before the superclass call, so up navigation behaves like pressing
        // back.
        onBackPressed();
        return super.onNavigateUp();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.binding.nudgeView.initialiseNudgeView(this);
    }

    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        return this.screenName;
    }
}

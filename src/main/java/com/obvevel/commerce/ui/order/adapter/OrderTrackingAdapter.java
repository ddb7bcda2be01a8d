/*
 * Feeds an expandable list a tracking timeline for one order. A single group row summarises the
 * current status, and its children are one row per entry in steps, each pair holding a status
 * label first and a date text second. currentStep marks the latest reached entry. The line colour,
 * dot drawable, status message and track-link visibility of each row depend on where the row sits
 * relative to currentStep and on which localized status string its label passes f.g against. Both
 * row methods build a fresh OrderStatusAdapterBinding on every call and never use convertView, so
 * no state carries between rows.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.OrderStatusAdapterBinding;
import com.obvevel.commerce.utils.UiResourcesKt;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderTrackingAdapter extends BaseExpandableListAdapter {
    @NotNull
    public final Context context;
    @NotNull
    public final ArrayList<kotlin.Pair<String, String>> steps;
    /**
     * Index into steps of the latest reached entry; a negative value means none is reached. A
     * non-negative value must be below steps.size(), because both row methods pass it straight to
     * steps.get.
     */
    public final int currentStep;
    /**
     * Date line shown in the group row only while the group is expanded.
     */
    @NotNull
    public final String headerText;
    /**
     * Text put into the status message of a reached child when f.g holds for its label against
     * picked_up_failed, order_cancelled or po_cancelled.
     */
    @Nullable
    public final String expectedDate;
    /**
     * Only its presence matters: a null or empty value keeps btnTrackLink from being made visible.
     */
    @Nullable
    public final String footerText;
    /**
     * Enables the our_team_rvp message on the row whose label passes f.g against the
     * return_initiated text.
     */
    public final boolean showReturnInitiated;
    /**
     * Needs a non-null expectedByDate as well before the row passing f.g against delivered shows
     * the expected-by message.
     */
    public final boolean showExpectedDate;
    @Nullable
    public final String expectedByDate;

    public OrderTrackingAdapter(@NotNull Context context, @NotNull ArrayList<kotlin.Pair<String, String>> steps,
            int currentStep, @NotNull String headerText, @Nullable String expectedDate, @Nullable String footerText,
            boolean showReturnInitiated, boolean showExpectedDate, @Nullable String expectedByDate) {
        this.context = context;
        this.steps = steps;
        this.currentStep = currentStep;
        this.headerText = headerText;
        this.expectedDate = expectedDate;
        this.footerText = footerText;
        this.showReturnInitiated = showReturnInitiated;
        this.showExpectedDate = showExpectedDate;
        this.expectedByDate = expectedByDate;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    /**
     * The whole timeline hangs under this one group, so expanding it reveals every step as a
     * child.
     */
    @Override
    public final int getGroupCount() {
        return 1;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return steps.size();
    }

    /**
     * Gives the label of entry groupPosition, which is entry 0 for the only group. The group row's
     * texts come from currentStep or headerText, not from this value.
     */
    @Override
    @NotNull
    public final Object getGroup(int groupPosition) {
        return steps.get(groupPosition).getFirst();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    @NotNull
    public final View getGroupView(int groupPosition, boolean isExpanded, @Nullable View convertView,
            @Nullable ViewGroup parent) {
        OrderStatusAdapterBinding binding = OrderStatusAdapterBinding.inflate(LayoutInflater.from(context), parent);
        String group = (String) getGroup(groupPosition);
        View statusLine = binding.statusLine;
        View statusDot = binding.statusDot;
        TextView dateText = binding.textDate;
        TextView statusText = binding.currentOrderStatusText;
        // The group row's line is always green, and its dot starts as done_dot before the status
        // checks below may replace it.
        statusLine.setBackgroundColor(ContextCompat.getColor(statusLine.getContext(), R.color.done_green));
        // An empty footer is turned into null, so a single null check below decides whether the
        // track link is shown.
        String footer = this.footerText;
        if (footer == null || footer.length() == 0) {
            footer = null;
        }
        statusDot.setBackgroundResource(R.drawable.done_dot);
        // Expanded: the group row acts as the first timeline entry, with headerText and the
        // order_created label, and the track link and history view hidden.
        if (isExpanded) {
            ViewUtils2.hide(binding.btnTrackLink);
            dateText.setText(this.headerText);
            Context viewContext = binding.rootView.getContext();
            statusText.setText(viewContext != null ? viewContext.getString(R.string.order_created) : null);
            ViewUtils2.hide(binding.viewOrderHistory);
        } else {
            // Collapsed (visibility 0 is VISIBLE): the row summarises the current step, shows the
            // history view, and shows the track link only when footer text exists.
            binding.viewOrderHistory.setVisibility(0);
            if (footer != null) {
                binding.btnTrackLink.setVisibility(0);
            }
            int step = this.currentStep;
            // With a negative currentStep, the date and status texts keep whatever the layout
            // sets.
            if (step >= 0) {
                dateText.setText(steps.get(step).getSecond());
                statusText.setText(steps.get(this.currentStep).getFirst());
                // The failed dot is used when f.g holds for the current label against any of the
                // four localized failure strings. The evidence_requested check runs afterwards, so
                // if it also holds, orange replaces the failed dot.
                if (ch.qos.logback.core.net.ssl.f.g(steps.get(this.currentStep).getFirst(),
                        UiResourcesKt.getLocalizedString(R.string.picked_up_failed))
                        || ch.qos.logback.core.net.ssl.f.g(steps.get(this.currentStep).getFirst(),
                                UiResourcesKt.getLocalizedString(R.string.order_cancelled))
                        || ch.qos.logback.core.net.ssl.f.g(steps.get(this.currentStep).getFirst(),
                                UiResourcesKt.getLocalizedString(R.string.po_cancelled))
                        || ch.qos.logback.core.net.ssl.f.g(steps.get(this.currentStep).getFirst(),
                                UiResourcesKt.getLocalizedString(R.string.return_rejected))) {
                    statusDot.setBackgroundResource(R.drawable.failed_dot);
                }
                if (ch.qos.logback.core.net.ssl.f.g(steps.get(this.currentStep).getFirst(),
                        UiResourcesKt.getLocalizedString(R.string.evidence_requested))) {
                    statusDot.setBackgroundResource(R.drawable.orange_dot);
                }
            }
            // Here the return_initiated text is resolved through a context set to the
            // preferred-language locale, not through getLocalizedString. When
            // SolvApplication.appContext is null, an empty string is passed to f.g instead.
            if (showReturnInitiated && step >= 0) {
                Object status = steps.get(this.currentStep).getFirst();
                // resolve the text in the language chosen in the app
                Context appContext = SolvApplication.appContext;
                Context localizedContext;
                if (appContext != null) {
                    Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
                    // Copying the app's configuration keeps every other setting and changes only
                    // the locale before createConfigurationContext builds the localized context.
                    Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
                    configuration.setLocale(locale);
                    localizedContext = appContext.createConfigurationContext(configuration);
                } else {
                    localizedContext = null;
                }
                Resources resources;
                String returnInitiatedText;
                if (localizedContext != null && (resources = localizedContext.getResources()) != null) {
                    returnInitiatedText = resources.getString(R.string.return_initiated);
                } else {
                    returnInitiatedText = null;
                }
                if (ch.qos.logback.core.net.ssl.f.g(status, returnInitiatedText == null ? "" : returnInitiatedText)) {
                    binding.statusMessageForOrder.setVisibility(0);
                    MaterialTextView infoText = binding.statusMessageForOrder;
                    // Unlimited lines and no ellipsis let the whole our_team_rvp message show.
                    infoText.setMaxLines(Integer.MAX_VALUE);
                    infoText.setEllipsize(null);
                    infoText.setText(infoText.getContext().getString(R.string.our_team_rvp));
                }
            }
        }
        // The track-link listener is attached in both expanded and collapsed states, whether or
        // not the button is visible.
        binding.btnTrackLink.setOnClickListener(new com.payu.ui.model.adapters.a(this, binding, 25));
        return binding.rootView;
    }

    /**
     * Returns the child position boxed as a Long, not the step pair.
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
        OrderStatusAdapterBinding binding = OrderStatusAdapterBinding.inflate(LayoutInflater.from(context), parent);
        binding.textDate.setText(steps.get(childPosition).getSecond());
        binding.currentOrderStatusText.setText(steps.get(childPosition).getFirst());
        // Defaults for an unreached step are a grey line, a grey dot and a hidden message; reached
        // steps overwrite them below.
        binding.statusLine.setBackgroundResource(R.color.grey120);
        binding.statusDot.setBackgroundResource(R.drawable.dot_grey);
        ViewUtils2.hide(binding.statusMessageForOrder);
        // For example, currentStep 2 makes children 0, 1 and 2 reached and leaves children from 3
        // onward grey. A negative currentStep leaves every child unreached.
        boolean reached = childPosition >= 0 && childPosition <= this.currentStep;
        Matcher dateMatch = null;
        if (reached) {
            binding.statusLine.setBackgroundResource(R.color.done_green);
            // The done dot is used unless f.g holds against picked_up_failed, order_cancelled,
            // po_cancelled or return_rejected, which get the failed dot.
            if (!ch.qos.logback.core.net.ssl.f.g(steps.get(childPosition).getFirst(),
                    UiResourcesKt.getLocalizedString(R.string.picked_up_failed))
                    && !ch.qos.logback.core.net.ssl.f.g(steps.get(childPosition).getFirst(),
                            UiResourcesKt.getLocalizedString(R.string.order_cancelled))
                    && !ch.qos.logback.core.net.ssl.f.g(steps.get(childPosition).getFirst(),
                            UiResourcesKt.getLocalizedString(R.string.po_cancelled))
                    && !ch.qos.logback.core.net.ssl.f.g(steps.get(childPosition).getFirst(),
                            UiResourcesKt.getLocalizedString(R.string.return_rejected))) {
                binding.statusDot.setBackgroundResource(R.drawable.done_dot);
            } else {
                binding.statusDot.setBackgroundResource(R.drawable.failed_dot);
            }
            // This check leaves out return_rejected. A rejected-return row therefore keeps its
            // failed dot but takes this first branch, where the message stays hidden unless the
            // return_initiated check passes.
            if (!ch.qos.logback.core.net.ssl.f.g(steps.get(childPosition).getFirst(),
                    UiResourcesKt.getLocalizedString(R.string.picked_up_failed))
                    && !ch.qos.logback.core.net.ssl.f.g(steps.get(childPosition).getFirst(),
                            UiResourcesKt.getLocalizedString(R.string.order_cancelled))
                    && !ch.qos.logback.core.net.ssl.f.g(steps.get(childPosition).getFirst(),
                            UiResourcesKt.getLocalizedString(R.string.po_cancelled))) {
                if (showReturnInitiated && ch.qos.logback.core.net.ssl.f.g(steps.get(childPosition).getFirst(),
                        UiResourcesKt.getLocalizedString(R.string.return_initiated))) {
                    binding.statusMessageForOrder.setVisibility(0);
                    MaterialTextView infoText = binding.statusMessageForOrder;
                    infoText.setMaxLines(Integer.MAX_VALUE);
                    infoText.setEllipsize(null);
                    infoText.setText(infoText.getContext().getString(R.string.our_team_rvp));
                } else {
                    ViewUtils2.hide(binding.statusMessageForOrder);
                }
            } else {
                // For the three failure labels the message is made visible. When expectedDate is
                // null, the message keeps its layout text and gets no click listener.
                binding.statusMessageForOrder.setVisibility(0);
                String reasonText = this.expectedDate;
                if (reasonText != null) {
                    binding.statusMessageForOrder.setText(reasonText);
                    binding.statusMessageForOrder.setOnClickListener(new com.payu.ui.model.adapters.e(binding, this, 18));
                }
            }
            // Only the current step can show the track link, and only with non-empty footer text.
            // Earlier reached steps hide it, and unreached steps leave it as the layout sets it.
            if (childPosition == this.currentStep) {
                String footer = this.footerText;
                if (footer != null && footer.length() > 0) {
                    binding.btnTrackLink.setVisibility(0);
                }
            } else {
                ViewUtils2.hide(binding.btnTrackLink);
            }
        }
        // Runs for every child, reached or not, and after the reached block, so a matching
        // delivered row gets this message in place of any set above.
        String expectedBy = this.expectedByDate;
        if (expectedBy != null && this.showExpectedDate) {
            Object status = steps.get(childPosition).getFirst();
            // resolve the text in the language chosen in the app
            Context appContext = SolvApplication.appContext;
            Context localizedContext;
            if (appContext != null) {
                Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
                Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
                configuration.setLocale(locale);
                localizedContext = appContext.createConfigurationContext(configuration);
            } else {
                localizedContext = null;
            }
            Resources resources;
            String deliveredText;
            if (localizedContext != null && (resources = localizedContext.getResources()) != null) {
                deliveredText = resources.getString(R.string.delivered);
            } else {
                deliveredText = null;
            }
            if (ch.qos.logback.core.net.ssl.f.g(status, deliveredText == null ? "" : deliveredText)) {
                binding.statusMessageForOrder.setVisibility(0);
                // expected_by_date is formatted with expectedBy as its argument.
                String expectedText = binding.statusMessageForOrder.getContext().getString(R.string.expected_by_date, expectedBy);
                SpannableString spannable = new SpannableString(expectedText);
                // The pattern looks for digits, whitespace, a run of ASCII letters, whitespace and
                // four digits. Only the first match is styled; with no match, the text is set
                // without a span.
                Matcher matcher = Pattern.compile("\\d+\\s+[A-Za-z]+\\s+\\d{4}").matcher(expectedText);
                if (matcher.find(0)) {
                    dateMatch = matcher;
                }
                if (dateMatch != null) {
                    // bold the date inside the text
                    StyleSpan span = new StyleSpan(1);
                    int start = dateMatch.start();
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not widen when
                    // text is inserted at its edges.
                    spannable.setSpan(span, start, dateMatch.end(), 33);
                }
                binding.statusMessageForOrder.setText(spannable);
            }
        }
        // Child rows always hide the order-history view (8 is GONE); only the collapsed group row
        // shows it.
        binding.viewOrderHistory.setVisibility(8);
        binding.btnTrackLink.setOnClickListener(new com.payu.ui.model.adapters.a(this, binding, 25));
        return binding.rootView;
    }

    /**
     * Rows are display-only, so taps on children are never reported as selections.
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}

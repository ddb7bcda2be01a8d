/*
 * Shows a settlement timeline as an expandable list with a single group. The group row shows one
 * timeline entry, and once expanded, every non-null entry appears as a child row with a dot,
 * connecting lines and a formatted date. The constructor scans the buckets once to set
 * isSettlementPending, which decides whether a "Settlement Initiated" entry shows an expected-by
 * date or its full timestamp. Rows are colored from each entry's labelDate: a non-null date gives
 * green lines and a filled dot, and a null date gives grey ones.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.OrderStatusAdapterBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.TimeLineData;
import com.obvevel.commerce.utils.DateUtils2;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettlementBucketsAdapter extends BaseExpandableListAdapter {
    @NotNull
    public final Context context;
    @NotNull
    public final ArrayList<TimeLineData> buckets;
    /**
     * This is buckets with null entries removed; child rows index into this list.
     */
    @NotNull
    public final ArrayList<TimeLineData> visibleBuckets;
    /**
     * True when the first "Settled" entry has a non-empty date or, failing that, when the first
     * "Settlement Failed" entry has a non-empty date; false otherwise.
     */
    public final boolean isSettlementPending;

    public SettlementBucketsAdapter(@NotNull Context context, @NotNull ArrayList<TimeLineData> buckets) {
        super();
        this.context = context;
        this.buckets = buckets;

        TimeLineData timeLineData;
        Iterator iterator = this.buckets.iterator();

        // Starts true and is cleared only if the first "Settled" entry is missing or has an empty
        // date.
        boolean isSettled = true;
        while(true) {
            if (iterator.hasNext()) {
                timeLineData = (TimeLineData)iterator.next();
                String label = timeLineData.labelString;
                // Finds the first entry whose label contains "Settled", matched case-sensitively;
                // a null label never matches.
                if (!(label != null ? kotlin.text.StringsKt.contains(label, "Settled", false) : false)) {
                    continue;
                }
                break;
            }

            timeLineData = null;
            break;
        }

        TimeLineData settledTimeLineData = timeLineData;
        String settledDate = settledTimeLineData != null ? settledTimeLineData.labelDate : null;
        // For example, a "Settled" entry with an empty date, or no such entry at all, sets false
        // here and moves on to the failed-settlement check.
        if (!(settledDate != null && settledDate.length() > 0)) {
            isSettled = false;
        }

        if (!isSettled) {
            iterator = this.buckets.iterator();

            while (true) {
                if (iterator.hasNext()) {
                    timeLineData = (TimeLineData)iterator.next();
                    String label = timeLineData.labelString;
                    // This second scan runs only when the first check failed, and it finds the
                    // first entry whose label contains "Settlement Failed".
                    if (label != null ? kotlin.text.StringsKt.contains(label, "Settlement Failed", false) : false) {
                        break;
                    }

                    continue;
                }

                timeLineData = null;
                break;
            }

            TimeLineData failedSettledTimeLineData = timeLineData;
            // With no such entry the value stays false. For example, "Settled" with an empty date
            // plus "Settlement Failed" with a non-empty date gives true.
            if (failedSettledTimeLineData != null) {
                String failedDate = failedSettledTimeLineData.labelDate;
                isSettled = failedDate != null && failedDate.length() > 0;
            }
        }

        this.isSettlementPending = isSettled;
        this.visibleBuckets = new ArrayList<>();
        // filterNotNull builds a new list without nulls, and its elements are then added to
        // visibleBuckets.
        kotlin.collections.CollectionsKt.toCollection(kotlin.collections.CollectionsKt.filterNotNull(this.buckets), this.visibleBuckets);
    }

    @Override
    @NotNull
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child position boxed as a Long, not a TimeLineData.
        return (long) childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long)childPosition;
    }

    @Override
    @NotNull
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, @Nullable View convertView, @Nullable ViewGroup parent) {
        // convertView is not used, so every call inflates a new row.
        OrderStatusAdapterBinding binding = OrderStatusAdapterBinding.inflate(LayoutInflater.from(this.context), parent);
        ViewUtils2.hide(binding.viewOrderHistory);
        ViewUtils2.hide(binding.btnTrackLink);
        View statusLine = binding.statusLine;
        View statusLineSeller = binding.statusLineSeller;
        View statusDot = binding.statusDot;
        String labelDate = visibleBuckets.get(childPosition).labelDate;
        String label = visibleBuckets.get(childPosition).labelString;
        statusLineSeller.setVisibility(0);
        Context context = statusLine.getContext();
        boolean flag = labelDate != null;

        // The upper line is green when this entry has a date and grey otherwise.
        statusLine.setBackgroundColor(ContextCompat.getColor(context, flag ? R.color.done_green : R.color.grey120));
        if(isLastChild) {
            ViewUtils2.hide(statusLineSeller);
        }
        else {
            // The connector below the dot takes the next entry's color; for example, a dated entry
            // followed by an undated one shows green above and grey below. The last child has no
            // next entry, so its connector is hidden.
            statusLineSeller.setBackgroundColor(ContextCompat.getColor(statusLine.getContext(), visibleBuckets.get(childPosition + 1).labelDate == null ? R.color.grey120 : R.color.done_green));
        }

        ViewUtils2.hide(binding.viewOrderHistory);
        ViewUtils2.hide(binding.btnTrackLink);
        ViewUtils2.hide(binding.dateTimeTxt);
        ViewUtils2.hide(binding.statusMessageForOrder);
        // When the check of the label against "Cancelled On" passes, a dated entry gets the
        // red-cross dot; otherwise a dated entry gets the green check. An undated entry gets the
        // grey-bordered dot in both cases.
        if (ch.qos.logback.core.net.ssl.f.g(label, "Cancelled On")) {
            statusDot.setBackgroundResource(labelDate != null ? R.drawable.ic_circle_white_red_cross : R.drawable.ic_circle_white_grey_border);
        } else {
            statusDot.setBackgroundResource(labelDate != null ? R.drawable.ic_circle_green_check_transparent : R.drawable.ic_circle_white_grey_border);
        }
        binding.textDate.setVisibility(0);
        // A "Settlement Initiated" entry shows a date-only "expected by" text while
        // isSettlementPending is false. Every other entry, and this one once the flag is true,
        // shows date and time. Both branches parse labelDate with the same input pattern.
        if((label !=null && kotlin.text.StringsKt.contains(label, "Settlement Initiated", false)) && !isSettlementPending ) {
            String expectedDate = DateUtils2.formatDateTime(labelDate, "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", true, 32);
            binding.textDate.setText(binding.dateTimeTxt.getContext().getString(R.string.expected_by, expectedDate));
        } else {
            String formattedDate = DateUtils2.formatDateTime(labelDate, "dd MMM yyyy hh:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", true, 32);
            binding.textDate.setText(formattedDate);
        }
        binding.currentOrderStatusText.setText(label);

        return binding.rootView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the same count for any group position; with a single group this is every
        // non-null bucket.
        return this.visibleBuckets.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Reads from buckets, not visibleBuckets.
        return this.buckets.get(groupPosition).labelString;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    @Override
    @NotNull
    public View getGroupView(int groupPosition, boolean isExpanded, @Nullable View convertView, @Nullable ViewGroup parent) {
        OrderStatusAdapterBinding binding = OrderStatusAdapterBinding.inflate(LayoutInflater.from(this.context), parent);
        View statusLine = binding.statusLine;
        View statusLineSeller = binding.statusLineSeller;
        View statusDot = binding.statusDot;
        MaterialTextView dateView = binding.textDate;
        TextView statusTextView = binding.currentOrderStatusText;
        TimeLineData timeLineData;
        // A collapsed header shows the last entry with labelAvailable set, searching from the end,
        // and falls back to the first bucket if there is none. An expanded header always shows the
        // first bucket. An empty buckets list makes first() throw NoSuchElementException.
        if (!isExpanded) {
            // Collapsed: show the latest entry whose label is available
            ListIterator iterator = this.buckets.listIterator(this.buckets.size());
            TimeLineData lastAvailable;
            while (true) {
                if (iterator.hasPrevious()) {
                    lastAvailable = (TimeLineData)iterator.previous();
                    if (!lastAvailable.labelAvailable) {
                        continue;
                    }

                    break;
                }

                lastAvailable = null;
                break;
            }

            timeLineData = lastAvailable;
            if (lastAvailable == null) {
                timeLineData = kotlin.collections.CollectionsKt.first(this.buckets);
            }
        } else {
            timeLineData = kotlin.collections.CollectionsKt.first(this.buckets);
        }

        String labelDate = timeLineData.labelDate;
        String labelString = timeLineData.labelString;
        dateView.setVisibility(0);
        ViewUtils2.hide(binding.dateTimeTxt);
        ViewUtils2.hide(binding.statusMessageForOrder);
        Context context = statusLine.getContext();
        boolean flag = labelDate != null;

        statusLine.setBackgroundColor(ContextCompat.getColor(context, flag ? R.color.done_green : R.color.grey120));
        // The connector uses the second bucket's date; with only one bucket it keeps its layout
        // color.
        if(buckets.size() > 1) {
            statusLineSeller.setBackgroundColor(ContextCompat.getColor(statusLine.getContext(), (buckets.get(1).labelDate == null ? R.color.grey120 : R.color.done_green)));
        }
        // The connector is forced visible only when expanded; when collapsed it keeps its layout
        // default.
        if (isExpanded) {
            statusLineSeller.setVisibility(0);
        }

        ViewUtils2.hide(binding.viewOrderHistory);
        ViewUtils2.hide(binding.btnTrackLink);
        if (ch.qos.logback.core.net.ssl.f.g(labelString, "Cancelled On")) {
            statusDot.setBackgroundResource(labelDate != null ? R.drawable.ic_circle_white_red_cross : R.drawable.ic_circle_white_grey_border);
        } else {
            statusDot.setBackgroundResource(labelDate != null ? R.drawable.ic_circle_green_check_transparent : R.drawable.ic_circle_white_grey_border);
        }

        if((labelString != null && kotlin.text.StringsKt.contains(labelString, "Settlement Initiated", false)) && !isSettlementPending) {
            String expectedDate = DateUtils2.formatDateTime(labelDate, "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", true, 32);
            dateView.setText(dateView.getContext().getString(R.string.expected_by, expectedDate));
        } else {
            String formattedDate = DateUtils2.formatDateTime(labelDate, "dd MMM yyyy hh:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", true, 32);
            dateView.setText(formattedDate);
        }
        statusTextView.setText(labelString);

        return binding.rootView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are reported as not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected.
        return false;
    }
}

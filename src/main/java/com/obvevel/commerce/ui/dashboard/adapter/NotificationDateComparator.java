/*
 * Compares two notifications by their created dates, parsed with DateUtils2.parseIsoDate, earlier
 * dates first, using Kotlin's compareValues. Both arguments are cast to NotificationModel, so any
 * other element type throws ClassCastException.
 */
package com.obvevel.commerce.ui.dashboard.adapter;

import com.obvevel.commerce.api.model.chatui.NotificationModel;
import com.obvevel.commerce.utils.DateUtils2;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

/* Orders notifications by creation date; unparsable dates count as now. */
public final class NotificationDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Date dateParseIsoDate = DateUtils2.parseIsoDate(((NotificationModel) first).getCreatedDate());
        if (dateParseIsoDate == null) {
            // Each fallback reads the clock separately, so two unparsable dates in one call can
            // differ by milliseconds and compare unequal. An unparsable date sorts after every
            // parsed date in the past.
            dateParseIsoDate = Calendar.getInstance().getTime();
        }
        Date dateParseIsoDate2 = DateUtils2.parseIsoDate(((NotificationModel) second).getCreatedDate());
        if (dateParseIsoDate2 == null) {
            dateParseIsoDate2 = Calendar.getInstance().getTime();
        }
        return ComparisonsKt.compareValues(dateParseIsoDate, dateParseIsoDate2);
    }
}

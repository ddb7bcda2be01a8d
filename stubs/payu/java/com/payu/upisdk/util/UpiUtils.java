// Stand-in for the PayU UPI SDK's com.payu.upisdk.util.UpiUtils (not served): the analytics the
// wrappers log to, handing on to the served payuanalytics factory.
package com.payu.upisdk.util;

import android.content.Context;

import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;

public final class UpiUtils {
    private UpiUtils() {
    }

    public static BaseAnalytics getAnalytics(Context context) {
        return new AnalyticsFactory(context).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
    }
}

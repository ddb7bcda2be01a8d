/*
 * Reports the install source to analytics and keeps the referrer so it is fetched only until one
 * is stored. When no "installRef" is stored, it connects to the Google Play install referrer
 * service and, in the OK callback, reads the referrer and install version, sends an "App Download"
 * event through the MoEngage helper and a "Referrer" event through AnalyticsTracker2, then stores
 * the referrer. Later calls take the early branch, which only parses the stored string and hands
 * its UTM pairs to the helper.
 */
package com.obvevel.commerce.utils;

import android.content.Context;
import android.net.UrlQuerySanitizer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.microsoft.appcenter.crashes.Crashes;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.util.HashMap;
import java.util.Iterator;

public final class InstallReferrerKt {
    public static final void trackInstallReferrer(Context context) {
        final String deviceString = Pref.INSTANCE.getDeviceString("installRef");
        if (deviceString.length() > 0) {
            // Referrer already stored: pass its non-empty UTM parameters on as user attributes
            MoEHelper moeHelper = AnalyticsTracker2.INSTANCE.getMoeHelper();
            UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
            urlQuerySanitizer.setAllowUnregisteredParamaters(true);
            urlQuerySanitizer.parseQuery(deviceString);
            HashMap<String, String> hashMap = new HashMap<>();
            Iterator<UrlQuerySanitizer.ParameterValuePair> iterator = urlQuerySanitizer.getParameterList().iterator();
            while (iterator.hasNext()) {
                UrlQuerySanitizer.ParameterValuePair pair = iterator.next();
                String value = pair.mValue;
                if (value != null) {
                    // A pair survives only when its name is in AnalyticsTracker2.utmKeys and its
                    // value is non-empty, so a listed key with an empty value is dropped, as is
                    // any unlisted key such as "ref".
                    if (!(AnalyticsTracker2.utmKeys.contains(pair.mParameter) && value.length() > 0)) {
                        value = null;
                    }
                    if (value != null) {
                        String parameter = pair.mParameter;
                        String parameterValue = pair.mValue;
                        if (parameterValue == null) {
                            parameterValue = "";
                        }
                        hashMap.put(parameter, parameterValue);
                    }
                }
            }
            moeHelper.j(hashMap);
            return;
        }
        // The listener captures this client so the callback reads the details from, and closes,
        // the same connection.
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public final void onInstallReferrerServiceDisconnected() {
            }

            @Override
            public final void onInstallReferrerSetupFinished(int responseCode) {
                // 0 is InstallReferrerResponse.OK
                if (responseCode == 0) {
                    // These defaults stay in use when the service returns an empty referrer or a
                    // null install version, or throws, and the events are still sent with them.
                    String referrer = "utm_source=Unknown";
                    String version = "5.7.3";
                    try {
                        ReferrerDetails installReferrer = referrerClient.getInstallReferrer();
                        String referrerString = installReferrer.getInstallReferrer();
                        // An empty referrer string counts as missing, so the "utm_source=Unknown"
                        // default is kept.
                        if (referrerString.length() == 0) {
                            referrerString = null;
                        }
                        if (referrerString != null) {
                            referrer = referrerString;
                        }
                        String installVersion = installReferrer.getInstallVersion();
                        if (installVersion != null) {
                            version = installVersion;
                        }
                    } catch (Exception e) {
                        // A failure while reading the details is reported to App Center Crashes
                        // and does not stop the events below.
                        Crashes.trackError(e);
                    }
                    AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
                    HashMap eventProperties = new HashMap();
                    UrlQuerySanitizer referrerSanitizer = new UrlQuerySanitizer();
                    referrerSanitizer.setAllowUnregisteredParamaters(true);
                    referrerSanitizer.parseQuery(referrer);
                    Properties properties = new Properties();
                    eventProperties.put("Version", version);
                    // Each pair goes into both maps: eventProperties swaps a null name for "U" and
                    // a null value for "", while the MoEngage Properties get the raw pair.
                    for (UrlQuerySanitizer.ParameterValuePair parameterValuePair : referrerSanitizer.getParameterList()) {
                        String parameterName = parameterValuePair.mParameter;
                        if (parameterName == null) {
                            parameterName = "U";
                        }
                        String parameterValue = parameterValuePair.mValue;
                        if (parameterValue == null) {
                            parameterValue = "";
                        }
                        eventProperties.put(parameterName, parameterValue);
                        properties.addAttribute(parameterValuePair.mParameter, parameterValuePair.mValue);
                    }
                    MoEHelper moeHelper = tracker.getMoeHelper();
                    moeHelper.l("App Download", properties);
                    // Put after the loop, so a query parameter literally named "Referrer" is
                    // overwritten by the full string; "Version" goes in first and can itself be
                    // overwritten by a parameter of that name.
                    eventProperties.put("Referrer", referrer);
                    tracker.trackAnalyticsEvent(new AnalyticsEvent("Referrer", null, null, null, null, null, null, false, eventProperties, 510));
                    // Storing the referrer sends every later call into the early branch; after a
                    // non-OK response nothing is stored, so the next call connects again.
                    Pref.INSTANCE.putDeviceString("installRef", referrer);
                    referrerClient.endConnection();
                }
            }
        });
    }
}

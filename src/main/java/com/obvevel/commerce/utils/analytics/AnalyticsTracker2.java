/*
 * Fans analytics calls out to App Center, MoEngage, Facebook app events and Firebase Analytics
 * from one singleton. Events arrive as AnalyticsEvent, MoeAnalyticsEvent, or a name plus a
 * property map. Property maps are turned into MoEngage Properties through convertValue, and every
 * MoEngage call goes through the helper cached by getMoeHelper. User identity is kept in step by
 * updateUserId, which syncUserProperties and trackLogout call using values stored in Pref.
 */
package com.obvevel.commerce.utils.analytics;

import android.content.Context;
import com.microsoft.appcenter.analytics.EventProperties;
import android.location.Location;
import android.os.Bundle;

import com.microsoft.appcenter.analytics.Analytics;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.models.GeoLocation;
import com.moengage.core.Properties;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.obvevel.commerce.api.model.sme.profile.CognitoUser;
import com.obvevel.commerce.api.model.sme.profile.Sme;
import com.obvevel.commerce.api.model.sme.profile.SmeProfile;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class AnalyticsTracker2 {

    @NotNull
    public static final AnalyticsTracker2 instance = new AnalyticsTracker2();

    /**
     * INSTANCE, Companion and getInstance all yield the same object as instance, so every path
     * reaches one tracker.
     */
    @NotNull
    public static final AnalyticsTracker2 INSTANCE = instance;

    @NotNull
    public static final AnalyticsTracker2 Companion = instance;

    /**
     * Filled by getMoeHelper on first use and reused afterwards; being public and static, it is
     * shared by every caller.
     */
    @Nullable
    public static MoEHelper moeHelper;

    @NotNull
    public static AnalyticsTracker2 getInstance() {
        return instance;
    }

    // The names other screens use for trackAnalyticsEvent, trackMoeAnalyticsEvent,
    // trackJourneyEvent and sendMoeEvent.
    public static void logEvent(@NotNull AnalyticsEvent analyticsEvent) {
        trackAnalyticsEvent(analyticsEvent);
    }

    public static void trackEvent(@NotNull AnalyticsEvent analyticsEvent) {
        trackAnalyticsEvent(analyticsEvent);
    }

    public static void trackEvent(@NotNull MoeAnalyticsEvent moeAnalyticsEvent) {
        instance.trackMoeAnalyticsEvent(moeAnalyticsEvent);
    }

    public static void trackEvent(@NotNull String eventName, @Nullable Map<String, ?> secureProps) {
        trackJourneyEvent(eventName, secureProps);
    }

    public static void trackMoeEvent(@NotNull String eventName, @NotNull Properties properties) {
        instance.sendMoeEvent(eventName, properties);
    }

    /**
     * Six keys: network plus the five utm_ campaign parameters.
     */
    @NotNull
    public static final List<String> utmKeys = kotlin.collections.CollectionsKt.listOf(new String[]{"network", "utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"});

    /**
     * Goes only to App Center, as a Button Click event with the text under Name; MoEngage is not
     * told.
     */
    public static void trackButtonClick(String str) {
        EventProperties f0Var = new EventProperties();
        f0Var.set("Name", str);
        Analytics.trackEvent("Button Click", f0Var);
    }

    // Sets and lists become JSON arrays; other supported values pass through unchanged.
    public final Object convertValue(Serializable serializable) {
        // The long check sends the listed scalar, date, location and JSON types straight to the
        // final return. Only then are HashSet and ArrayList, including subclasses, copied element
        // by element into a JSONArray, without converting the elements. Any other type, such as a
        // LinkedList, also falls through unchanged. For example, an ArrayList of "a" and "b"
        // becomes ["a","b"].
        if (!(serializable instanceof String) && !(serializable instanceof Integer) && !(serializable instanceof Long) && !(serializable instanceof Double) && !(serializable instanceof Float) && !(serializable instanceof Boolean) && !(serializable instanceof Date) && !(serializable instanceof GeoLocation) && !(serializable instanceof JSONArray) && !(serializable instanceof JSONObject) && !(serializable instanceof Location)) {
            if (serializable instanceof HashSet) {
                JSONArray jSONArray = new JSONArray();
                Iterator it = ((HashSet) serializable).iterator();
                while (it.hasNext()) {
                    jSONArray.put(it.next());
                }
                return jSONArray;
            }
            if (serializable instanceof ArrayList) {
                JSONArray jSONArray = new JSONArray();
                Iterator it = ((ArrayList) serializable).iterator();
                while (it.hasNext()) {
                    jSONArray.put(it.next());
                }
                return jSONArray;
            }
        }
        return serializable;
    }

    /**
     * The first call stores the result of MoEHelper.b for the application context in the static
     * moeHelper; later calls return that cached object.
     */
    public final MoEHelper getMoeHelper() {
        MoEHelper moEHelper = moeHelper;
        if (moEHelper != null) {
            return moEHelper;
        }
        MoEHelper helper = MoEHelper.b(SolvApplication.Companion.getInstance().getApplicationContext());
        moeHelper = helper;
        return helper;
    }

    /**
     * Records the logout with App Center first. updateUserId(null) then clears the App Center user
     * id and, when no mobile number is stored, may call logoutUser.
     */
    public static void trackLogout() {
        EventProperties f0Var = new EventProperties();
        f0Var.set("Login Status", "Logout");
        Analytics.trackEvent("Login", f0Var);
        instance.updateUserId(null);
    }

    public static void trackAnalyticsEvent(@NotNull AnalyticsEvent analyticsEvent) {
        EventProperties f0Var = new EventProperties();
        Map<String, String> map = analyticsEvent.props;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                f0Var.set(entry.getKey(), entry.getValue());
            }
        }
        // App Center always gets the category, even when eventName is null and MoEngage is
        // skipped.
        Analytics.trackEvent(analyticsEvent.category, f0Var);
        String str = analyticsEvent.eventName;

        if (str != null) {
            AnalyticsTracker2 tracker = AnalyticsTracker2.instance;
            Properties properties = new Properties();

            Map<String, ?> secureProps = analyticsEvent.secureProps;
            if (secureProps != null) {
                for (Map.Entry<String, ?> entry : secureProps.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    // Null values fail instanceof and are dropped, as are non-Serializable ones.
                    if (value instanceof Serializable) {
                        properties.addAttribute(key, AnalyticsTracker2.instance.convertValue((Serializable) value));
                    }
                }
            }

            if (analyticsEvent.isNonInteractive) {
                properties.setNonInteractive();
            }

            tracker.sendMoeEvent(str, properties);
        }
    }

    /**
     * Only MoEngage receives the converted properties; Facebook and Firebase get the bare event
     * name, and App Center gets nothing.
     */
    public static void trackJourneyEvent(@NotNull String eventName, @Nullable Map<String, ?> secureProps) {
        Properties properties = new Properties();
        if (secureProps != null) {
            for (Map.Entry<String, ?> entry : secureProps.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof Serializable) {
                    properties.addAttribute(key, AnalyticsTracker2.instance.convertValue((Serializable) value));
                }
            }
        }

        // Calls the helper's l directly rather than sendMoeEvent, so the MoEEvent::: log is not
        // written for journey events.
        instance.getMoeHelper().l(eventName, properties);
        timber.log.Timber.d(androidx.activity.result.c.e("Track Journey Event : ", eventName));

        Context appContext = SolvApplication.appContext;
        // Facebook logging is skipped while SolvApplication.appContext is null; the Firebase call
        // below runs regardless.
        if (appContext != null) {
            com.facebook.appevents.InternalAppEventsLogger eventsLogger = new com.facebook.appevents.InternalAppEventsLogger(appContext, (String) null);
            Objects.requireNonNull(eventsLogger);
            // The crash shield skips the call once the logger is flagged as crashing, and hands
            // any Throwable to handleThrowable instead of letting it escape.
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(eventsLogger)) {
                try {
                    eventsLogger.logEvent(eventName, (Bundle) null);
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, eventsLogger);
                }
            }
        }

        // Firebase gets the name with null parameters, using the default FirebaseApp's application
        // context.
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(com.google.firebase.FirebaseApp.getInstance().getApplicationContext()).logEvent(eventName, null);
    }

    /**
     * Every MoEngage event except journey events passes through here, so this is the one place
     * those sends are logged.
     */
    public final void sendMoeEvent(@NotNull String eventName, @NotNull Properties properties) {
        timber.log.Timber.d(androidx.activity.result.c.e("MoEEvent:::", eventName));
        getMoeHelper().l(eventName, properties);
    }

    public final void trackMoeAnalyticsEvent(@NotNull MoeAnalyticsEvent moeAnalyticsEvent) {
        String str = moeAnalyticsEvent.eventName;

        // An event with a null name sends nothing, not even the log line.
        if (str != null) {
            AnalyticsTracker2 tracker = AnalyticsTracker2.instance;
            Properties properties = new Properties();

            Map<String, Serializable> map = moeAnalyticsEvent.secureProps;
            if (map != null) {
                for (Map.Entry<String, Serializable> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Serializable value = entry.getValue();
                    // Null values are skipped; every other value is Serializable by type and goes
                    // through convertValue.
                    if (value != null) {
                        properties.addAttribute(key, AnalyticsTracker2.instance.convertValue(value));
                    }
                }
            }

            timber.log.Timber.Forest log = timber.log.Timber.Forest;
            // Timber.tag applies only to the next log call, so it must come right before d.
            log.tag("MoEngage - HIT");
            log.d("eventName -> " + str + " | Props -> " + moeAnalyticsEvent.secureProps);

            tracker.sendMoeEvent(str, properties);
        }
    }

    /**
     * App Center only. Fragment is left out of the map when null, so a page with no fragment sends
     * just Activity.
     */
    public final void trackPageView(@NotNull String activity, @Nullable String fragment) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Activity", activity);
        if (fragment != null) {
            hashMap.put("Fragment", fragment);
        }

        Analytics.trackEvent("Page View", hashMap);
    }

    /**
     * Pushes stored Pref values to MoEngage in a fixed order. Values read as strings are skipped
     * when empty, while verifiedEmail, busCat and categoryId are only checked for null, so an
     * empty string from those is still sent. The seller flag is sent on every call.
     */
    public static void syncUserProperties() {
        Pref pref = Pref.INSTANCE;

        String onboardingStatus = pref.getOnboardingStatus();
        if (!(onboardingStatus.length() == 0)) {
            instance.getMoeHelper().g("onboarding_status", onboardingStatus);
        }

        String verifiedEmail = pref.getVerifiedEmail();

        if (verifiedEmail != null) {
            instance.getMoeHelper().d(verifiedEmail);
        }

        String busCat = pref.getBusCat();

        if (busCat != null) {
            instance.getMoeHelper().g("business_category", busCat);
        }

        String categoryId = pref.getCategoryId();

        if (categoryId != null) {
            instance.getMoeHelper().g("category", categoryId);
        }

        String pincode = pref.getPincode();
        if (!(pincode.length() == 0)) {
            instance.getMoeHelper().g("pincode", pincode);
        }

        String city = pref.getCity();
        if (!(city.length() == 0)) {
            instance.getMoeHelper().g("city", city);
        }

        // Goes through updateUserId, which also pushes the stored mobile number and sets the App
        // Center user id. It is skipped for an empty id, so nothing is ever cleared from here.
        String accessAnalyticsId = pref.getAccessAnalyticsId();

        if (!(accessAnalyticsId.length() == 0)) {
            instance.updateUserId(accessAnalyticsId);
        }

        String entityName = pref.getEntityName();
        if (!(entityName.length() == 0)) {
            instance.getMoeHelper().g("USER_ATTRIBUTE_USER_NAME", entityName);
        }

        String username = pref.getUsername();

        if (!(username.length() == 0)) {
            instance.getMoeHelper().g("USER_ATTRIBUTE_USER_FIRST_NAME", username);
        }

        // Skipped until the consent info has an accepted date.
        Date acceptedDate = pref.getSmsConsentInfo().getAcceptedDate();
        if (acceptedDate != null) {
            instance.getMoeHelper().h("sms_consent_date", acceptedDate);
        }

        instance.getMoeHelper().i("seller", pref.isSeller());
    }

    /**
     * A null profile sends nothing. The email is sent only when the Cognito user exists, its email
     * status is true and the email is non-null.
     */
    public final void syncProfileAttributes(@Nullable SmeProfile smeProfile) {
        if (smeProfile != null) {
            CognitoUser cognitoUser = smeProfile.getCognitoUser();
            if (cognitoUser != null && cognitoUser.getEmailStatus() && cognitoUser.getEmail() != null) {
                instance.getMoeHelper().d(cognitoUser.getEmail());
            }
        }

        if (smeProfile != null) {
            Sme sme = smeProfile.getSme();

            if (sme != null) {
                List<String> businessType = sme.getBusinessType();
                if (businessType != null) {

                    // Joined with commas and no prefix, postfix or limit, so ["Retail", "Food"]
                    // becomes "Retail,Food"; an empty list sends an empty string.
                    String businessTypesString = kotlin.collections.CollectionsKt.joinToString(businessType, ",", "", "",
                            -1, "...", null);
                    instance.getMoeHelper().g("business_type", businessTypesString);

                }
            }
        }
    }

    /** The consent date is a user property, so saving consent syncs them. */
    public final void onSmsConsentSaved() {
        syncUserProperties();
    }

    /**
     * The mobile-number step runs on every call, before the user id is set or cleared. So a null
     * id with a stored number still sends the mobile attribute and clears the App Center id,
     * without logging out.
     */
    public final void updateUserId(String str) {
        kotlin.Unit tVar = null;
        String mobileNumber = Pref.INSTANCE.getMobileNumber();

        if (!(mobileNumber.length() == 0)) {
            MoEHelper mobileHelper = instance.getMoeHelper();
            // The stored number is prefixed with +91, so a stored 12345 becomes +9112345. An empty
            // stored number becomes null, which the logout check below relies on.
            String fullNumber = androidx.activity.result.c.e("+91", mobileNumber);
            if (!MoEUtils.isEmptyString(fullNumber)) {
                mobileHelper.g("USER_ATTRIBUTE_USER_MOBILE", fullNumber);
            }
        } else {
            mobileNumber = null;
        }

        // A non-null id goes to App Center even when empty; MoEngage gets it as the unique id only
        // if it is non-empty, otherwise just a warning is logged. Setting tVar records that an id
        // was given.
        if (str != null) {
            com.microsoft.appcenter.AppCenter.setUserId(str);
            MoEHelper moEHelper = instance.getMoeHelper();
            if (MoEUtils.isEmptyString(str)) {
                Logger.w("Core_MoEHelper setUniqueId() : Cannot set null unique id.");
            } else {
                moEHelper.g("USER_ATTRIBUTE_UNIQUE_ID", str);
            }
            tVar = kotlin.Unit.INSTANCE;
        }

        // No user id given: clear it, and log out when no mobile number is stored either.
        if (tVar == null) {
            com.microsoft.appcenter.AppCenter.setUserId("");
            // Logout needs both a null id and no stored mobile number, and it runs only when the
            // helper's b field is non-null.
            if (mobileNumber == null) {
                MoEHelper moeHelper2 = instance.getMoeHelper();
                if (moeHelper2.b != null) {
                    moeHelper2.a.logoutUser(false);
                }
            }
        }
    }
}

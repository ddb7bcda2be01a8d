/*
 * Keeps the app's user and session state behind static accessors over an encrypted preferences
 * file named "solv", plus a plain "device" file for values that must outlive a logout, such as the
 * device id, user agent and SMS consent records. Reads of the encrypted file go through a
 * ten-entry LruCache: getStr and loadBoolean answer from the cache, fall back to the file on a
 * miss and cache what they read, while putString and putBoolean update the cache before writing
 * with apply. Lists and objects are stored as Gson JSON strings and read back through the
 * TypeToken subclasses in this package. A separate in-memory sessionData map holds address, pin
 * and city overrides that nothing here writes to disk. clearAll wipes the encrypted file, the
 * cache and the session map but leaves the device file untouched.
 */
package com.obvevel.commerce.appstate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.webkit.WebSettings;

import androidx.activity.result.c;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.Gson;
import com.microsoft.appcenter.crashes.Crashes;
import com.obvevel.commerce.api.model.onboarding.revamped.Customer;
import com.obvevel.commerce.api.model.searchsuggestion.SavedSearchData;
import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.commerce.api.model.terms.SmsConsent;
import com.obvevel.commerce.api.model.terms.SmsConsentSharedPref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.Configs;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfig;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Typed SharedPreferences facade with security-crypto backing and an LRU cache.
 */
public final class Pref {

    /**
     * Memoised user agent; null until getUserAgent or initUserAgent sets it, and getUserAgent
     * stores null back here when the device file holds no agent.
     */
    public static String userAgent;

    /**
     * Lazily opened encrypted preferences: getPreferences fills it on first use, and clearAll sets
     * it to null so the next access reopens the file.
     */
    public static android.content.SharedPreferences preferences;

    public static final Pref INSTANCE = new Pref();

    /**
     * Holds up to 10 recently read or written values keyed by pref key, mixing Boolean and String
     * entries; readers check the type with instanceof, so a String cached under a key is ignored
     * by boolean reads and vice versa.
     */
    public static android.util.LruCache<String, Object> cache = new android.util.LruCache<>(10);
    /**
     * Process-lifetime values only, emptied by clearAll; the session getters fall back to the
     * stored pincode, city or default address id when an entry is absent.
     */
    public static HashMap<String, Object> sessionData = new HashMap<>();

    /**
     * Clears the "solv" file with a synchronous commit, then drops the opened preferences, the
     * cache and the session data. prefNotFound is read before preferences is nulled, so the logout
     * event is tracked only when the encrypted preferences had been opened in this process.
     */
    public static void clearAll() {
        boolean prefNotFound = preferences == null;
        android.content.SharedPreferences prefs = SolvApplication.Companion.getInstance().getSharedPreferences("solv", 0); // MODE_PRIVATE
        if (prefs != null) {
            android.content.SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                // commit rather than apply, so the file is already empty when the in-memory state
                // is reset below.
                edit.clear().commit();
            }
        }
        preferences = null;
        // Without this, getStr and getBoolean would keep answering from cached values of the
        // logged-out user.
        cache.evictAll();
        sessionData.clear();
        if (!prefNotFound) {
            AnalyticsTracker2.instance.trackLogout();
        }
        android.content.SharedPreferences solvPrefs = SolvApplication.Companion.getInstance().getSharedPreferences("solv", 0);
        if (solvPrefs != null) {
            android.content.SharedPreferences.Editor solvEdit = solvPrefs.edit();
            if (solvEdit != null) {
                solvEdit.clear().commit();
            }
        }
        preferences = null;
        Timber.d("Shared Preference Cleared");
    }

    /**
     * Caches first so reads see the new value at once, even before the asynchronous apply has
     * reached disk.
     */
    public static void putBoolean(String key, boolean bol) {
        cache.put(key, bol);
        android.content.SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            android.content.SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                android.content.SharedPreferences.Editor putBoolean = edit.putBoolean(key, bol);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
    }

    /**
     * Returns a cached Boolean if present; otherwise reads the encrypted file with false as the
     * default and caches the result, so a missing key reads as false and that false is then served
     * from the cache.
     */
    public static boolean loadBoolean(String key) {
        Object cachedValue = cache.get(key);
        Boolean value = cachedValue instanceof Boolean ? (Boolean) cachedValue : null;
        if (value != null) {
            return value;
        }
        boolean stored = false;
        android.content.SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            stored = prefs.getBoolean(key, false);
        }
        cache.put(key, Boolean.valueOf(stored));
        return stored;
    }

    /**
     * Writes a string through the cache to the encrypted file; a null value ends in
     * Editor.putString with null, which Android treats as removing the key.
     */
    public static void putString(String str, String value) {
        if (value != null && f.g(cache.get(str), value)) {
            return;
        }
        if (value == null || cache.put(str, value) == null) {
            cache.remove(str);
        }
        android.content.SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            android.content.SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                android.content.SharedPreferences.Editor putString = edit.putString(str, value);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    /**
     * Parses the JSON list stored under the key; an unset key gives the empty string, which Gson
     * parses to null, so callers must handle a null list as addUserState and getUserStates do.
     */
    public static List<String> getList(String str) {
        String json = getStr(str, "");
        Type listType = new StringListType().getType();
        Object data = new Gson().fromJson(json, listType);
        return (List<String>) data;
    }

    /** The user segment analytics reports; empty until the app stores one. */
    public static String getUserBucket() {
        return getString("USER_BUCKET", "");
    }

    /** Recent catalog searches of one product-list tab (key), newest first. */
    public static List<String> getCatalogSearch(String key) {
        return getList("CATALOG_SEARCH_" + key);
    }

    /**
     * Uses the same CATALOG_SEARCH_ prefix getCatalogSearch reads; setRelatedSearches uses
     * CATALOGSEARCH_ with no underscore, so the two lists never share a key.
     */
    public static void setCatalogSearch(String key, List<?> searches) {
        putList("CATALOG_SEARCH_" + key, searches);
    }

    /**
     * Serialises with Gson and stores through putString, so the JSON text goes through the same
     * cache; a null list serialises to the text null.
     */
    public static <T> void putList(String str, List<? extends T> data) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(data);
        putString(str, jsonString);
    }

    /**
     * Device-file writes bypass the cache and the encryption, and clearAll does not touch them.
     */
    public static void putDeviceBoolean(String str, boolean bol) {
        android.content.SharedPreferences devicePreferences = getDevicePreferences();
        if (devicePreferences != null) {
            android.content.SharedPreferences.Editor edit = devicePreferences.edit();
            if (edit != null) {
                android.content.SharedPreferences.Editor putBoolean = edit.putBoolean(str, bol);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
    }

    /**
     * Reads straight from the device file with false as default; nothing is cached.
     */
    public static boolean getDeviceBoolean(String str) {
        boolean value;
        android.content.SharedPreferences devicePreferences = getDevicePreferences();
        if (devicePreferences != null) {
            value = devicePreferences.getBoolean(str, false);
        } else {
            value = false;
        }
        return value;
    }

    public static void putDeviceString(String str, String value) {
        android.content.SharedPreferences devicePreferences = getDevicePreferences();
        if (devicePreferences != null) {
            android.content.SharedPreferences.Editor edit = devicePreferences.edit();
            if (edit != null) {
                android.content.SharedPreferences.Editor putString = edit.putString(str, value);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    /**
     * Never returns null: an absent key gives the empty string, so callers test length or
     * blankness instead of null.
     */
    public static String getDeviceString(String str) {
        String value;
        android.content.SharedPreferences devicePreferences = getDevicePreferences();
        if (devicePreferences != null) {
            value = devicePreferences.getString(str, "");
        } else {
            value = null;
        }
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * Opens the plain "device" file in private mode on each call; Android keeps one instance per
     * file name, so repeated calls reuse it.
     */
    public static android.content.SharedPreferences getDevicePreferences() {
        return SolvApplication.Companion.getInstance().getSharedPreferences("device", 0);
    }

    /**
     * Null when the key was never stored, so callers can tell "unset" from false.
     */
    public static Boolean getNullableBoolean(String key) {
        android.content.SharedPreferences prefs = getPreferences();
        if (prefs == null || !prefs.contains(key)) {
            return null;
        }
        // Once the key is known to exist, loadBoolean may still answer from the cache rather than
        // the file.
        return loadBoolean(key);
    }

    /** The signed-in user's id, stored from the basic user info. */
    public static String getUserId() {
        return getStr("KEY_ACCESS_USER_UID", "");
    }

    // ---- Encrypted Prefs ----

    public static android.content.SharedPreferences getPreferences() {
        // Opens the encrypted file at most once per process, until clearAll nulls the field.
        android.content.SharedPreferences it = preferences;
        if (it != null) {
            return it;
        }
        try {
            android.content.SharedPreferences encPrefs = createEncryptedPreferences();
            android.content.SharedPreferences.Editor edit = encPrefs.edit();
            // Records the app version string on each fresh open and logs it back, which also
            // checks that the new file can be read.
            edit.putString("appVersion", "5.7.3");
            edit.apply();
            Timber.d("Current version is %s", encPrefs.getString("appVersion", null));
            preferences = encPrefs;
            Timber.d("Shared Preference Initialised");
            return encPrefs;
        } catch (Exception exception) {
            Crashes.trackError(exception, null, null);
            android.content.SharedPreferences oldPref = SolvApplication.Companion.getInstance().getSharedPreferences("solv", 0);
            android.content.SharedPreferences.Editor oldEdit = oldPref.edit();
            oldEdit.clear();
            oldEdit.apply();
            preferences = createEncryptedPreferences();
            Timber.d("Shared Preference Cleared and Initialised");
            return preferences;
        }
    }

    /**
     * Builds the encrypted "solv" file with a master key from the Android keystore, AES256-SIV for
     * keys and AES256-GCM for values; checked exceptions from key or file setup are rethrown
     * unchecked through sneakyThrow.
     */
    public static android.content.SharedPreferences createEncryptedPreferences() {
        try {
            return EncryptedSharedPreferences.create(
                    "solv",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    SolvApplication.Companion.getInstance(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // ---- String pref accessors ----

    public static String getStr(String str, String defaultValue) {
        // Answers from the cache when it holds a String, otherwise reads the file with the given
        // default and caches that result. A stored null becomes "", so the method never returns
        // null. The default is cached too: if getStr(k, "NA") runs first on an unset key, a later
        // getStr(k, "") still returns "NA" until k is written.
        String value;
        Object data = cache.get(str);
        if (!(data instanceof String)) {
            data = null;
        }
        String cached = (String) data;
        if (cached != null) {
            return cached;
        }
        android.content.SharedPreferences prefs = getPreferences();
        if (prefs == null || (value = prefs.getString(str, defaultValue)) == null) {
            value = "";
        }
        cache.put(str, value);
        return value;
    }

    /** The name the callers use for getStr. */
    public static String getString(String str, String defaultValue) {
        return getStr(str, defaultValue);
    }

    public static String getCategoryId() {
        // Maps the empty string of an unset key back to null.
        String categoryId = getStr("categoryId", "");
        if (categoryId.length() == 0) {
            categoryId = null;
        }
        return categoryId;
    }

    public static void setCategoryId(String str) {
        putString("categoryId", str);
    }

    public static String getSolvId() {
        return getStr("KEY_SOLV_ID", "");
    }

    public static String getAccessToken() {
        return getStr("KEY_ACCESS_TOKEN", "");
    }

    public static void setAccessToken(String str) {
        // A null token is ignored instead of clearing the stored one; clearAll is what removes it.
        if (str != null) {
            putString("KEY_ACCESS_TOKEN", str);
        }
    }

    public static String getAccessAnalyticsId() {
        return getStr("KEY_ACCESS_ANALYTICS_ID", "");
    }

    public static String getEmail() {
        String email = getStr("KEY_EMAIL", "");
        // Blank emails, including whitespace-only ones, read as null.
        return StringsKt.isBlank(email) ? null : email;
    }

    public static String getVerifiedEmail() {
        // Returns the email only while the verified flag reads true.
        if (getBoolean("KEY_IS_EMAIL_VERIFIED")) {
            return getEmail();
        }
        return null;
    }

    public static String getUsername() {
        return getStr("username", "");
    }

    public static void setUsername(String username) {
        if (username != null) {
            putString("username", username);
        }
    }

    public static String getOrgId() {
        return getStr("KEY_ORG_ID", "");
    }

    /** The customer is the user's organisation: its id is the org id. */
    public static String getCustomerId() {
        return getOrgId();
    }

    public static String getPanCardVerificationStatus() {
        // NA is returned, and then cached, when no status has been stored.
        return getStr("pan_card_verification_status", "NA");
    }

    public static void setPanCardVerificationStatus(String status) {
        putString("pan_card_verification_status", status);
    }

    public static String getPreOnboardingBannerStatus() {
        return getStr("KEY_PRE_ONBOARDING_BANNER_STATUS", "");
    }

    public static String getOnboardingStatus() {
        return getStr("ONBOARDING_STATUS", "");
    }

    public static String getReferrer() {
        return getStr("referrer", "");
    }

    public static String getWarehouseId() {
        return getStr("WAREHOUSE_ID", "");
    }

    public static String getState() {
        return getStr("state", "");
    }

    public static String getCity() {
        return getStr("city", "");
    }

    public static void setCity(String str) {
        // Null and empty cities are both ignored, so this setter can replace a stored city but
        // never clear it.
        if (str != null) {
            String value = str;
            if (value.length() == 0) {
                value = null;
            }
            if (value != null) {
                putString("city", value);
            }
        }
    }

    public static String getPincode() {
        return getStr("pincode", "");
    }

    public static String getMobileNumber() {
        // The key contains a space; any writer must use exactly the same string.
        return getStr("MOBILE NUMBER", "");
    }

    public static String getCategorySelectionForSession() {
        // When no category is stored, this getter writes a fixed default id with the name FMCG and
        // returns that id, so its first read also writes.
        String it = getStr("key_category_selection_for_session", "");
        if (it.length() == 0) {
            setCategorySelection("ecb85a9d-f017-476c-86c4-0ea2fdc3d99d", "FMCG");
            return "ecb85a9d-f017-476c-86c4-0ea2fdc3d99d";
        }
        return it;
    }

    public static void setCategoryImage(String image) {
        putString("category_image", image);
    }

    public static String getEntityName() {
        return getStr("entityName", "");
    }

    public static void setBusCat(String cat) {
        putString("bus_cat", cat);
    }

    public static String getBusCat() {
        String busCat = getStr("bus_cat", "");
        if (busCat.length() == 0) {
            busCat = null;
        }
        return busCat;
    }

    public static String getPayLaterActivationStatus() {
        return getStr("PAY_LATER_ACTIVATION_STATUS", "");
    }

    public static String getPreferredLanguage() {
        return getStr("PREFERRED_LANGUAGE", "");
    }

    /** The app's language is the preferred language the user picked. */
    public static String getAppLanguage() {
        return getPreferredLanguage();
    }

    public static void setPreferredLanguage(String str) {
        putString("PREFERRED_LANGUAGE", str);
    }

    public static String getCompanyType() {
        return getStr("company_type", "");
    }

    public static String getCompanyTypeFromPanDetection() {
        return getStr("company_type_from_pan_detection", "");
    }

    public static String getScfAssociatedSellerId() {
        return getStr("scf_associated_seller_id", "");
    }

    // ---- Boolean pref accessors ----

    public static void clearFilterData() {
        // Passing null removes the key from both the cache and the file.
        putString("filter_data", null);
    }

    public static boolean isIntraCitySeller() {
        return getBoolean("INTRA_CITY_SELLER");
    }

    public static boolean isSellerPaymentEnabled() {
        return getBoolean("SELLER PAYMENT ENABLED");
    }

    public static boolean isCourierEnabled() {
        return getBoolean("COURIER ENABLED");
    }

    public static boolean isSeller() {
        return f.g(getOnboardingStatus(), "SELLER");
    }

    public static boolean isOnboardingLangSelected() {
        return getBoolean("IS_ONBOARDING_LANG_SELECTED");
    }

    public static boolean isSellerRevamp() {
        return getBoolean("SELLER REVAMP");
    }

    /**
     * A cached Boolean wins; on a miss loadBoolean reads the file with default false and caches
     * the value itself.
     */
    public static boolean getBoolean(String key) {
        Object cachedValue = cache.get(key);
        Boolean value = cachedValue instanceof Boolean ? (Boolean) cachedValue : null;
        if (value != null) {
            return value;
        }
        boolean loaded = loadBoolean(key);
        cache.put(key, loaded);
        return loaded;
    }

    // ---- Typed list accessors ----

    public static void setRecentSellerSearches(List<SavedSearchData> recentSearchList) {
        if (recentSearchList != null) {
            // Keeps only the last five entries in order, e.g. a list of 7 keeps items 3 to 7; a
            // null list leaves the stored searches unchanged.
            java.util.List securedList = CollectionsKt.toMutableList(CollectionsKt.takeLast(recentSearchList, 5));
            putList("KEY_RECENT_SELLER_SEARCH", securedList);
        }
    }

    public static List<SavedSearchData> getRecentSearches() {
        // Returns null when nothing has been stored, since Gson parses the empty default to null.
        String json = getStr("KEY_RECENT_SELLER_SEARCH", "");
        Type listType = new RecentSearchListType().getType();
        Object data = new Gson().fromJson(json, listType);
        return (List<SavedSearchData>) data;
    }

    public static void setRelatedSearches(String str, List<String> relatedSearchList) {
        putList("CATALOGSEARCH_" + str, relatedSearchList);
    }

    public static List<String> getRelatedSearches(String str) {
        return getList("CATALOGSEARCH_" + str);
    }

    public static void setOnboardingLanguage(String str) {
        putString("onboarding_selected_language", str);
    }

    public static FilterConfig getFilterData() {
        // An unset key yields null; JSON that fails to parse is removed from storage so the next
        // read does not fail again.
        String filterString = getStr("filter_data", "");
        boolean isEmpty = filterString.length() == 0;
        String str = isEmpty ? null : filterString;
        if (str == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            FilterConfig filterConfig = gson.fromJson(str, FilterConfig.class);
            return filterConfig;
        } catch (Exception exception) {
            putString("filter_data", null);
            return null;
        }
    }

    public static void setFiId(String str) {
        if (str != null) {
            putString("KEY_FI_ID", str);
        }
    }

    public static void setPincodeAndDefaultAddressId(String pin, String addressId) {
        String value;
        if (pin != null) {
            // Pincode and address id are each written only when non-null and non-empty,
            // independently: ("", "a1") keeps the old pincode and stores address id a1.
            String safePin = pin;
            if (safePin.length() == 0) {
                safePin = null;
            }
            if (safePin != null) {
                putString("pincode", safePin);
            }
        }
        if (addressId != null) {
            value = addressId;
            if (value.length() == 0) {
                value = null;
            }
            if (value != null) {
                putString("default_address_id", value);
            }
        }
    }

    public static String getDefaultAddressId() {
        String id;
        // A session address with a non-null id takes precedence over the stored default address
        // id.
        Address address = getSessionAddress();
        if (address == null || (id = address.getId()) == null) {
            id = getStr("default_address_id", "");
        }
        return id;
    }

    public static Customer getCustomer() {
        // Same pattern as getFilterData: empty means null, and bad JSON deletes the stored value.
        String customerConfigsString = getStr("customer", "");
        boolean isEmpty = customerConfigsString.length() == 0;
        String str = isEmpty ? null : customerConfigsString;
        if (str == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            Customer customer = gson.fromJson(str, Customer.class);
            return customer;
        } catch (Exception exception) {
            putString("customer", null);
            return null;
        }
    }

    public static void setCustomer(Customer customer) {
        // A null customer removes the stored JSON.
        putString("customer", customer == null ? null : new Gson().toJson(customer));
    }

    public static void setSessionAddress(Address addressData) {
        // Kept only in memory; getDefaultAddressId prefers its id over the stored one.
        sessionData.put("session_address", addressData);
    }

    public static void setSessionPin(String pinCode) {
        sessionData.put("session_pin", pinCode);
    }

    public static void setSessionCity(String city) {
        sessionData.put("session_city", city);
    }

    public static Address getSessionAddress() {
        Object data = sessionData.get("session_address");
        if (data instanceof Address) {
            return (Address) data;
        }
        return null;
    }

    public static String getSessionPin() {
        Object data = sessionData.get("session_pin");
        String str = data instanceof String ? (String) data : null;
        // Falls back to the stored pincode when no session pin is set or a null was put.
        if (str == null) {
            return getPincode();
        }
        return str;
    }

    public static String getSessionCity() {
        Object data = sessionData.get("session_city");
        String str = data instanceof String ? (String) data : null;
        // Falls back to the stored city when no session city is set or a null was put.
        if (str == null) {
            return getCity();
        }
        return str;
    }

    public static void setPayLaterActivationStatus(String status) {
        // Precondition: status must not be null; an empty status leaves the stored value
        // unchanged.
        if (status.length() != 0) {
            putString("PAY_LATER_ACTIVATION_STATUS", status);
        }
    }

    public static void setCategorySelection(String catId, String catName) {
        // Id and name are written independently; a null leaves that half unchanged.
        if (catId != null) {
            putString("key_category_selection_for_session", catId);
        }
        if (catName != null) {
            putString("key_selected_category_name_for_session", catName);
        }
    }

    public static void setState(String state) {
        if (state != null) {
            String value = state;
            if (value.length() == 0) {
                value = null;
            }
            if (value != null) {
                putString("state", value);
            }
        }
    }

    public static void addUserState(String state) {
        // Read-modify-write of the stored list through a HashSet, so duplicates drop out and the
        // stored order is not kept; adding A to [A, B] still stores two entries.
        java.util.List list = getList("KEY_USER_STATES");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        HashSet set = new HashSet(list);
        set.add(state);
        java.util.List newList = new ArrayList(set);
        putList("KEY_USER_STATES", newList);
    }

    public static void removePayLaterUserState() {
        java.util.List list = getList("KEY_USER_STATES");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        HashSet set = new HashSet(list);
        // Same read-modify-write as addUserState, removing only the PAYLATER entry.
        set.remove("PAYLATER");
        java.util.List newList = new ArrayList(set);
        putList("KEY_USER_STATES", newList);
    }

    public static HashSet<String> getUserStates() {
        // Combines stored states with values taken from current prefs: onboarding status, session
        // category id, city and PIN-<pincode>. Empty values are dropped, then the single values
        // and their pipe combinations from CommerceUtils are added. Reading the category may store
        // the default category as a side effect.
        java.util.List list = getList("KEY_USER_STATES");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        HashSet set = new HashSet(list);
        ArrayList tempList = new ArrayList();
        tempList.add(getOnboardingStatus());
        tempList.add(getCategorySelectionForSession());
        tempList.add(getCity());
        String pincode = getPincode();
        // Checked before prefixing, because "PIN-" alone would pass the empty-string filter below.
        if (pincode.length() == 0) {
            pincode = null;
        }
        if (pincode != null) {
            tempList.add("PIN-" + pincode);
        }
        ArrayList tempFilteredList = new ArrayList();
        for (Object next : tempList) {
            if (((String) next).length() != 0) {
                tempFilteredList.add(next);
            }
        }
        ArrayList filteredCopy = new ArrayList(tempFilteredList);
        set.addAll(filteredCopy);
        java.util.List pipeCombinations = CommerceUtils.instance.buildPipeCombinations(filteredCopy);
        set.addAll(pipeCombinations);
        // Sorting only orders the debug log; the returned set stays unordered.
        Timber.d("User States = \n%s", String.join("\n", CollectionsKt.sorted(set)));
        return set;
    }

    public static void setOnboardingStatus(String newOnboardingStatus) {
        String oldOnboardingStatus = getOnboardingStatus();
        // Does nothing for null or an unchanged status; otherwise it notifies analytics, may track
        // Verified, and stores the new status last.
        if (newOnboardingStatus != null) {
            String newStr = !f.g(newOnboardingStatus, oldOnboardingStatus) ? newOnboardingStatus : null;
            if (newStr != null) {
                // Flags that the onboarding status has changed
                ch.qos.logback.classic.gaffer.SessionFlags.b_3 = true;
                AnalyticsTracker2 tracker2 = AnalyticsTracker2.instance;
                tracker2.getMoeHelper().g("onboarding_status", newOnboardingStatus);
                if (f.g(newOnboardingStatus, "REGISTERED")) {
                    // The integer comparisons pre-filter on the old status's hash code; each
                    // branch still checks the exact string with equals, so Verified fires only on
                    // moving to REGISTERED from PENDING_KYC, INVALID_KYC or CREATED.
                    int it = oldOnboardingStatus.hashCode();
                    if (it != -1027418675) {
                        if (it != 1201081901) {
                            if (it == 1746537160 && oldOnboardingStatus.equals("CREATED")) {
                                tracker2.trackEvent("Verified", null);
                            }
                        } else if (oldOnboardingStatus.equals("INVALID_KYC")) {
                            tracker2.trackEvent("Verified", null);
                        }
                    } else if (oldOnboardingStatus.equals("PENDING_KYC")) {
                        tracker2.trackEvent("Verified", null);
                    }
                }
                putString("ONBOARDING_STATUS", newOnboardingStatus);
            }
        }
    }

    public static void updateOnboardingStatus(Customer customerData) {
        // A null customer passes null, which setOnboardingStatus ignores.
        setOnboardingStatus(customerData != null ? customerData.getStatus() : null);
    }

    // ---- User-Agent + device ID init ----

    public static String getUserAgent() {
        // Order: in-memory value, then the device file, then a freshly built agent that is
        // returned but neither cached nor stored, so before initUserAgent has run every call
        // builds it again.
        String str = userAgent;
        if (str != null) {
            return str;
        }
        String storedUserAgent = getDeviceString("user-agent");
        if (storedUserAgent.length() == 0) {
            storedUserAgent = null;
        }
        userAgent = storedUserAgent;
        return storedUserAgent == null ? buildUserAgent() : storedUserAgent;
    }

    /**
     * Joins the system default agent and the built agent with ';', stores the result in the device
     * file and in memory; any exception is logged and reported and the earlier value stays.
     */
    public static void initUserAgent(Context context) {
        String webkit;
        try {
            webkit = WebSettings.getDefaultUserAgent(context);
            StringBuilder append = new StringBuilder().append(webkit).append(';');
            String buildUserAgent = buildUserAgent();
            String sb = append.append(buildUserAgent).toString();
            putDeviceString("user-agent", sb);
            userAgent = sb;
        } catch (Exception e) {
            Timber.e(e);
            Crashes.trackError(e, null, null);
        }
    }

    public static String buildUserAgent() {
        // Calls getDeviceId, so building the agent may create and store the device id.
        return c.e("Solv Commerce;5.7.3(23099);", getDeviceId());
    }

    @SuppressLint({"HardwareIds"})
    public static String getDeviceId() {
        // A stored id wins; otherwise ANDROID_ID is read from Settings.Secure and saved in the
        // device file, so it survives clearAll.
        String str = getDeviceString("device-id");
        boolean isEmpty = str.length() == 0;
        String storedId = isEmpty ? null : str;
        if (storedId != null) {
            return storedId;
        }
        Context applicationContext = SolvApplication.Companion.getInstance().getApplicationContext();
        String androidId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
        putDeviceString("device-id", androidId);
        return androidId;
    }

    // ---- Misc typed accessors ----

    public static Configs getSellerConfigs() {
        // Same pattern as getFilterData: empty means null, and JSON that fails to parse is
        // deleted.
        String str = getStr("SELLER_CONFIGS", "");
        if (str.length() == 0) {
            str = null;
        }
        if (str == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            Configs configs = gson.fromJson(str, Configs.class);
            return configs;
        } catch (Exception exception) {
            putString("SELLER_CONFIGS", null);
            return null;
        }
    }

    public static void setWarehouseId(String warehouseId) {
        String safeWarehouseId;
        if (warehouseId != null) {
            if (warehouseId.length() == 0) {
                safeWarehouseId = null;
            } else {
                safeWarehouseId = warehouseId;
            }
            if (safeWarehouseId != null) {
                putString("WAREHOUSE_ID", safeWarehouseId);
            }
        }
    }

    public static void setCommissionAcceptStatus(Boolean bol) {
        // A null flag leaves the stored value unchanged.
        if (bol != null) {
            putBoolean("COMMISSION_ACCEPT_STATUS", bol.booleanValue());
        }
    }

    public static Map<String, String> getHelpData() {
        String helpData = getStr("key_help_data", "");
        Type helpDataListType = new StringMapType().getType();
        Map<String, String> linkedMuliMap = new Gson().fromJson(helpData, helpDataListType);
        // Never returns null: an unset key parses to null and is replaced by an empty
        // LinkedHashMap.
        return linkedMuliMap == null ? new LinkedHashMap<>() : linkedMuliMap;
    }

    public static List<FilterCheckBoxValue> getReasonsList() {
        try {
            // An unset key or any parse failure yields null; unlike getFilterData, bad JSON stays
            // stored.
            String json = getStr("KEY_REASONS_LIST", "");
            Type reasonsListTtype = new ReasonsListType().getType();
            Object reasonsList = new Gson().fromJson(json, reasonsListTtype);
            return (List<FilterCheckBoxValue>) reasonsList;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getSelectedCategoryNameForSession() {
        String it = getStr("key_selected_category_name_for_session", "");
        // Same defaulting as getCategorySelectionForSession, so reading either getter first stores
        // both the default id and name.
        if (it.length() == 0) {
            setCategorySelection("ecb85a9d-f017-476c-86c4-0ea2fdc3d99d", "FMCG");
            it = "FMCG";
        }
        return it;
    }

    public static SmsConsentSharedPref getSmsConsentInfo() {
        // Consent is kept per mobile number in the device file, under SMS_CONSENT_INFO_ plus a key
        // built from the MD5 digest of the number with each byte formatted by %02x; a changed
        // number therefore reads a different record. Missing, blank or unparseable data yields a
        // new SmsConsentSharedPref, and checked exceptions are rethrown unchecked.
        try {
            String mobileNumber = getMobileNumber();
            byte[] bytes = mobileNumber.getBytes(Charsets.UTF_8);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(bytes);
            String smsConsentDaoKeyHash = "";
            for (byte hashByte : hash) {
                Object[] formatArgs = {Byte.valueOf(hashByte)};
                String key = String.format("%02x", Arrays.copyOf(formatArgs, formatArgs.length));
                smsConsentDaoKeyHash = c.e(smsConsentDaoKeyHash, key);
            }
            String data = getDeviceString("SMS_CONSENT_INFO_" + smsConsentDaoKeyHash);
            if (StringsKt.isBlank(data)) {
                data = null;
            }
            if (data == null) {
                SmsConsentSharedPref emptyConsent = new SmsConsentSharedPref();
                return emptyConsent;
            }
            try {
                Gson gson = new Gson();
                SmsConsentSharedPref savedConsent = gson.fromJson(data, SmsConsentSharedPref.class);
                return savedConsent;
            } catch (Exception e) {
                SmsConsentSharedPref fallbackConsent = new SmsConsentSharedPref();
                return fallbackConsent;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void saveSmsConsent(SmsConsent smsConsent) {
        // Loads the record for the current number, replaces only its accepted date and writes it
        // back under the same hashed key; a null consent does nothing.
        try {
            Date date = null;
            if (smsConsent == null) {
                return;
            }
            SmsConsentSharedPref smsConsentDBO = getSmsConsentInfo();
            String acceptedDateTemp = smsConsent.getAcceptedDate();
            if (StringsKt.contains(acceptedDateTemp, "+", false)) {
                // Drop the UTC offset and mark the time as UTC
                String rawAcceptedDate = smsConsent.getAcceptedDate();
                List<String> split = StringsKt.split(rawAcceptedDate, new String[]{"+"}, false, 0);
                Object firstElement = CollectionsKt.first(split);
                acceptedDateTemp = String.valueOf(firstElement) + "Z";
            } else {
                acceptedDateTemp = smsConsent.getAcceptedDate();
            }
            String mobileNumber = getMobileNumber();
            byte[] bytes = mobileNumber.getBytes(Charsets.UTF_8);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(bytes);
            String smsConsentDaoKeyHash = "";
            for (byte hashByte : hash) {
                Object[] formatArgs = {Byte.valueOf(hashByte)};
                String key = String.format("%02x", Arrays.copyOf(formatArgs, formatArgs.length));
                smsConsentDaoKeyHash = c.e(smsConsentDaoKeyHash, key);
            }
            if (acceptedDateTemp != null) {
                String tempDateString = acceptedDateTemp;
                boolean isEmpty = tempDateString.length() == 0;
                String safeTempDateString = isEmpty ? null : tempDateString;
                if (safeTempDateString != null) {
                    try {
                        // The pattern needs milliseconds and a literal Z; input that fails to
                        // parse leaves date null, and that null is still saved.
                        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                        date = sdf.parse(safeTempDateString);
                    } catch (ParseException e) {
                    }
                }
            }
            // A null date overwrites any accepted date saved earlier.
            smsConsentDBO.setAcceptedDate(date);
            Gson gson = new Gson();
            String json = gson.toJson(smsConsentDBO);
            putDeviceString("SMS_CONSENT_INFO_" + smsConsentDaoKeyHash, json);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves unchanged; the call never
        // returns, and callers write throw sneakyThrow(...) only to satisfy the compiler.
        throw (T) thrown;
    }
}

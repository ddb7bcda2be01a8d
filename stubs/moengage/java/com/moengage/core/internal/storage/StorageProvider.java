// Stand-in for the MoEngage SDK storage (com.moengage.core.internal.storage.StorageProvider, not
// served): push tokens, the push service, and the inbox messages that MoEngage pushes bring, kept
// in the app's shared preferences.
package com.moengage.core.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.SdkConfig;
import com.moengage.core.model.FeatureStatus;
import com.moengage.inbox.core.model.InboxMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class StorageProvider {
    private StorageProvider() {
    }

    public static CoreRepository getRepository(Context context, SdkConfig sdkConfig) {
        return new CoreRepository(context.getApplicationContext()
                .getSharedPreferences("moe_sdk_storage", Context.MODE_PRIVATE));
    }

    public static class CoreRepository {
        private static final String INBOX = "inbox_messages";
        private final SharedPreferences prefs;

        CoreRepository(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /**
         * This stub always reports the SDK as enabled, unlike the MoEngage SDK, which reads a
         * stored feature status that can mark the SDK as disabled.
         */
        public FeatureStatus getFeatureStatus() {
            return new FeatureStatus(true);
        }

        public PushTokens getPushTokens() {
            return new PushTokens(prefs.getString("registration_id", ""), prefs.getString("mi_push_token", ""));
        }

        public DevicePreferences getDevicePreferences() {
            return new DevicePreferences(prefs.getBoolean("push_opted_out", false));
        }

        public void storePushToken(String key, String token) {
            prefs.edit().putString(key, token).apply();
        }

        public void storePushService(String service) {
            prefs.edit().putString("push_service", service).apply();
        }

        public synchronized void addInboxMessage(InboxMessage message) {
            JSONArray messages = readInbox();
            try {
                messages.put(new JSONObject()
                        .put("title", message.textContent.title)
                        .put("message", message.textContent.message)
                        .put("receivedTime", message.receivedTime)
                        .put("tag", message.tag));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            prefs.edit().putString(INBOX, messages.toString()).apply();
        }

        public synchronized List<InboxMessage> getInboxMessages() {
            JSONArray messages = readInbox();
            List<InboxMessage> list = new ArrayList<>();
            for (int i = 0; i < messages.length(); i++) {
                JSONObject item = messages.optJSONObject(i);
                list.add(new InboxMessage(new InboxMessage.TextContent(item.optString("title"), item.optString("message")),
                        item.optString("receivedTime"), item.optString("tag")));
            }
            return list;
        }

        private JSONArray readInbox() {
            try {
                return new JSONArray(prefs.getString(INBOX, "[]"));
            } catch (JSONException e) {
                return new JSONArray();
            }
        }
    }

    public static class PushTokens {
        public final String fcmToken;
        public final String oemToken;

        PushTokens(String fcmToken, String oemToken) {
            this.fcmToken = fcmToken;
            this.oemToken = oemToken;
        }
    }

    public static class DevicePreferences {
        public final boolean isPushOptedOut;

        DevicePreferences(boolean isPushOptedOut) {
            this.isPushOptedOut = isPushOptedOut;
        }
    }
}

// Stand-in for the Freshchat SDK's conversation screen (not served), which showConversations
// opens: the identified user's conversation with support, kept by the back end (system property
// commerce.server, its /chat) under the user's restore id. It lists the messages and sends one.
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Loads the whole conversation when the screen opens and again after each send, replacing the list
 * each time; nothing refreshes it in between, unlike the SDK's screen, which shows replies as they
 * arrive.
 */
public class ConversationActivity extends Activity {
    private LinearLayout messages;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText("Support");
        title.setTextSize(20);
        screen.addView(title);
        status = new TextView(this);
        screen.addView(status);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        screen.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        EditText text = new EditText(this);
        text.setHint("Type a message");
        screen.addView(text);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String message = text.getText().toString().trim();
            if (!message.isEmpty()) {
                text.setText("");
                call("POST", "{\"text\":" + JSONObject.quote(message) + "}");
            }
        });
        screen.addView(send);
        setContentView(screen);
        call("GET", null);
    }

    /** Calls the conversation on a worker thread and shows the messages it answers with. */
    private void call(String method, String body) {
        String restoreId = Freshchat.getInstance(this).getUser().getRestoreId();
        new Thread(() -> {
            try {
                // With commerce.server unset, the address has no scheme, so URL throws and the
                // screen shows the can't-reach message instead of a conversation.
                String server = System.getProperty("commerce.server", "").replaceAll("/+$", "");
                HttpURLConnection connection = (HttpURLConnection) new URL(server + "/chat?restoreId="
                        + URLEncoder.encode(String.valueOf(restoreId), "UTF-8")).openConnection();
                connection.setRequestMethod(method);
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        answer.write(buffer, 0, n);
                    }
                }
                JSONArray list = new JSONObject(answer.toString("UTF-8")).getJSONArray("data");
                runOnUiThread(() -> show(list));
            } catch (Exception e) {
                runOnUiThread(() -> status.setText("Can't reach support now"));
            }
        }).start();
    }

    private void show(JSONArray list) {
        status.setText("");
        messages.removeAllViews();
        for (int i = 0; i < list.length(); i++) {
            JSONObject message = list.optJSONObject(i);
            TextView line = new TextView(this);
            line.setText(("user".equals(message.optString("from")) ? "You: " : "Support: ") + message.optString("text"));
            line.setPadding(0, 16, 0, 16);
            messages.addView(line);
        }
    }
}

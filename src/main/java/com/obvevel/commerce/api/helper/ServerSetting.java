package com.obvevel.commerce.api.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one setting that points the app's own hosts (every *.example host that the code names) at
 * another server: the system property commerce.server, such as http://127.0.0.1:8080/, which the
 * stand-in back end sets for the start command and the tests. Unset, each URL stays as written.
 */
public final class ServerSetting {
    public static final String PROPERTY = "commerce.server";

    private static final Pattern OWN_HOST = Pattern.compile("^https?://[^/]+\\.example(/|$)");

    private ServerSetting() {
    }

    /** The URL as the app should call it: the server's address in place of an own host. */
    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        Matcher m = OWN_HOST.matcher(url);
        return m.find() ? server + url.substring(m.end()) : url;
    }
}

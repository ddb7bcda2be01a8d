// Stand-in for the PayU core SDK's com.payu.india.Payu.NetworkUtils (not served in the form the tree
// calls): the post-data keys it knows and URL encoding of a value.
package com.payu.india.Payu;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;

public final class NetworkUtils {
    public static final HashSet<String> knownKeys = new HashSet<>();

    private NetworkUtils() {
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}

// Stand-in for the elvevio 3DS SDK's Base64 helper (com.elvevio.threeds2.sdk.util.Base64Util, not
// served), handing on to java.util.Base64.
package com.elvevio.threeds2.sdk.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Base64Util {
    private Base64Util() {
    }

    public static char[] encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data).toCharArray();
    }

    public static byte[] decode(char[] data) {
        return Base64.getMimeDecoder().decode(new String(data).getBytes(StandardCharsets.US_ASCII));
    }
}

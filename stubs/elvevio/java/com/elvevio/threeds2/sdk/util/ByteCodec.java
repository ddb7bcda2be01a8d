// Stand-in for the elvevio 3DS SDK's byte encoder (com.elvevio.threeds2.sdk.util.ByteCodec, not
// served): Base64 with android.util.Base64 flags, handing on to it.
package com.elvevio.threeds2.sdk.util;

import android.util.Base64;

public final class ByteCodec {
    private ByteCodec() {
    }

    public static byte[] encode(byte[] data, int flags) {
        return Base64.encode(data, flags);
    }
}

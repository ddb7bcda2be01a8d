/*
 * Returns length bytes from a new SecureRandom; a length of zero gives an empty array, and a
 * negative one throws.
 */
package com.huawei.secure.android.common.encrypt.utils;

import java.security.SecureRandom;

// Random bytes for initialisation vectors.
public final class RandomBytes {

    public static byte[] a(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}

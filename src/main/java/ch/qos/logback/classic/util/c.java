package ch.qos.logback.classic.util;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

// Shared helpers for hex text and cached files.
public final class c {

    /**
     * Lowercase hex, two digits a byte.
     */
    public static String f(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            builder.append(Character.forDigit((value >> 4) & 0xF, 16));
            builder.append(Character.forDigit(value & 0xF, 16));
        }
        return builder.toString();
    }

    /**
     * The bytes of a hex text of even length; either case is accepted.
     */
    public static byte[] l(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4)
                    | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /**
     * The file's whole text, read as UTF-8.
     */
    public static String z(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}

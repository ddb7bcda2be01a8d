/*
 * Turns typed config entries from incoming messages into key/value pairs and writes them into a
 * config store's SharedPreferences, along with per-type version numbers. convertConfigs feeds both
 * saveConfigs and updateVersionsAndConfigs, and both end by calling configStore.f(). The file also
 * derives accessor field names, parses X.509 certificates, wires the shared logger from the app's
 * requested permissions, and hashes strings with SHA-256. The remaining methods do arithmetic on
 * 8-word values modulo fieldModulus. Multiply and square fill a 16-word buffer, which reduceWide
 * folds down to 8 words, reduce32 folds the leftover word, and normalize makes the final single
 * subtraction.
 */
package com.payu.gpay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.payu.socketverification.util.SocketUtils;
import com.xiaomi.push.j;
import com.xiaomi.push.k0;
import com.xiaomi.push.l0;
import com.xiaomi.push.v;
import com.xiaomi.push.w;
import com.xiaomi.push.x;
import com.xiaomi.push.z;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfigSyncUtils {
    /**
     * Set by initLogger; it also stays null there when null is passed in.
     */
    public static com.xiaomi.channel.commonutils.logger.a logger;
    /**
     * isSha256Supported scans this list, so removing "SHA-256" would make sha256Hex return "" for
     * every input.
     */
    public static final String[] shaAlgorithms = {"SHA-256", "SHA-384", "SHA-512"};
    /**
     * The modulus as eight 32-bit words, least significant first, as shown by carries running from
     * index 0 upward; -1 stands for 0xFFFFFFFF.
     */
    public static final int[] fieldModulus = {-1, -1, -1, 0, 0, 0, 1, -1};
    public static final int[] edwardsD = {1, 0, 0, -2, -1, -1, -2, 1, -2, 1, -2, 1, 1, -2, 2, -2};

    /**
     * Returns null when SocketUtils.isEmpty reports the list empty. Otherwise each entry becomes a
     * Pair of its integer key a_4 and the field chosen by its type: d for INT, e for LONG, f for
     * STRING, g for BOOLEAN. Entries whose type lookup yields null are dropped.
     */
    public static List convertConfigs(List list, boolean includeCleared) {
        if (SocketUtils.isEmpty(list)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (z item : (List<z>) list) {
            int key = item.a_4;
            w valueType = w.a(item.b);
            if (valueType == null) {
                continue;
            } else if (includeCleared && item.c) {
                // a cleared entry is passed on with a null value
                arrayList.add(new Pair(Integer.valueOf(key), null));
            } else {
                // A type outside the four cases leaves pair null, and that null is still added.
                Pair pair = null;
                switch (valueType) {
                    case INT:
                        pair = new Pair(Integer.valueOf(key), item.d);
                        break;
                    case LONG:
                        pair = new Pair(Integer.valueOf(key), item.e);
                        break;
                    case STRING:
                        pair = new Pair(Integer.valueOf(key), item.f);
                        break;
                    case BOOLEAN:
                        pair = new Pair(Integer.valueOf(key), item.g);
                        break;
                }
                arrayList.add(pair);
            }
        }
        return arrayList;
    }

    /**
     * Cleared entries remove their key from b_3, and other entries are written through
     * configStore.d. Keys come from configStore.b. configStore.f() runs even when nothing was
     * written.
     */
    public static void saveConfigs(com.xiaomi.push.service.i configStore, k0 configMessage) {
        List convertConfigs = convertConfigs(configMessage.a_4, true);
        if (!SocketUtils.isEmpty(convertConfigs)) {
            SharedPreferences.Editor edit = configStore.b_3.edit();
            Iterator it = convertConfigs.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                Integer num = (Integer) pair.first;
                // Keys built from a null index are skipped rather than written.
                if (num != null) {
                    String key = configStore.b(num);
                    if (pair.second == null) {
                        edit.remove(key);
                    } else {
                        configStore.d(edit, pair, key);
                    }
                }
            }
            // apply() commits every removal and write together and does not wait for disk.
            edit.apply();
        }
        configStore.f();
    }

    /**
     * Collects a (c_3, version) pair from every entry, plus each entry's non-cleared configs, then
     * replaces the whole of a_4 with them. Configs go to a_4 here, while saveConfigs writes to
     * b_3.
     */
    public static void updateVersionsAndConfigs(com.xiaomi.push.service.i configStore, l0 versionMessage) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = versionMessage.a_4.iterator();
        while (it.hasNext()) {
            x versionEntry = (x) it.next();
            int version = versionEntry.a_4;
            arrayList.add(new Pair(versionEntry.c_3, Integer.valueOf(version)));
            List convertConfigs = convertConfigs(versionEntry.b, false);
            if (!SocketUtils.isEmpty(convertConfigs)) {
                arrayList2.addAll(convertConfigs);
            }
        }
        // Both lists must be non-empty, because the clear below would otherwise wipe stored
        // versions and configs with nothing to replace them.
        if (SocketUtils.isEmpty(arrayList) || SocketUtils.isEmpty(arrayList2)) {
            com.xiaomi.channel.commonutils.logger.b.c("not update oc, because versions or configs are empty");
        } else {
            SharedPreferences.Editor edit = configStore.a_4.edit();
            // Clearing first means keys absent from this message are not carried over from an
            // earlier sync.
            edit.clear();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Pair pair = (Pair) it2.next();
                v configType = (v) pair.first;
                // Null types and null versions are skipped so that configStore.c is never given
                // null.
                if (!(configType == null || pair.second == null)) {
                    edit.putInt(configStore.c(configType), ((Integer) pair.second).intValue());
                }
            }
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                Pair pair2 = (Pair) it3.next();
                Integer num = (Integer) pair2.first;
                if (!(num == null || pair2.second == null)) {
                    configStore.d(edit, pair2, configStore.b(num));
                }
            }
            edit.apply();
        }
        configStore.f();
    }

    /**
     * Looks the name up in shaAlgorithms; with the current array it returns true at the first
     * element.
     */
    public static boolean isSha256Supported() {
        for (String algorithm : shaAlgorithms) {
            if (algorithm.equals("SHA-256")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries the prefixes in a fixed order: get, set, is, add. For example, "getUserName" becomes
     * "UserName" and then "userName", and "addItem" becomes "item". A name matching none of them
     * yields null.
     */
    public static String getFieldName(Method method) {
        String name = method.getName();
        String stripPrefix = stripPrefix(name, "get");
        if (stripPrefix == null) {
            stripPrefix = stripPrefix(name, "set");
        }
        if (stripPrefix == null) {
            stripPrefix = stripPrefix(name, "is");
        }
        if (stripPrefix == null) {
            stripPrefix = stripPrefix(name, "add");
        }
        return decapitalize(stripPrefix);
    }

    /**
     * Returns the remainder after the prefix, or null when there is no match; a name equal to the
     * prefix gives "".
     */
    public static String stripPrefix(String name, String prefix) {
        if (name.startsWith(prefix)) {
            return name.substring(prefix.length());
        }
        return null;
    }

    /**
     * Returns null for null or zero-length input, for bytes that CertificateFactory cannot parse,
     * and for a parsed certificate that is not X509Certificate. Only the first certificate in the
     * bytes is read.
     */
    public static X509Certificate parseCertificate(byte[] encoded) {
        Certificate certificate;
        if (encoded == null || encoded.length == 0) {
            return null;
        }
        try {
            certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
        } catch (CertificateException unused) {
            certificate = null;
        }
        if (!(certificate instanceof X509Certificate)) {
            return null;
        }
        return (X509Certificate) certificate;
    }

    /**
     * Installs a new com.xiaomi.push.i built from the given logger and, when the app requests
     * WRITE_EXTERNAL_STORAGE, the shared j.h instance. Either part may be null.
     */
    public static void initLogger(Context context, com.xiaomi.channel.commonutils.logger.a newLogger) {
        int hasLogger;
        logger = newLogger;
        if (newLogger != null) {
            hasLogger = 1;
        } else {
            hasLogger = 0;
        }
        int hasStoragePermission = 0;
        try {
            // Any failure in the package lookup, such as the package not being found, leaves
            // hasStoragePermission at 0.
            String[] permissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (permissions != null) {
                int length = permissions.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[index])) {
                        hasStoragePermission = 1;
                        break;
                    } else {
                        index++;
                    }
                }
            }
        } catch (Exception unused) {
        }
        com.xiaomi.channel.commonutils.logger.a activeLogger = null;
        if (hasLogger != 0) {
            activeLogger = logger;
        }
        j writer = null;
        if (hasStoragePermission != 0) {
            // j.h is created at most once. The second null check, made under the class lock, stops
            // two racing callers from each constructing one.
            if (j.h == null) {
                synchronized (j.class) {
                    if (j.h == null) {
                        j.h = new j(context);
                    }
                }
            }
            writer = j.h;
        }
        // Replaces whatever com.xiaomi.channel.commonutils.logger.b.e held, so the last call wins.
        com.xiaomi.channel.commonutils.logger.b.e = new com.xiaomi.push.i(activeLogger, writer);
    }

    /**
     * Returns "" for null or empty input. Otherwise the UTF-8 bytes are hashed with SHA-256 and
     * the digest is passed to ch.qos.logback.classic.util.c.f to produce the returned string. A
     * missing algorithm gives an empty digest rather than an exception.
     */
    public static String sha256Hex(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty("SHA-256") || !isSha256Supported()) {
            return "";
        }
        byte[] bytes;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException unused) {
            bytes = new byte[0];
        }
        byte[] empty = new byte[0];
        byte[] digest;
        if (bytes == null || TextUtils.isEmpty("SHA-256")) {
            digest = empty;
        } else if (!isSha256Supported()) {
            digest = empty;
        } else {
            try {
                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                instance.update(bytes);
                digest = instance.digest();
            } catch (NoSuchAlgorithmException unused2) {
                digest = empty;
            }
        }
        return ch.qos.logback.classic.util.c.f(digest);
    }

    /**
     * Lowercases only the first character unless the first two are both uppercase. "Name" becomes
     * "name", "A" becomes "a", and "URL" stays "URL". Null and "" are returned unchanged.
     */
    public static String decapitalize(String value) {
        if (value == null) {
            return null;
        }
        if (value.isEmpty()) {
            return value;
        }
        if (value.length() > 1 && Character.isUpperCase(value.charAt(1)) && Character.isUpperCase(value.charAt(0))) {
            return value;
        }
        char[] charArray = value.toCharArray();
        charArray[0] = Character.toLowerCase(charArray[0]);
        return new String(charArray);
    }

    /**
     * Reads the stored version from a_4 under configStore.c(configType). The default is 1 for
     * MISC_CONFIG and 0 for every other type. If the read throws, for instance because getInt
     * meets a value stored as another type, the error is logged and the default is returned.
     */
    public static int getVersion(com.xiaomi.push.service.i configStore, v configType) {
        int defaultVersion;
        switch (configType) {
            case MISC_CONFIG:
                defaultVersion = 1;
                break;
            default:
                defaultVersion = 0;
                break;
        }
        try {
            return configStore.a_4.getInt(configStore.c(configType), defaultVersion);
        } catch (Exception e) {
            com.xiaomi.channel.commonutils.logger.b.c(configType + " version error " + e);
            return defaultVersion;
        }
    }

    /**
     * Calls normalize on result when c.l(left, right, result) returns nonzero, or when the top
     * word is all ones and c.d0(result, fieldModulus) holds.
     */
    public static void fieldAdd(int[] left, int[] right, int[] result) {
        if (com.huawei.secure.android.common.ssl.util.c.l(left, right, result) != 0 || (result[7] == -1 && com.huawei.secure.android.common.ssl.util.c.d0(result, fieldModulus))) {
            normalize(result);
        }
    }

    // Subtracts fieldModulus modulo 2^256 by adding its two's complement.
    public static void normalize(int[] words) {
        // The two's complement of fieldModulus has words {1, 0, 0, -1, -1, -1, -2, 0}. Adding -1
        // is written as subtracting 1, and the later carries are signed: on a long, >> 32 keeps
        // the sign, so a borrow arrives as -1.
        long sum = 1 + (((long) words[0]) & 4294967295L);
        words[0] = (int) sum;
        long carry = sum >> 32;
        // Words 1 and 2 receive only a carry, so they are touched only when word 0 wrapped from
        // 0xFFFFFFFF.
        if (carry != 0) {
            long sum1 = carry + (((long) words[1]) & 4294967295L);
            words[1] = (int) sum1;
            long sum2 = (sum1 >> 32) + (((long) words[2]) & 4294967295L);
            words[2] = (int) sum2;
            carry = sum2 >> 32;
        }
        long sum3 = (carry + (((long) words[3]) & 4294967295L)) - 1;
        words[3] = (int) sum3;
        long carry2 = sum3 >> 32;
        if (carry2 != 0) {
            long sum4 = carry2 + (((long) words[4]) & 4294967295L);
            words[4] = (int) sum4;
            long sum5 = (sum4 >> 32) + (((long) words[5]) & 4294967295L);
            words[5] = (int) sum5;
            carry2 = sum5 >> 32;
        }
        long sum6 = (carry2 + (((long) words[6]) & 4294967295L)) - 1;
        words[6] = (int) sum6;
        // Any carry out of word 7 is dropped, which makes the whole operation arithmetic modulo
        // 2^256.
        words[7] = (int) ((sum6 >> 32) + 1 + (4294967295L & ((long) words[7])));
    }

    /**
     * c.I0 writes a 16-word buffer from left and right, and reduceWide folds that buffer into
     * result.
     */
    public static void fieldMultiply(int[] left, int[] right, int[] result) {
        int[] product = new int[16];
        com.huawei.secure.android.common.ssl.util.c.I0(left, right, product);
        reduceWide(product, result);
    }

    // Reduces a 16-word value into 8 words modulo fieldModulus.
    public static void reduceWide(int[] wide, int[] result) {
        long high8 = ((long) wide[8]) & 4294967295L;
        long high9 = ((long) wide[9]) & 4294967295L;
        long high10 = ((long) wide[10]) & 4294967295L;
        long high11 = ((long) wide[11]) & 4294967295L;
        long high12 = ((long) wide[12]) & 4294967295L;
        long high13 = ((long) wide[13]) & 4294967295L;
        long high14 = ((long) wide[14]) & 4294967295L;
        long high15 = ((long) wide[15]) & 4294967295L;
        // Word 8 carries a bias of -6 here; the +6 added to the final carry before reduce32
        // cancels it.
        long adjusted8 = high8 - 6;
        long sum9to10 = high9 + high10;
        long sum10to11 = (high10 + high11) - high15;
        long sum11to12 = high11 + high12;
        long sum12to13 = high12 + high13;
        long sum13to14 = high13 + high14;
        long sum14to15 = high14 + high15;
        long mixed = sum13to14 - (adjusted8 + high9);
        // Each partial sum may be negative. cc >> 32 passes a signed carry or borrow to the next
        // word, and (int) keeps the low 32 bits.
        long cc = (((long) wide[0]) & 4294967295L) - sum11to12 - mixed + 0;
        result[0] = (int) cc;
        cc = (((long) wide[1]) & 4294967295L) + sum9to10 - sum12to13 - sum14to15 + (cc >> 32);
        result[1] = (int) cc;
        cc = (((long) wide[2]) & 4294967295L) + sum10to11 - sum13to14 + (cc >> 32);
        result[2] = (int) cc;
        cc = (((long) wide[3]) & 4294967295L) + (sum11to12 << 1) + mixed - sum14to15 + (cc >> 32);
        result[3] = (int) cc;
        cc = (((long) wide[4]) & 4294967295L) + (sum12to13 << 1) + high14 - sum9to10 + (cc >> 32);
        result[4] = (int) cc;
        cc = (((long) wide[5]) & 4294967295L) + (sum13to14 << 1) - sum10to11 + (cc >> 32);
        result[5] = (int) cc;
        cc = (((long) wide[6]) & 4294967295L) + (sum14to15 << 1) + mixed + (cc >> 32);
        result[6] = (int) cc;
        cc = (((long) wide[7]) & 4294967295L) + (high15 << 1) + adjusted8 - sum10to11 - sum12to13 + (cc >> 32);
        result[7] = (int) cc;
        reduce32((int) ((cc >> 32) + 6), result);
    }

    // Folds one word of overflow back into an 8-word value modulo fieldModulus.
    public static void reduce32(int overflow, int[] words) {
        long carry;
        // With no overflow word, only the final conditional subtraction below can apply.
        if (overflow != 0) {
            long value = ((long) overflow) & 4294967295L;
            // From the fieldModulus words, 2^256 is congruent to 2^224 - 2^192 - 2^96 + 1. So an
            // overflow v is folded by adding v at words 0 and 7 and subtracting it at words 3 and
            // 6; for example, overflow 2 adds 2 to words 0 and 7 and takes 2 from words 3 and 6.
            long sum = value + (((long) words[0]) & 4294967295L) + 0;
            words[0] = (int) sum;
            long carry1 = sum >> 32;
            if (carry1 != 0) {
                long sum1 = carry1 + (((long) words[1]) & 4294967295L);
                words[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (((long) words[2]) & 4294967295L);
                words[2] = (int) sum2;
                carry1 = sum2 >> 32;
            }
            long sum3 = (carry1 + (((long) words[3]) & 4294967295L)) - value;
            words[3] = (int) sum3;
            long carry2 = sum3 >> 32;
            if (carry2 != 0) {
                long sum4 = carry2 + (((long) words[4]) & 4294967295L);
                words[4] = (int) sum4;
                long sum5 = (sum4 >> 32) + (((long) words[5]) & 4294967295L);
                words[5] = (int) sum5;
                carry2 = sum5 >> 32;
            }
            long sum6 = (carry2 + (((long) words[6]) & 4294967295L)) - value;
            words[6] = (int) sum6;
            long sum7 = value + (4294967295L & ((long) words[7])) + (sum6 >> 32);
            words[7] = (int) sum7;
            carry = sum7 >> 32;
        } else {
            carry = 0;
        }
        // A carry out of word 7, or a value at or above the modulus as judged by c.d0, triggers
        // one subtraction by normalize.
        if (carry != 0 || (words[7] == -1 && com.huawei.secure.android.common.ssl.util.c.d0(words, fieldModulus))) {
            normalize(words);
        }
    }

    /**
     * c.Z0 fills a 16-word buffer from value alone, and reduceWide folds it into result.
     */
    public static void fieldSquare(int[] value, int[] result) {
        int[] square = new int[16];
        com.huawei.secure.android.common.ssl.util.c.Z0(value, square);
        reduceWide(square, result);
    }

    /**
     * Runs the c.Z0-then-reduceWide step times times, each pass starting from the previous result.
     * A times of 0 or less still runs one pass, because the count is checked only after the first
     * reduction. For times=3 there are three passes.
     */
    public static void fieldSquareTimes(int[] value, int times, int[] result) {
        int[] square = new int[16];
        com.huawei.secure.android.common.ssl.util.c.Z0(value, square);
        while (true) {
            reduceWide(square, result);
            times--;
            if (times > 0) {
                com.huawei.secure.android.common.ssl.util.c.Z0(result, square);
            } else {
                return;
            }
        }
    }

    public static void fieldSubtract(int[] left, int[] right, int[] result) {
        if (com.huawei.secure.android.common.ssl.util.c.i1(left, right, result) != 0) {
            // a borrow occurred, so fieldModulus is added back
            long sum = (((long) result[0]) & 4294967295L) - 1;
            // Adding fieldModulus modulo 2^256 means adding {-1, 0, 0, +1, 0, 0, +1, -1} word by
            // word, which mirrors the pattern in normalize.
            result[0] = (int) sum;
            long carry = sum >> 32;
            if (carry != 0) {
                long sum1 = carry + (((long) result[1]) & 4294967295L);
                result[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (((long) result[2]) & 4294967295L);
                result[2] = (int) sum2;
                carry = sum2 >> 32;
            }
            long sum3 = carry + 1 + (((long) result[3]) & 4294967295L);
            result[3] = (int) sum3;
            long carry2 = sum3 >> 32;
            if (carry2 != 0) {
                long sum4 = carry2 + (((long) result[4]) & 4294967295L);
                result[4] = (int) sum4;
                long sum5 = (sum4 >> 32) + (((long) result[5]) & 4294967295L);
                result[5] = (int) sum5;
                carry2 = sum5 >> 32;
            }
            long sum6 = carry2 + 1 + (((long) result[6]) & 4294967295L);
            result[6] = (int) sum6;
            // The carry out of word 7 is discarded, since it only undoes the borrow that c.i1
            // reported.
            result[7] = (int) ((((long) result[7]) & 4294967295L) - 1 + (sum6 >> 32));
        }
    }
}

/*
 * Gathers unrelated static helpers: default nested-component rules for logback configuration, URL
 * encoding, applying push settings carried in a message map, a content-Uri test, construction of a
 * PArq message, RxJava error routing, and carry-less arithmetic on 131-bit binary-field elements
 * held in three longs. The field methods form a chain: e multiplies two elements into an unreduced
 * product using f for each 44-bit limb product, g squares by spreading bits apart, and l folds a
 * five-word value back to three words. j, k, m and n combine these steps, and c XORs five-word
 * accumulators. i lazily creates the GMT date formatter in b_3 and reuses it afterwards.
 */
package ch.qos.logback.core.net.ssl;

import android.content.Context;
import android.net.Uri;


import com.google.gson.Gson;
import com.elvevio.threeds2.sdk.pojo.DeviceRenderOptions;
import com.elvevio.threeds2.sdk.pojo.PArq;
import com.elvevio.threeds2.sdk.pojo.SdkEphemPubKey;
import com.xiaomi.mipush.sdk.m;
import com.xiaomi.push.m0;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class g {

    /**
     * Stays null until the first call to i, which creates it and keeps it for every later call.
     */
    public static SimpleDateFormat b_3;

    public static final long[] c_3 = new long[]{2791191049453778211L, 2791191049453778402L, 6L};

    public static Thread a;

    /**
     * Registers logback's default classes for nested elements, so that a "layout", "encoder",
     * "evaluator", "ssl" or SSL sub-element written without a class attribute is instantiated as
     * the class given here for that parent type.
     */
    public static void b(ch.qos.logback.core.joran.spi.DefaultNestedComponentRegistry rules) {
        rules.add(ch.qos.logback.core.AppenderBase.class, "layout", ch.qos.logback.classic.PatternLayout.class);
        rules.add(ch.qos.logback.core.UnsynchronizedAppenderBase.class, "layout", ch.qos.logback.classic.PatternLayout.class);

        rules.add(ch.qos.logback.core.AppenderBase.class, "encoder", ch.qos.logback.classic.encoder.PatternLayoutEncoder.class);
        rules.add(ch.qos.logback.core.UnsynchronizedAppenderBase.class, "encoder", ch.qos.logback.classic.encoder.PatternLayoutEncoder.class);

        rules.add(ch.qos.logback.core.filter.EvaluatorFilter.class, "evaluator", ch.qos.logback.classic.boolex.OnErrorEvaluator.class);

        rules.add(SSLComponent.class, "ssl", SSLConfiguration.class);
        rules.add(SSLConfiguration.class, "parameters", SSLParametersConfiguration.class);
        rules.add(SSLConfiguration.class, "keyStore", KeyStoreFactoryBean.class);
        rules.add(SSLConfiguration.class, "trustStore", KeyStoreFactoryBean.class);
        rules.add(SSLConfiguration.class, "keyManagerFactory", KeyManagerFactoryFactoryBean.class);
        rules.add(SSLConfiguration.class, "trustManagerFactory", TrustManagerFactoryFactoryBean.class);
        rules.add(SSLConfiguration.class, "secureRandom", SecureRandomFactoryBean.class);
    }

    public static String d(String s) {
        try {
            // URLEncoder produces form encoding, so the replacements turn it into percent-encoding
            // that leaves ! ' ( ) ~ unescaped and writes spaces as %20. For example, "a b!"
            // encodes to "a+b%21" and then becomes "a%20b!". A literal '+' in the input is already
            // "%2B", so the first replace cannot touch it.
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static void a(Context context, m0 pushMessage) {
        com.xiaomi.channel.commonutils.logger.b.c("need to update local info with: " + pushMessage.h);
        String value;
        String[] parts;
        // Each of the four keys is handled only when present in the message map, so an absent key
        // leaves that setting as it is.
        if ((value = pushMessage.h.get("accept_time")) != null) {
            com.xiaomi.mipush.sdk.e.s(context);
            parts = value.split("-");
            // The value is expected as "start-end". A value with no '-' or with more than one part
            // is ignored after the preceding call has already run.
            if (parts.length == 2) {
                com.xiaomi.mipush.sdk.e.b(context, parts[0], parts[1]);
                // The special range "00:00-00:00" is the only case that passes true.
                if (("00:00".equals(parts[0])) && ("00:00".equals(parts[1]))) {
                    m.b(context).f(true);
                } else {
                    m.b(context).f(false);
                }
            }
        }
        if ((value = pushMessage.h.get("aliases")) != null) {
            // drop all current aliases before applying the new list
            synchronized (com.xiaomi.mipush.sdk.e.class) {
                for (String alias : (ArrayList<String>) (ArrayList) com.xiaomi.mipush.sdk.e.m(context)) {
                    com.xiaomi.mipush.sdk.e.u(context, alias);
                }
            }
            // An empty value only clears the existing entries and adds nothing. A value of "a,b"
            // adds "a" and then "b".
            if (!"".equals(value)) {
                // String.split drops trailing empty strings, so "a,b," gives two parts, but ",a"
                // gives an empty first part that is still passed on.
                parts = value.split(",");
                int i = parts.length;
                int j = 0;
                while (j < i) {
                    com.xiaomi.mipush.sdk.e.d(context, parts[j]);
                    j++;
                }
            }
        }
        if ((value = pushMessage.h.get("topics")) != null) {
            // drop all current topics before applying the new list
            synchronized (com.xiaomi.mipush.sdk.e.class) {
                for (String topic : (ArrayList<String>) (ArrayList) com.xiaomi.mipush.sdk.e.n(context)) {
                    com.xiaomi.mipush.sdk.e.v(context, topic);
                }
            }
            if (!"".equals(value)) {
                parts = value.split(",");
                int i = parts.length;
                int j = 0;
                while (j < i) {
                    com.xiaomi.mipush.sdk.e.e(context, parts[j]);
                    j++;
                }
            }
        }
        value = pushMessage.h.get("user_accounts");
        if (value != null) {
            // drop all current user accounts before applying the new list
            synchronized (com.xiaomi.mipush.sdk.e.class) {
                for (String account : (ArrayList<String>) (ArrayList) com.xiaomi.mipush.sdk.e.o(context)) {
                    com.xiaomi.mipush.sdk.e.t(context, account);
                }
            }
            if (!"".equals(value)) {
                parts = value.split(",");
                int i = parts.length;
                for (int j = 0; j < i; j++) {
                    com.xiaomi.mipush.sdk.e.c(context, parts[j]);
                }
            }
        }
    }

    public static boolean h(Uri uri) {
        boolean bool;
        if ((uri != null) && ("content".equals(uri.getScheme())) && ("media".equals(uri.getAuthority()))) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public static PArq i(com.elvevio.threeds2.sdk.cfg.a parameters, Date date)
    {
        PArq pArq = new PArq();
        pArq.setMessageType("pArq");
        pArq.setMessageVersion("2.1.0");
        pArq.setMessageCategory("01");
        // Lazy creation with no locking, so the formatter is shared by every caller after the
        // first.
        if(b_3 == null) {
            b_3 = new SimpleDateFormat("yyyyMMddHHmmss");
            b_3.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        // The purchase date is always the 14-digit yyyyMMddHHmmss form in GMT, whatever the device
        // time zone is.
        pArq.setPurchaseDate(b_3.format(date));
        pArq.setMessageCategory("01");
        pArq.setSdkAppID(parameters.d);
        pArq.setSdkEncData(parameters.b);
        // parameters.c must hold JSON that Gson can map onto SdkEphemPubKey; a malformed string
        // makes Gson throw here.
        pArq.setSdkEphemPubKey((new Gson()).fromJson(parameters.c, SdkEphemPubKey.class));
        pArq.setSdkReferenceNumber("3DS_LOA_SDK_WIBM_020200_00668");
        pArq.setSdkTransID(parameters.a);
        pArq.setDeviceChannel("01");
        DeviceRenderOptions deviceRenderingOptions = new DeviceRenderOptions();
        deviceRenderingOptions.setSdkInterface("03");
        // The order of the list is kept as given, starting with "05".
        deviceRenderingOptions.setSdkUiType(Arrays.asList("05","01","02","03","04"));
        pArq.setDeviceRenderOptions(deviceRenderingOptions);
        pArq.setTransType("01");
        return pArq;
    }

    /**
     * Null or empty returns quietly; a single throwable is rethrown unchecked, wrapped in
     * RuntimeException only when it is checked; two or more are thrown together as
     * rx.exceptions.CompositeException.
     */
    public static void o(List list) {
        if (list == null || list.isEmpty()) {
            return;
        } else if (list.size() == 1) {
            // Each list element is cast to Throwable, so a list with any other element type fails
            // with ClassCastException.
            Throwable t = (Throwable) list.get(0);
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof Error) {
                throw (Error) t;
            } else {
                throw new RuntimeException(t);
            }
        } else {
            throw new rx.exceptions.CompositeException(list);
        }
    }

    /**
     * Rethrows only the RxJava callback failures and JVM-fatal errors, namely VirtualMachineError,
     * ThreadDeath and LinkageError. Any other throwable returns normally so that the caller can
     * deliver it.
     */
    public static void p(Throwable t) {

        if (t instanceof rx.exceptions.OnErrorNotImplementedException) {
            throw (rx.exceptions.OnErrorNotImplementedException) t;
        } else if (t instanceof rx.exceptions.OnErrorFailedException) {
            throw (rx.exceptions.OnErrorFailedException) t;
        } else if (t instanceof rx.exceptions.OnCompletedFailedException) {
            throw (rx.exceptions.OnCompletedFailedException) t;
        }
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static void q(final Throwable e, rx.Observer observer) {
        // Fatal errors escape here and never reach observer.onError.
        p(e);
        observer.onError(e);
    }

    public static void r(final Throwable e, rx.Observer observer, Object value) {
        p(e);
        // Records the value that was being processed as the innermost cause before the error is
        // delivered.
        rx.exceptions.OnErrorThrowable.addValueAsLastCause(e, value);
        observer.onError(e);
    }

    /**
     * Adds two unreduced products word by word, since addition of carry-less values is XOR. Each
     * index is read before it is written, so resultArray may be the same array as a or b, as k
     * relies on.
     */
    public static void c(long[] a, long[] b, long[] resultArray) {
        resultArray[0] = a[0] ^ b[0];
        resultArray[1] = a[1] ^ b[1];
        resultArray[2] = a[2] ^ b[2];
        resultArray[3] = a[3] ^ b[3];
        resultArray[4] = a[4] ^ b[4];
    }

    // Carry-less product of two elements split into 44-bit limbs; the unreduced result fills five words
    public static void e(long[] aEl, long[] bEl, long[] resultEl) {
        // 3 × 44 = 132 bits covers the 131-bit element. Limb 1 takes bits 44..87 from words 0 and
        // 1, and limb 2 takes bits 88..131 from words 1 and 2.
        long a0 = aEl[0] & 0xfffffffffffL;
        long a1 = ((aEl[0] >>> 44) ^ (aEl[1] << 20)) & 0xfffffffffffL;
        long a2 = ((aEl[1] >>> 24) ^ (aEl[2] << 40)) & 0xfffffffffffL;

        long b0 = bEl[0] & 0xfffffffffffL;
        long b1 = ((bEl[0] >>> 44) ^ (bEl[1] << 20)) & 0xfffffffffffL;
        long b2 = ((bEl[1] >>> 24) ^ (bEl[2] << 40)) & 0xfffffffffffL;


        long[] w = new long[10];

        // Five limb products land in pairs of w: a0·b0 at 0, a2·b2 at 2, the product of the limb
        // sums at 4, and two products of shifted combinations at 6 and 8. These five values are
        // enough to rebuild the full product.
        f(a0, b0, w, 0);
        f(a2, b2, w, 2);
        long aSum = a0 ^ a1 ^ a2;
        long bSum = b0 ^ b1 ^ b2;
        f(aSum, bSum, w, 4);

        long aShift = (a1 << 1) ^ (a2 << 2);
        long bShift = (b1 << 1) ^ (b2 << 2);
        f(a0 ^ aShift, b0 ^ bShift, w, 6);
        f(aSum ^ aShift, bSum ^ bShift, w, 8);

        // Interpolation step: combining the five products with XORs and shifts recovers the middle
        // coefficients without a direct a1·b1 or any cross multiplication.
        long s0 = w[6] ^ w[8];
        long s1 = w[7] ^ w[9];
        long u0 = (s0 << 1) ^ w[6];
        long u1 = s0 ^ (s1 << 1) ^ w[7];
        long z0 = w[0];
        long z1 = w[1] ^ w[0] ^ w[4];
        long z2 = w[1] ^ w[5];
        long v0 = u0 ^ z0 ^ (w[2] << 4) ^ (w[2] << 1);
        long v1 = z1 ^ u1 ^ (w[3] << 4) ^ (w[3] << 1) ^ (v0 >>> 44);
        long v2 = z2 ^ s1 ^ (v1 >>> 44);
        long v1Low = v1 & 0xfffffffffffL;
        long t0 = ((v0 & 0xfffffffffffL) >>> 1) ^ ((v1Low & 1L) << 43);
        long high = v2 >>> 1;

        // prefix XOR over the bits of each value
        t0 = t0 ^ (t0 << 1);
        t0 = t0 ^ (t0 << 2);
        t0 = t0 ^ (t0 << 4);
        t0 = t0 ^ (t0 << 8);
        t0 = t0 ^ (t0 << 16);
        t0 = (t0 ^ (t0 << 32)) & 0xfffffffffffL;
        // The bit shifted out of the top of t0 (bit 43) carries into t1, and likewise from t1 into
        // t2. This makes the prefix XOR act on one continuous value split across the limbs, and
        // prefix XOR reverses a carry-less multiplication by (1 + x).
        long t1 = (v1Low >>> 1) ^ ((v2 & 1L) << 43) ^ (t0 >>> 43);
        t1 = t1 ^ (t1 << 1);
        t1 = t1 ^ (t1 << 2);
        t1 = t1 ^ (t1 << 4);
        t1 = t1 ^ (t1 << 8);
        t1 = t1 ^ (t1 << 16);
        t1 = (t1 ^ (t1 << 32)) & 0xfffffffffffL;
        long t2 = (t1 >>> 43) ^ high;
        t2 = t2 ^ (t2 << 1);
        t2 = t2 ^ (t2 << 2);
        t2 = t2 ^ (t2 << 4);
        t2 = t2 ^ (t2 << 8);
        t2 = t2 ^ (t2 << 16);
        t2 = t2 ^ (t2 << 32);

        // resultEl needs at least six entries, because slot 5 is used as scratch before it is
        // cleared.
        resultEl[0] = z0;
        resultEl[1] = z1 ^ t0 ^ w[2];
        resultEl[2] = z2 ^ t1 ^ t0 ^ w[3];
        resultEl[3] = t1 ^ t2;
        resultEl[4] = w[2] ^ t2;
        resultEl[5] = w[3];

        // repack the 44-bit limbs into 64-bit words
        long r0 = resultEl[0] ^ (resultEl[1] << 44);
        // Limb k starts at bit 44k. For example, limb 4 starts at bit 176 = 128 + 48, so it enters
        // word 2 shifted left by 48 and word 3 shifted right by 16. Limb 5 starts at bit 220, so
        // it gives word 3 a left shift of 28 and word 4 a right shift of 36.
        long r1 = (resultEl[1] >>> 20) ^ (resultEl[2] << 24);
        long r2 = (resultEl[2] >>> 40) ^ (resultEl[3] << 4) ^ (resultEl[4] << 48);
        long r3 = (resultEl[3] >>> 60) ^ (resultEl[5] << 28) ^ (resultEl[4] >>> 16);
        long r4 = (resultEl[5] >>> 36);
        resultEl[0] = r0;
        resultEl[1] = r1;
        resultEl[2] = r2;
        resultEl[3] = r3;
        resultEl[4] = r4;
        resultEl[5] = 0;
    }

    // Carry-less 44x44-bit multiply using a table of 3-bit multiples of x
    public static void f(long z, long x, long[] resultArray, int offset) {
        // xM[k] holds the carry-less product k·x for k from 0 to 7, with xM[0] left at 0. Inputs
        // are limited to 44 bits, so every entry fits in a long.
        long[] xM = new long[8];
        long a0, a1;
        xM[1] = x;
        xM[2] = xM[1] << 1;
        xM[3] = xM[2] ^ x;
        xM[4] = xM[2] << 1;
        xM[5] = xM[4] ^ x;
        xM[6] = xM[3] << 1;
        xM[7] = xM[6] ^ x;
        // Bits 0..8 of z are handled first, three at a time; their partial products stay below bit
        // 64, so they need no high word.
        a0 = xM[((int) z) & 7] ^ (xM[(int) ((z >>> 3) & 7)] << 3);
        a1 = 0;
        a0 = a0 ^ (xM[(int) ((z >>> 6) & 7)] << 6);
        // The loop handles bits 9..44 of z in 12-bit groups starting at i = 33, 21 and 9. It
        // shifts each group's partial product left by i into a0 and keeps the overflow for a1.
        for (int i = 33; i > 0; i -= 12) {
            long t = xM[(int) ((z >>> i) & 7)];
            t = t ^ (xM[(int) ((z >>> (i + 3)) & 7)] << 3);
            t = t ^ (xM[(int) ((z >>> (i + 6)) & 7)] << 6);
            t = t ^ (xM[(int) ((z >>> (i + 9)) & 7)] << 9);
            a0 = a0 ^ (t << i);
            // Java masks long shift counts to six bits, so >>> -i is >>> (64 - i); with i = 33
            // this shifts right by 31 and recovers the bits lost from t << 33.
            a1 = a1 ^ (t >>> -i);
        }

        // The product of up to 88 bits is returned as a low 44-bit limb and the bits above it,
        // which is the limb form that e expects.
        resultArray[offset] = a0 & 0xfffffffffffL;
        resultArray[offset + 1] = (a0 >>> 44) ^ (a1 << 20);
    }

    // Squares by interleaving zero bits between the bits of each word
    public static void g(long[] e, long[] result) {
        org.bouncycastle.math.raw.Interleave.expand64To128(e[0], result, 0);
        org.bouncycastle.math.raw.Interleave.expand64To128(e[1], result, 2);
        // Only the low 8 bits of e[2] are spread, which covers the 3 bits an element keeps there.
        // For e2 = 5 (binary 101), the masks 0x0F0F, 0x3333 and 0x5555 produce 17 (binary 10001),
        // so bits 0 and 2 move to bits 0 and 4.
        long e2 = e[2] & 255;
        long t1 = (e2 | (e2 << 4)) & 3855;
        long t2 = (t1 | (t1 << 2)) & 13107l;
        t2 = (t2 | (t2 << 1)) & 21845l;
        result[4] = t2;
    }

    public static void j(long[] aEl, long[] bEl, long[] result) {
        // A six-word scratch array is needed because e writes slot 5. The result is a reduced
        // three-word product.
        long[] z2 = new long[6];

        e(aEl, bEl, z2);

        l(z2, result);
    }

    public static void k(long[] xEl, long[] yEl, long[] z) {
        long[] z2 = new long[6];

        e(xEl, yEl, z2);

        // Adds the unreduced product into the five-word accumulator z, so several products can be
        // summed before one call to l.
        c(z, z2, z);
    }

    // Reduces a five-word product to a three-word field element
    public static void l(long[] x, long[] resultX) {

        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        long x4 = x[4];

        // Bits at 131 and above are folded down using x^131 = x^8 + x^3 + x^2 + 1, which shows as
        // the shifts 0, 2, 3 and 8 below. The top word is folded first so its overflow lands in x3
        // and x2 before those words are folded in turn.
        x3 = x3 ^ (x4 >>> 59);
        x2 = x2 ^ (x4 >>> 1) ^ (x4 >>> 3) ^ (x4) ^ (x4 << 5) ^ (x3 >>> 59);

        long x_init = (x2 >>> 3);
        // x_init holds bits 131 and above of the partly folded value; XORing it in at offsets 0,
        // 2, 3 and 8 applies the identity to them.
        x0 = x0 ^ (x3 << 63) ^ (x3 << 61) ^ x_init ^ (x_init << 2) ^ (x_init << 3) ^ (x_init << 8);
        x1 = x1 ^ (x4 << 63) ^ (x4 << 61) ^ (x3 >>> 1) ^ (x3 >>> 3) ^ (x3) ^ (x3 << 5) ^ (x_init >>> 56);
        // Keeping 3 bits of word 2 leaves 128 + 3 = 131 bits.
        x2 = x2 & 7L;

        resultX[0] = x0;
        resultX[1] = x1;
        resultX[2] = x2;
    }

    public static void m(long[] xEl, long[] resultEl) {
        long[] intermediate = new long[5];

        g(xEl, intermediate);

        l(intermediate, resultEl);
    }

    public static void n(long[] xEl, int count, long[] resultEl) {
        long[] intermediate = new long[5];

        g(xEl, intermediate);

        // Reduction runs before count is checked, so any count of 1 or less still squares once. A
        // count of 3 squares three times. xEl may be the same array as resultEl, because it is
        // read into intermediate before the first write.
        for (; ; ) {
            l(intermediate, resultEl);
            if (--count <= 0) {
                return;
            }
            g(resultEl, intermediate);
        }
    }
}

/*
 * Mostly modular arithmetic on 224-bit numbers, held as seven little-endian 32-bit limbs in int
 * arrays and reduced modulo a_4. e is the shared step that takes one modulus off, and k folds
 * 14-limb intermediates down to 7 limbs. Callers pass preallocated output arrays, which are
 * overwritten in place. Limbs are read as unsigned through & 0xffffffffL, and carries move in a
 * signed long, so a borrow shows up as a negative carry. The rest are unrelated helpers: a device
 * check returning o0 values, a class-name abbreviator, an identity Func1 for throwables, exception
 * builders and a long packer.
 */
package ch.qos.logback.core.net.ssl;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.secure.android.common.ssl.util.c;
import com.xiaomi.channel.commonutils.logger.b;
import com.xiaomi.mipush.sdk.o0;

import java.util.Objects;



public final class a implements ch.qos.logback.classic.pattern.Abbreviator, rx.functions.Func1 {
    // Subtracts the modulus once, i.e. adds 2^96 - 1 modulo 2^224.
    public static void e(final int[] z) {
        // The low limb loses 1, and a borrow (l == -1) runs through limbs 1 and 2 only. Limb 3
        // gains 1 in every case, so the net change is 2^96 - 1, and a carry out of limb 3 is
        // handed to c.h0(7, z, 4).
        long l = (z[0] & 0xffffffffL) - 1;
        z[0] = (int) l;
        l >>= 32;
        if (l != 0) {
            l += z[1] & 0xffffffffL;
            z[1] = (int) l;
            l >>= 32;
            l += z[2] & 0xffffffffL;
            z[2] = (int) l;
            l >>= 32;
        }

        l += (z[3] & 0xffffffffL) + 1;
        z[3] = (int) l;
        l >>= 32;
        if (l != 0) {
            c.h0(7, z, 4);
        }
    }

    public static void i(final int[] x, final int[] y, final int[] z) {
        int[] tt = new int[14];
        // Fills a 14-limb scratch array from x and y with c.H0, then lets k reduce it into the
        // seven limbs of z.
        c.H0(x, y, tt);
        k(tt, z);
    }

    public static void c(final int[] x, final int[] y, final int[] z) {
        // The result is reduced once if the call reports a carry out, or if the top limb is all
        // ones and c.c0 holds against a_4; in both cases e takes off one modulus.
        if (c.k(x, y, z) != 0 || (z[6] == 0xFFFFFFFF && c.c0(z, a_4))) {
            e(z);
        }
    }

    // z = -a modulo a_4
    public static void j(final int[] a, final int[] z) {
        if (c.x0(a)) {
            c.C1(z);
        } else {
            c.h1(a_4, a, z);
        }
    }

    // Reduces a 14-limb value into 7 limbs modulo a_4.
    public static void k(final int[] z, final int[] k) {
        // High limbs are folded down using 2^224 ≡ 2^96 - 1 modulo a_4. Limbs 7 to 10 are
        // subtracted 7 places lower and added 4 places lower. Limbs 11 to 13 wrap twice, which is
        // why they are also added into t7 to t9 and subtracted at limbs 4 to 6.
        long t10 = z[10] & 0xffffffffL;
        long t11 = z[11] & 0xffffffffL;
        long t12 = z[12] & 0xffffffffL;
        long t13 = z[13] & 0xffffffffL;

        long t7 = (z[7] & 0xffffffffL) + t11 - 1;
        long t8 = (z[8] & 0xffffffffL) + t12;
        long t9 = (z[9] & 0xffffffffL) + t13;

        long cc = (z[0] & 0xffffffffL) - t7;
        long t0 = cc & 0xffffffffL; cc >>= 32;
        cc += (z[1] & 0xffffffffL) - t8;
        k[1] = (int)cc; cc >>= 32;
        cc += (z[2] & 0xffffffffL) - t9;
        k[2] = (int)cc; cc >>= 32;

        cc += (z[3] & 0xffffffffL) + t7 - t10;
        long t3 = cc & 0xffffffffL; cc >>= 32;
        cc += (z[4] & 0xffffffffL) + t8 - t11;
        k[4] = (int)cc; cc >>= 32;
        cc += (z[5] & 0xffffffffL) + t9 - t12;
        k[5] = (int)cc; cc >>= 32;
        cc += (z[6] & 0xffffffffL) + t10 - t13;
        k[6] = (int)cc; cc >>= 32;

        // cc is now the signed carry out of limb 6, a multiple of 2^224. Raised by one to balance
        // the -1 placed in t7, it is folded back as in l: taken from limb 0 and added at limb 3.
        // That is why t0 and t3 were kept back and not stored.
        cc++;
        t3 += cc;

        cc = t0 - cc;
        k[0] = (int)cc; cc >>= 32;
        if (cc != 0){
            cc += k[1] & 0xffffffffL;
            k[1] = (int)cc; cc >>= 32;
            cc += k[2] & 0xffffffffL;
            k[2] = (int)cc; cc >>= 32;
            t3 += cc;
        }

        k[3] = (int)t3;
        // A carry beyond limb 3 goes to c.h0; then the same final check as in c decides whether e
        // runs once.
        if (((t3 >> 32) != 0 && c.h0(7, k, 4) != 0)
                || (k[6] == 0xFFFFFFFF && c.c0(k, a_4))) {
            e(k);
        }
    }

    public static void o(final int[] t, int[] z) {
        // Same reduction rule as c, applied after c.S0.
        if (c.S0(7, t, 0, z) != 0 || (z[6] == 0xFFFFFFFF && c.c0(z, a_4))) {
            e(z);
        }
    }

    /**
     * Adds small·(2^96 - 1), which is congruent to small·2^224, so small can be a carry word from
     * above limb 6. For example, small = 1 takes 1 from limb 0 and adds 1 at limb 3. With small ==
     * 0 nothing is added, and only the top-limb test runs.
     */
    public static void l(final int small, final int[] x) {
        long cc = 0;
        if (small != 0) {
            cc -= small & 0xffffffffL;
            cc += x[0] & 0xffffffffL;
            x[0] = (int)cc; cc >>= 32;
            if (cc != 0) {
                cc += x[1] & 0xffffffffL;
                x[1] = (int)cc; cc >>= 32;
                cc += x[2] & 0xffffffffL;
                x[2] = (int)cc; cc >>= 32;
            }
            cc += (x[3] & 0xffffffffL) + (small & 0xffffffffL);
            x[3] = (int)cc; cc >>= 32;
        }

        if ((cc != 0 && c.h0(7, x, 4) != 0) || (x[6] == 0xFFFFFFFF && c.c0(x, a_4))) {
            e(x);
        }
    }

    public static void m(final int[] x, int[] z) {
        int[] tt = new int[14];
        // Fills a 14-limb scratch array from x with c.Y0 and reduces it into z through k.
        c.Y0(x, tt);
        k(tt, z);
    }

    public static void n(int[] a, int[] b, int[] result){
        // On a nonzero result from c.h1, limb 0 gains 1 and limb 3 loses 1, a change of 1 - 2^96,
        // which modulo 2^224 adds a_4 back. The final borrow goes to c.F.
        if (c.h1(a,b,result) != 0){
            long cc = (result[0] & 0xffffffffL) + 1;
            result[0] = (int) cc; cc >>= 32;
            if (cc != 0) {
                cc += result[1] & 0xffffffffL;
                result[1] = (int) cc; cc >>= 32;
                cc += result[2] & 0xffffffffL;
                result[2] = (int) cc; cc >>= 32;
            }
            cc += (result[3] & 0xffffffffL) - 1;
            result[3] = (int) cc; cc >>= 32;
            if (cc != 0)
                c.F(7, result, 4);
        }

    }

    // 7-limb little-endian modulus 2^224 - 2^96 + 1
    public static final int[] a_4 = new int[] {1, 0, 0, -1, -1, -1, -1};
    public static final int[] b_3 = new int[] {1,     0,     0,   -2,
            -1,   -1,     0,     2,
            0,     0,    -2,    -1,
            -1,   -1};
    public static final int[] c_3 = new int[] {-1,     -1,     -1,   1,
            0,   0,    -1,     -3,
            -1,     -1,    1};


    public static o0 b(Context context) {
        try {
            // Returns o0.HUAWEI only if this service component resolves and the API level system
            // property parses to 9 or more. A missing component, an empty or non-numeric property,
            // or any other exception all give o0.OTHER.
            ComponentName componentName = new ComponentName("com.huawei.hwid", "com.huawei.hms.core.service.HMSCoreService");
            if (context.getPackageManager().getServiceInfo(
                    componentName, PackageManager.GET_META_DATA) != null) {
                boolean emui_api = false;
                try {
                    String str = (String) com.xiaomi.push.g.e(
                                    "android.os.SystemProperties", "get", "ro.build.hw_emui_api_level", "");
                    if(!TextUtils.isEmpty(str)) {
                        if (Integer.parseInt(str) >= 9) {
                            emui_api = true;
                        }
                    }
                }catch (Exception ex) {
                    // A bad property value is only logged, and emui_api stays false.
                    b.d(ex);
                }
                return emui_api ? o0.HUAWEI : o0.OTHER;
            }
            return  o0.OTHER;
        } catch (Exception ex) {
            return o0.OTHER;
        }
    }

    @Override
    public String abbreviate(String converterClassName) {
        // Keeps the text after the last dot: "a.b.Foo" gives "Foo", a name with no dot is returned
        // unchanged, and a trailing dot gives an empty string.
        final int lastIndex = converterClassName.lastIndexOf('.');

        if (lastIndex != -1) {
            converterClassName = converterClassName.substring(lastIndex + 1, converterClassName.length());
        }

        return converterClassName;
    }


    @Override
    public Object call(Object o) {
        // A non-Throwable argument makes this cast throw ClassCastException.
        Throwable throwable = (Throwable) o;
        // Besides returning the argument unchanged, this only throws NullPointerException when
        // the error handler is null.
        Objects.requireNonNull(rx.plugins.RxJavaPlugins.getInstance().getErrorHandler());
        return throwable;
    }

    public static final Void h(int codePoint) {
        // Always throws and never returns a value; the code point is printed in lowercase hex, so
        // 0xD800 reads "d800".
        throw new IllegalArgumentException(android.support.v4.media.c.d("Malformed code-point ")
                .append(Integer.toHexString(codePoint)).append(" found").toString());
    }

    public static void d(final int[] x, final int[] z) {
        // Same reduction rule as c, applied after c.f0.
        if (c.f0(7, x, z) != 0 || (z[6] == 0xFFFFFFFF && c.c0(z, a_4))) {
            e(z);
        }
    }

    // Packs two ints into one long, high word first.
    public static final long f(int high, int low) {
        // The mask stops a negative low word from sign-extending over the high word: f(1, -1)
        // gives 0x1FFFFFFFF.
        return low & 0xffffffffL | (long) high << 32;
    }

    public static final Throwable g(int length, int arrayLength) {
        // Builds the exception but does not throw it.
        return new IndexOutOfBoundsException("0 (offset) + " + length + " (length) > " + arrayLength + " (array.length)");
    }

    public static final Void p(byte firstByte) {
        kotlin.text.CharsKt.checkRadix(16);
        // The byte is masked to 0..255 and padded to two hex digits, so -1 gives "ff" and 10 gives
        // "0a"; f.o only concatenates the two parts.
        String message = f.o("Unsupported byte code, first byte is 0x", kotlin.text.StringsKt.padStart(Integer.toString(firstByte & 0xff, 16), 2, '0')).toString();
        throw new IllegalStateException(message);
    }
}

/*
 * Static helpers with no shared state: an ECDH agreement that wraps the raw secret as an AES key,
 * a JVM-style method signature builder, byte array joining, the last element of a stepped range,
 * stack trace trimming, null-safe equality and three-way comparisons, and a system property read
 * through reflection. The instance methods implement IEscapeUtil, which appends the character an
 * escape stands for or rejects it, and ContextMapSource, whose map is null.
 */
package ch.qos.logback.core.net.ssl;

import com.xiaomi.channel.commonutils.logger.b;
import com.xiaomi.push.q1;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;


public final class f implements ch.qos.logback.core.pattern.util.IEscapeUtil, org.slf4j.spi.ContextMapSource {

    public static SecretKey d(ECPublicKey publicKey, ECPrivateKey privateKey) {
        final SecretKey[] secretKey = {null};
        try {
            // An InvalidKeyException or NoSuchAlgorithmException is printed, and the method then
            // returns null; other exceptions, such as IllegalStateException, are not caught.
            KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");
            keyAgreement.init(privateKey);
            secretKey[0] = (SecretKey) keyAgreement.doPhase(publicKey, true);
            // 生成会话密钥
            if (secretKey[0] == null) {
                System.out.println("Generating secret ...");
                // When doPhase yields no key, the raw shared secret bytes are used directly as an
                // AES key, so the key length equals the secret length.
                byte[] bytes = keyAgreement.generateSecret();
                System.out.println("BytesLength :" + bytes.length);
                secretKey[0] = new SecretKeySpec(bytes, "AES");
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return secretKey[0];
    }

    /**
     * 方法签名
     */
    public static final String e(Method method) {
        // Builds the name, then the parameter descriptors in parentheses, then the return
        // descriptor: int foo(String[]) gives "foo([Ljava/lang/String;)I". A limit of -1 means
        // joinToString never truncates.
        return ((method.getName() +
                kotlin.collections.ArraysKt.joinToString(
                        method.getParameterTypes(),
                        "", "(", ")", -1, "...", f::desc
                )) +
                desc(
                        method.getReturnType()
                ));
    }

    // The JVM descriptor of a type: "V", "I", "[I" or "Ljava/lang/String;".
    private static String desc(Class<?> type) {
        // void needs its own case because a void array cannot be created.
        if (type == Void.TYPE) {
            return "V";
        }
        // The array class name for an element type is "[" followed by its descriptor in dotted
        // form, such as "[I" or "[Ljava.lang.String;". Dropping the bracket and turning dots into
        // slashes leaves the descriptor.
        return java.lang.reflect.Array.newInstance(type, 0).getClass().getName().substring(1).replace('.', '/');
    }

    /**
     * A single input is returned as the same array instance. A null element throws while the
     * lengths are summed.
     */
    public static byte[] j(byte[][] xs) {
        byte[] result;

        int length = 0;
        for (byte[] x : xs) {
            length += x.length;
        }

        if (xs.length == 0) {
            result = new byte[0];
        } else if (xs.length == 1) {
            result = xs[0];
        } else {
            ByteBuffer byteBuffer = ByteBuffer.allocate(length);

            for (int i = 0, xsLength = xs.length; i < xsLength; i++) {
                byteBuffer.put(xs[i]);
            }

            result = byteBuffer.array();
        }

        return result;
    }

    /**
     * Returns the last value reached by stepping from a toward b without passing b. Remainders are
     * made non-negative because Java % keeps the sign of the dividend. For example, a=0, b=10,
     * step=3 gives 10 - 1 = 9, and a=10, b=0, step=-3 gives 0 + 1 = 1. An empty range, such as a
     * >= b with a positive step, returns b.
     */
    public static final int k(final int a, final int b, final int step) {
        // calculate the last element

        if (step > 0) {
            if (a < b) {
                int middle = b % step;
                int middle2 = middle < 0 ? middle + step : middle;
                int middle3 = a % step;

                int middle4 = middle3 < 0 ? middle3 + step : middle3;
                int middle5 = (middle2 - middle4) % step;
                int middle6 = middle5 < 0 ? middle5 + step : middle5;

                return b - middle6;
            }
        } else if (step < 0) {
            if (a > b) {
                int middle = a % -step;
                int middle2 = middle < 0 ? middle + -step : middle;
                int middle3 = b % -step;

                int middle4 = middle3 < 0 ? middle3 + -step : middle3;
                int middle5 = (middle2 - middle4) % -step;
                int middle6 = middle5 < 0 ? middle5 + -step : middle5;

                return b + middle6;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }

        return b;
    }


    public static Throwable n(Throwable throwable, String invokedClassName) {
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();

        int eliminateBefore = -1;
        // The loop does not stop at the first match, so the cut falls after the last frame of
        // invokedClassName. With no match, eliminateBefore stays -1 and the whole trace is kept.
        for (int i = 0, length = stackTraceElements.length; i < length; i++) {
            final String className = stackTraceElements[i].getClassName();
            if (invokedClassName.equals(className)) {
                eliminateBefore = i;
            }
        }

        throwable.setStackTrace(Arrays.copyOfRange(stackTraceElements, eliminateBefore + 1, stackTraceElements.length));
        return throwable;
    }

    @Override
    public void escape(String option, StringBuffer buf, char identifier, int lineNumber) {
        // This check runs before the switch, so a character listed in option is taken literally
        // even if the switch has a case for it.
        if (option.indexOf(identifier) >= 0) {
            buf.append(identifier);
        } else {
            switch (identifier) {
                case 'r': {
                    // recognize escaped white space chars
                    buf.append('\r');
                    break;
                }
                case 'n': {
                    // recognize escaped white space chars
                    buf.append('\n');
                    break;
                }
                case 't': {
                    // recognize escaped white space chars
                    buf.append('\t');
                    break;
                }
                case '\\': {
                    // recognize escaped escape char
                    buf.append(identifier);
                    break;
                }
                case '_': {
                    // recognize escaped underscores
                    break;
                }
                default: {
                    // The message adds each option character as an allowed escape, and it reports
                    // lineNumber as the column.
                    StringBuilder chars = new StringBuilder();

                    for (int k = 0; k < option.length(); k++) {
                        chars.append(", \\").append(option.charAt(k));
                    }

                    throw new IllegalArgumentException((("Illegal char '" + identifier) +
                            " at column " + lineNumber) +
                            ". Only \\\\, \\_" +
                            chars.toString() +
                            ", \\t, \\n, \\r combinations" +
                            " are allowed as escape characters.");
                }
            }
        }
    }

    /**
     * 获取MIUI版本号
     */
    public static String b() {
        // Any reflection failure is logged and yields an empty string, the same default passed to
        // the property lookup.
        try {
            return (String) q1.a(null, "android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, "ro.miui.ui.version.code", "");
        } catch (Exception e) {
            b.c("SystemProperties.get: " + e);
            return "";
        }
    }

    public static boolean f(Double d) {
        // Unboxing compares by value, so -0.0 also counts as zero, while NaN does not.
        return (d != null && d == 0d);
    }

    public static boolean g(Object one, Object other) {
        // Two nulls are equal; otherwise the first argument's equals decides.
        return (one == null ? other == null : one.equals(other));
    }

    public static int h(int one, int other) {
        return ((one < other) ? -1 : ((one == other) ? 0 : 1));
    }

    public static int i(long one, long other) {
        return ((one < other) ? -1 : ((one == other) ? 0 : 1));
    }

    public static final boolean l() {
        // The first argument is null and the second is not, so this always returns false.
        return g(null, Boolean.TRUE);
    }

    public static void m() {
        // Always throws.
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static String o(String one, Object other) {
        // A null argument appears as "null" in the result.
        return (one + other);
    }

    @Override
    public Map a() {
        // Callers receive null, not an empty map.
        return null;
    }
}

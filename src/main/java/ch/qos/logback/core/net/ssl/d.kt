/*
 * Holds unrelated static helpers: payment list filtering, a UPI state check, AES/CBC/PKCS5Padding
 * string and byte encryption, a stack-frame overlap count, dotted joining, and arithmetic on
 * elements of a binary field packed in two longs. On the cipher paths, g and h encrypt through i,
 * and e decrypts through f. The layout g writes out is the layout e reads back. Null input, short
 * input and the caught cipher exceptions give an empty result instead of an exception. In the
 * field code, k multiplies into four unreduced words and q folds those down to two; o, p, s and t
 * combine these steps, with m as the squaring step.
 */
package ch.qos.logback.core.net.ssl

import android.text.TextUtils

import ch.qos.logback.classic.spi.StackTraceElementProxy

import com.payu.base.models.PaymentState
import com.payu.india.Model.PaymentProductDetails
import com.payu.india.Model.t0

import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

public object d {
    /**
     * Removes in place every entry whose b is not in paymentTypes. Each entry is cast to
     * PaymentProductDetails, so any other element type throws ClassCastException.
     */
    @JvmStatic
    public fun b(list: ArrayList<*>, paymentTypes: Array<String>) {
        if (list.size > 0) {
            val it = list.iterator()
            while (it.hasNext()) {
                if (!paymentTypes.contains((it.next() as PaymentProductDetails).b)) {
                    it.remove()
                }
            }
        }
    }

    @JvmStatic
    public fun c(upiOption: t0): Boolean {
        // Compares by enum name, so the result is true only when upiOption.b exactly equals one of
        // these three constant names.
        return arrayOf(PaymentState.Default.name, PaymentState.INTENT.name, PaymentState.VPAEligibility.name).contains(upiOption.b)
    }

    @JvmStatic
    public fun e(payload: String?, decryptionKey: ByteArray?): String {
        // Every rejected input returns this empty string, so callers cannot tell a bad payload
        // from a bad key.
        var str = "";
        if (payload == null || TextUtils.isEmpty(payload) || decryptionKey == null) {
            return str;
        }
        if (decryptionKey.size < 16) {
            return str;
        }
        // The payload interleaves the hex IV (firstPart) with the hex ciphertext (secondPart).
        var firstPart: String;
        if (!TextUtils.isEmpty(payload)) {
            try {
                // For a 64-character payload, this takes characters 6–12, 16–26 and 32–48, which
                // is 32 IV characters. A payload shorter than 48 characters throws here and falls
                // through to the empty result.
                firstPart = payload.substring(6, 12) + payload.substring(16, 26) + payload.substring(32, 48);
            } catch (e: Exception) {
                val message3 = e.message;
                firstPart = "";
            }
        } else {
            firstPart = "";
        }
        var secondPart: String;
        if (!TextUtils.isEmpty(payload)) {
            try {
                // From a 64-character payload, this takes 0–6, 12–16, 26–32 and 48–64, which is 32
                // ciphertext characters. Everything past character 48 belongs to the ciphertext.
                secondPart = payload.substring(0, 6) + payload.substring(12, 16) + payload.substring(26, 32) + payload.substring(48);
            } catch (e: Exception) {
                val message2 = e.message;
                secondPart = "";
            }
        } else {
            secondPart = "";
        }
        if (TextUtils.isEmpty(firstPart)) {
            return str;
        }
        if (TextUtils.isEmpty(secondPart)) {
            return str;
        }
        val firstPartBytes = ch.qos.logback.classic.util.c.l(firstPart);
        // The IV must reach 16 bytes after conversion, or f would reject it anyway.
        if (TextUtils.isEmpty(secondPart) || decryptionKey.size < 16 || firstPartBytes.size < 16) {
            return str;
        }
        try {
            // If f fails, it returns an empty array, and this yields an empty string instead of an
            // exception.
            val decryptedBytes = f(ch.qos.logback.classic.util.c.l(secondPart), decryptionKey, firstPartBytes);
            str = String(decryptedBytes, Charsets.UTF_8);
        } catch (e: UnsupportedEncodingException) {
            val message = e.message;
        }
        return str;
    }

    @JvmStatic
    public fun f(encryptedData: ByteArray, aesKey: ByteArray?, ivBytes: ByteArray?): ByteArray {
        if (encryptedData.isNotEmpty()) {
            if (aesKey != null) {
                if (aesKey.size >= 16) {
                    if (ivBytes != null) {
                        if (ivBytes.size >= 16) {
                            val keySpec = SecretKeySpec(aesKey, "AES");
                            try {
                                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                                // Mode 2 is Cipher.DECRYPT_MODE. A wrong key or a corrupted
                                // ciphertext usually surfaces here as BadPaddingException, which
                                // the catches below turn into an empty array.
                                cipher.init(2, keySpec, IvParameterSpec(ivBytes));
                                return cipher.doFinal(encryptedData);
                            } catch (e: NoSuchAlgorithmException) {
                                val message5 = e.message;
                            } catch (e: NoSuchPaddingException) {
                                val message4 = e.message;
                            } catch (e: InvalidKeyException) {
                                val message3 = e.message;
                            } catch (e: InvalidAlgorithmParameterException) {
                                val message2 = e.message;
                            } catch (e: IllegalBlockSizeException) {
                                val message = e.message;
                            } catch (e: BadPaddingException) {
                                val message6 = e.message;
                            }
                            return ByteArray(0);
                        }
                    }
                    return ByteArray(0);
                }
            }
            return ByteArray(0);
        }
        return ByteArray(0);
    }

    @JvmStatic
    public fun g(plainText: String?, encryptionKey: ByteArray?): String {
        var finalEncrypted = "";
        if (plainText == null || TextUtils.isEmpty(plainText) || encryptionKey == null) {
            return finalEncrypted;
        }
        if (encryptionKey.size < 16) {
            return finalEncrypted;
        }
        // The IV comes from RandomBytes.a for each call, so encrypting the same text twice gives
        // different output.
        val ivBytes = com.huawei.secure.android.common.encrypt.utils.RandomBytes.a(16);
        var encryptedBytes: ByteArray;
        if (TextUtils.isEmpty(plainText)) {
            encryptedBytes = ByteArray(0);
        } else if (encryptionKey.size < 16) {
            encryptedBytes = ByteArray(0);
        } else if (ivBytes.size < 16) {
            encryptedBytes = ByteArray(0);
        } else {
            try {
                val bytes = plainText.toByteArray(Charsets.UTF_8);
                encryptedBytes = i(bytes, encryptionKey, ivBytes);
            } catch (e: UnsupportedEncodingException) {
                val message = e.message;
                encryptedBytes = ByteArray(0);
            }
        }
        if (encryptedBytes.isNotEmpty()) {
            val ivHex = ch.qos.logback.classic.util.c.f(ivBytes);
            val encryptedHex = ch.qos.logback.classic.util.c.f(encryptedBytes);
            if (!TextUtils.isEmpty(ivHex) && !TextUtils.isEmpty(encryptedHex)) {
                // Interleaves the hex ciphertext with the hex IV.
                try {
                    // With a 32-character ivHex, this places IV characters at 6–12, 16–26 and
                    // 32–48. Those are the spans e extracts, so e reverses g under the same key.
                    // If encryptedHex is shorter than 16 characters, substring throws and the
                    // result stays empty.
                    finalEncrypted = encryptedHex.substring(0, 6) + ivHex.substring(0, 6) + encryptedHex.substring(6, 10) + ivHex.substring(6, 16) + encryptedHex.substring(10, 16) + ivHex.substring(16) + encryptedHex.substring(16);
                } catch (e: Exception) {
                    val message2 = e.message;
                }
            }
        }
        return finalEncrypted;
    }

    @JvmStatic
    public fun h(data: ByteArray?, key: ByteArray?): ByteArray {
        // The output is the IV followed by the ciphertext as raw bytes. If i returns an empty
        // array, the result holds only the IV.
        val randomIv = com.huawei.secure.android.common.encrypt.utils.RandomBytes.a(16);
        val encryptedData = i(data, key, randomIv);
        val result = ByteArray(randomIv.size + encryptedData.size);
        randomIv.copyInto(result, 0, 0, randomIv.size);
        encryptedData.copyInto(result, randomIv.size, 0, encryptedData.size);
        return result;
    }

    @JvmStatic
    public fun i(dataBytes: ByteArray?, aesKey: ByteArray?, ivBytes: ByteArray?): ByteArray {
        if (dataBytes == null) {
            return ByteArray(0);
        }
        if (dataBytes.isEmpty()) {
            return ByteArray(0);
        }
        if (aesKey == null) {
            return ByteArray(0);
        }
        if (aesKey.size < 16) {
            return ByteArray(0);
        }
        if (ivBytes!!.size < 16) {
            return ByteArray(0);
        }
        val keySpec = SecretKeySpec(aesKey, "AES");
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. Only the six listed exceptions are caught, and they
            // map to an empty array. Anything else propagates.
            cipher.init(1, keySpec, IvParameterSpec(ivBytes));
            return cipher.doFinal(dataBytes);
        } catch (e: NoSuchAlgorithmException) {
            val message5 = e.message;
        } catch (e: NoSuchPaddingException) {
            val message4 = e.message;
        } catch (e: InvalidKeyException) {
            val message3 = e.message;
        } catch (e: InvalidAlgorithmParameterException) {
            val message2 = e.message;
        } catch (e: IllegalBlockSizeException) {
            val message = e.message;
        } catch (e: BadPaddingException) {
            val message6 = e.message;
        }
        return ByteArray(0);
    }

    @JvmStatic
    public fun j(logFrames: Array<StackTraceElement>?, parentFrames: Array<StackTraceElementProxy>?): Int {
        // Counts matching frames from the ends of both arrays, stopping at the first mismatch. For
        // example, log frames [A,B,C] against parent frames [X,B,C] give 2. A null array gives 0.
        var frameIndex = 0;
        if (logFrames != null && parentFrames != null) {
            val sizeOfLogFrames = logFrames.size;
            var i = sizeOfLogFrames + -1;
            val sizeOfParentFrames = parentFrames.size;
            var j = sizeOfParentFrames + -1;
            while (i >= 0 && j >= 0) {
                if (logFrames[i] == parentFrames[j].stackTraceElement) {
                    frameIndex += 1;
                    i += -1;
                    j += -1;
                } else {
                    break;
                }
            }
        }
        return frameIndex;
    }

    @JvmStatic
    public fun r(vararg elements: String?): String {
        val result = StringBuilder();
        var i = 0;
        while (i < elements.size) {
            val element2 = elements[i];
            result.append(if (element2 == null) "" else element2);
            if (i != elements.size + -1) {
                result.append(".");
            }
            i += 1;
        }
        return result.toString();
    }

    @JvmStatic
    public fun a() {
        com.xiaomi.channel.commonutils.logger.b.c("rc params is null, not cpra");
    }

    @JvmStatic
    public fun d(a: LongArray, b: LongArray, c: LongArray) {
        c[0] = a[0] xor b[0];
        c[1] = a[1] xor b[1];
        c[2] = a[2] xor b[2];
        c[3] = a[3] xor b[3];
    }

    @JvmStatic
    public fun k(a: LongArray, b: LongArray, c: LongArray) {
        val a0 = a[0];
        val aHi = ((a[1] shl 7) xor (a0 ushr 57)) and 0x1ffffffffffffffL;
        val aLo = a0 and 0x1ffffffffffffffL;
        val b0 = b[0];
        val bHi = ((b[1] shl 7) xor (b0 ushr 57)) and 0x1ffffffffffffffL;
        val bLo = 0x1ffffffffffffffL and b0;
        val tmp = LongArray(6);
        l(aLo, bLo, tmp, 0);
        l(aHi, bHi, tmp, 2);
        l(aLo xor aHi, bLo xor bHi, tmp, 4);
        val r3 = tmp[1] xor tmp[2];
        val r0 = tmp[0];
        val r5 = tmp[3];
        val r4 = (tmp[4] xor r0) xor r3;
        val r6 = r3 xor (tmp[5] xor r5);
        // The result limbs r0, r4, r6 and r5 sit at bit offsets 0, 57, 114 and 171. This repacks
        // them into 64-bit words, hence the shifts by 57, 7/50, 14/43 and 21.
        c[0] = r0 xor (r4 shl 57);
        c[1] = r4 ushr 7 xor (r6 shl 50);
        c[2] = r6 ushr 14 xor (r5 shl 43);
        c[3] = r5 ushr 21;
    }

    // Carry-less multiplication of two words using a 3-bit window table.
    @JvmStatic
    public fun l(a: Long, b: Long, z: LongArray, zOff: Int) {
        // tab[k] holds the carry-less product of b with the 3-bit value k, for k from 0 to 7.
        val tab = LongArray(8);
        tab[1] = b;
        tab[2] = tab[1] shl 1;
        var tmp0 = tab[2] xor b;
        tab[3] = tmp0;
        tmp0 = tab[2] shl 1;
        tab[4] = tmp0;
        tmp0 = tab[4] xor b;
        tab[5] = tmp0;
        tmp0 = tab[3] shl 1;
        tab[6] = tmp0;
        tmp0 = tab[6] xor b;
        tab[7] = tmp0;
        // The low 3 bits of a are handled here. The loop then takes 9-bit windows at j = 48, 39,
        // 30, 21, 12 and 3, and stops once j reaches -6, covering all 57 bits.
        var u = tab[a.toInt() and 7];
        var v = 0L;
        var j = 48;
        while (true) {
            val aByte = (a ushr j).toInt();
            tmp0 = (tab[(aByte ushr 6) and 7] shl 6) xor tab[aByte and 7] xor (tab[(aByte ushr 3) and 7] shl 3);
            u = u xor (tmp0 shl j);
            // Kotlin uses only the low six bits of the shift count, so ushr -j shifts by 64 - j. v
            // collects the bits that tmp0 shl j pushed past bit 63.
            v = v xor (tmp0 ushr -j);
            j -= 9;
            if (j <= 0) {
                z[zOff] = 0x1ffffffffffffffL and u;
                // The masked term is nonzero only when bit 56 of b is set. The result is split so
                // z[zOff] keeps the low 57 bits and z[zOff + 1] holds the rest.
                z[zOff + 1] = (((((a and 0x100804020100800L and ((b shl 7) shr 63)) ushr 8) xor v) shl 7) xor (u ushr 57));
                return;
            }
        }
    }

    @JvmStatic
    public fun m(x: LongArray, z: LongArray) {
        // Spreading each bit to an even position squares a binary polynomial, since cross terms
        // cancel. This gives four unreduced words without a multiply.
        org.bouncycastle.math.raw.Interleave.expand64To128(x[0], z, 0);
        org.bouncycastle.math.raw.Interleave.expand64To128(x[1], z, 2);
    }

    @JvmStatic
    public fun n(sb: StringBuilder, indent: Int) {
        // A zero or negative indent appends nothing.
        for (index in 0 until indent) {
            sb.append('\t');
        }
    }

    @JvmStatic
    public fun o(a: LongArray, b: LongArray, r: LongArray) {
        val c = LongArray(4);
        k(a, b, c);
        q(c, r);
    }

    @JvmStatic
    public fun p(a: LongArray, b: LongArray, z: LongArray) {
        val c = LongArray(4);
        k(a, b, c);
        // Adds the unreduced product into z instead of reducing, so several products can be summed
        // before one call to q.
        d(z, c, z);
    }

    @JvmStatic
    public fun q(z: LongArray, zOff: LongArray) {
        val z0 = z[0];
        val z1 = z[1];
        val z2 = z[2];
        val z3 = z[3];
        val t = z2 xor (z3 ushr 40 xor (z3 ushr 49));
        val u = (t ushr 40 xor (t ushr 49)) xor (z1 xor (z3 shl 15 xor (z3 shl 24)));
        zOff[0] = z0 xor (t shl 15 xor (t shl 24)) xor (u ushr 49) xor ((u ushr 49) shl 9);
        // The folds by 15, 24, 40 and 49 bits move the high words down, leaving 49 bits in
        // zOff[1]. A reduced element therefore fits in 64 + 49 = 113 bits.
        zOff[1] = 0x1ffffffffffffL and u;
    }

    @JvmStatic
    public fun s(x: LongArray, r: LongArray) {
        val c = LongArray(4);
        m(x, c);
        q(c, r);
    }

    @JvmStatic
    public fun t(x: LongArray, count: Int, z: LongArray) {
        // Squares x, count times in all. For example, count 3 runs m and q three times. Count 0 or
        // below still squares once, because q runs before the counter is checked.
        val c = LongArray(4);
        m(x, c);
        var iterIndex = count;
        while (true) {
            q(c, z);
            iterIndex += -1;
            if (iterIndex > 0) {
                m(z, c);
            } else {
                return;
            }
        }
    }
}

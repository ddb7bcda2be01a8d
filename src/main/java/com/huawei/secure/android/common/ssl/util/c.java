/*
 * Each method passes its arguments unchanged to one BouncyCastle Nat, Nat224 or Nat256 call and
 * returns its result, adding no checks or state. Nat224 routines read 7 ints and Nat256 routines
 * 8, least significant word first. mul and square write a double-length result of 14 or 16 ints
 * into zz.
 */
package com.huawei.secure.android.common.ssl.util;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.math.raw.Nat256;

// Multi-word unsigned arithmetic on little-endian int arrays, used by the prime field code of the
// 224-bit and 256-bit curves; each call is BouncyCastle's Nat routine of the same meaning.
// OfferRequest extends it.
public class c {

    public static void C1(int[] z) {
        Nat224.zero(z);
    }

    public static int F(int len, int[] z, int zPos) {
        return Nat.decAt(len, z, zPos);
    }

    public static void H0(int[] x, int[] y, int[] zz) {
        Nat224.mul(x, y, zz);
    }

    public static void I0(int[] x, int[] y, int[] zz) {
        Nat256.mul(x, y, zz);
    }

    /**
     * Shifts the len words of x left by one bit into z, with the top bit of c entering at the
     * bottom, and returns the bit shifted out of the top word.
     */
    public static int S0(int len, int[] x, int c, int[] z) {
        return Nat.shiftUpBit(len, x, c, z);
    }

    public static void Y0(int[] x, int[] zz) {
        Nat224.square(x, zz);
    }

    public static void Z0(int[] x, int[] zz) {
        Nat256.square(x, zz);
    }

    public static boolean c0(int[] x, int[] y) {
        return Nat224.gte(x, y);
    }

    public static boolean d0(int[] x, int[] y) {
        return Nat256.gte(x, y);
    }

    public static int f0(int len, int[] x, int[] z) {
        return Nat.inc(len, x, z);
    }

    public static int h0(int len, int[] z, int zPos) {
        return Nat.incAt(len, z, zPos);
    }

    /**
     * Returns the borrow, 0 or -1.
     */
    public static int h1(int[] x, int[] y, int[] z) {
        return Nat224.sub(x, y, z);
    }

    public static int i1(int[] x, int[] y, int[] z) {
        return Nat256.sub(x, y, z);
    }

    /**
     * Returns the carry, 0 or 1.
     */
    public static int k(int[] x, int[] y, int[] z) {
        return Nat224.add(x, y, z);
    }

    public static int l(int[] x, int[] y, int[] z) {
        return Nat256.add(x, y, z);
    }

    public static boolean x0(int[] x) {
        return Nat224.isZero(x);
    }
}

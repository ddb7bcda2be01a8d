/*
 * Decides whether the installed app is signed by a certificate it does not recognise, through one
 * shared SignatureChecker. On API 28 and above it reads the package's signing info and hashes each
 * APK signer certificate with SHA-256. It encodes each digest as Base64 with a "SHA-256:" prefix
 * and checks the result with f.g against two known values prepared by
 * CommerceUtils.normalizeCharacters.
 */
package com.obvevel.commerce.utils.validation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.utils.CommerceUtils;

import java.security.MessageDigest;


import org.jetbrains.annotations.NotNull;

public final class AppSignatureVerifier {
    @NotNull
    public static final SignatureChecker checker = new SignatureChecker();

    public static final class SignatureChecker {

        // True when the APK has several signers or none of its signing certificates matches a known SHA-256 hash;
        // false on a match, below API 28 or on any error
        public final boolean isUnknownSigner(@NotNull Context context) {
            String packageName = context.getPackageName();
            CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
            String firstKnownSignature = commerceUtils.normalizeCharacters("1es-qJ8:cnWHSVPDBGOHXDHBwwj4VL2BTQdXFeHqEbdytbjubiT=");
            String secondKnownSignature = commerceUtils.normalizeCharacters("1es-qJ8:PYxPELkvdg1EfbFQKK5R0wA3P6u9RpPwvJiykkm/lnF=");
            try {
                // The flag depends only on the API level, so the call is valid on every version.
                // Below 28 the result is never read, because the next check returns false.
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(packageName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                ? PackageManager.GET_SIGNING_CERTIFICATES
                                : PackageManager.GET_SIGNATURES);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    return false;
                }

                SigningInfo signingInfo = packageInfo.signingInfo;
                // Several signers return true at once, before any hash is computed.
                if (signingInfo.hasMultipleSigners()) {
                    return true;
                }
                Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                for (Signature it : apkContentsSigners) {

                    // A fresh digest for each certificate keeps the bytes of one certificate out
                    // of the next one's hash.
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    digest.update(it.toByteArray());
                    // NO_WRAP keeps the Base64 on a single line and trim removes any whitespace
                    // around it, so the value has the exact form "SHA-256:" followed by the
                    // encoded 32-byte digest.
                    String signHash = "SHA-256:" + kotlin.text.StringsKt.trim((CharSequence) Base64.encodeToString(digest.digest(), Base64.NO_WRAP)).toString();

                    if (f.g(firstKnownSignature, signHash)) {
                        return false;
                    }
                    if (f.g(secondKnownSignature, signHash)) {
                        return false;
                    }

                }
                // Reached when no certificate matched either known value, which includes an empty
                // signer array.
                return true;
            } catch (Exception e) {
                return false;
            }
        }

    }
}

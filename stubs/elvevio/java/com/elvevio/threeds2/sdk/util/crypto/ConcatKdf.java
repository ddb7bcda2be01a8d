// Stand-in for the elvevio 3DS SDK's Concat KDF (com.elvevio.threeds2.sdk.util.crypto.ConcatKdf,
// not served), handing on to nimbus-jose-jwt's ConcatKDF. The key length in bits is the
// supplementary public info (a 4-byte big-endian integer), as the callers pass it.
package com.elvevio.threeds2.sdk.util.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.util.Base64URL;

import java.nio.ByteBuffer;

import javax.crypto.SecretKey;

public final class ConcatKdf {
    private final ConcatKDF kdf;

    public ConcatKdf(String hashAlgorithm) {
        this.kdf = new ConcatKDF(hashAlgorithm);
    }

    public SecretKey deriveKey(SecretKey sharedSecret, byte[] algId, byte[] partyUInfo, byte[] partyVInfo,
            byte[] suppPubInfo, byte[] suppPrivInfo) throws JOSEException {
        int keyLength = ByteBuffer.wrap(suppPubInfo).getInt();
        return kdf.deriveKey(sharedSecret, keyLength, algId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo);
    }

    public static byte[] encodeStringData(String data) {
        return ConcatKDF.encodeStringData(data);
    }

    public static byte[] encodeDataWithLength(Base64URL data) {
        return ConcatKDF.encodeDataWithLength(data);
    }
}

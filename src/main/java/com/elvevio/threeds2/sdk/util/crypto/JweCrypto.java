/*
 * Builds and opens compact JWE tokens and checks a signed license token. encryptPayload encrypts a
 * JWT claims payload for a public key: an "EC" key goes through an ephemeral P-256 key pair,
 * deriveSharedSecret and direct encryption, while any other key goes through RSA-OAEP-256.
 * loadMerchantPublicKey builds that key from "<base64>.<type>" text and also stores it in the
 * shared static merchantPublicKey. encryptChallengeRequest and decryptChallengeResponse use one
 * shared secret key in "dir" mode for the challenge exchange. verifyLicense checks a JWS against a
 * certificate from raw resources and, through verifyCertificateChain, against the token's x5c
 * chain.
 */
package com.elvevio.threeds2.sdk.util.crypto;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonParseException;
import com.nimbusds.jose.Algorithm;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JOSEObject;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.IntegerUtils;
import com.nimbusds.jose.util.JSONObjectUtils;
import com.nimbusds.jose.util.X509CertUtils;
import com.nimbusds.jwt.EncryptedJWT;
import com.nimbusds.jwt.JWTClaimsSet;
import com.elvevio.threeds2.sdk.RawResources;
import com.elvevio.threeds2.sdk.cfg.SdkConfig2;
import com.elvevio.threeds2.sdk.pojo.CReq;
import com.elvevio.threeds2.sdk.util.Base64Util;
import com.elvevio.threeds2.sdk.util.ByteCodec;
import com.elvevio.threeds2.sdk.util.JsonSerializer;
import com.elvevio.threeds2.sdk.util.SdkLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility for JWE encryption/decryption purpose.
 */
public final class JweCrypto {

    /**
     * Set once in the static block and shared by every caller of digestBase64; it stays null if
     * the lookup there throws.
     */
    public static MessageDigest sha256Digest;

    static {
        try {
            // Any exception from the lookup is swallowed here, so class loading never fails
            // because of it.
            sha256Digest = MessageDigest.getInstance("sha256");
        } catch (Exception e) {
            e.toString();
        }
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * Holds the key from the latest loadMerchantPublicKey call; each call overwrites it.
     */
    public static PublicKey merchantPublicKey;

    /**
     * Picks the scheme from publicKey.getAlgorithm(): "EC" takes the ECDH-ES branch, and any other
     * value takes the RSA branch, which casts the key to RSAPublicKey. context is cast to Activity
     * for logging before either branch runs. In both branches the payload must parse as a JWT
     * claims set, otherwise the parse error is wrapped in RuntimeException("JWE encryption
     * failed.").
     */
    public static String encryptPayload(Context context,SdkConfig2 sdkConfig2,String payload, PublicKey publicKey, String alg) throws Exception {
        publicKey.getAlgorithm();
        SdkLogger.log((Activity) context,sdkConfig2,"ECDH_check","publicKey_getAlgorithm : "+publicKey.getAlgorithm());
        if ("EC".equals(publicKey.getAlgorithm())) {
            SdkLogger.log((Activity) context,sdkConfig2,"ECDH_check","publicKey_getAlgorithm_Under_EC_Condition : "+publicKey.getAlgorithm());
            try {
                try {
                    // The parse only confirms the payload is a claims set; its result is discarded
                    // and the original string is what gets encrypted.
                    JWTClaimsSet.parse(payload);
                    // A fresh ephemeral pair is made on each call, and its public half goes into
                    // the header so the receiver can derive the same key.
                    KeyPair ephemKeyPair = generateEcKeyPair();
                    // DirectEncrypter uses this derived key as the content key, and A128CBC-HS256
                    // needs a 256-bit key, so the derivation must yield 32 bytes.
                    SecretKey encryptionKey = deriveSharedSecret((ECPublicKey) publicKey, (ECPrivateKey) ephemKeyPair.getPrivate(), alg);
                    Curve headerCurve = Curve.P_256;
                    ECPublicKey ephemeralPublicKey = (ECPublicKey) ephemKeyPair.getPublic();
                    // encodeCoordinate pads each affine coordinate to the field size; for P-256
                    // that size is 256 bits, so X and Y each become 32 bytes before base64url
                    // encoding.
                    Base64URL ecX = ECKey.encodeCoordinate(ephemeralPublicKey.getParams().getCurve().getField().getFieldSize(), ephemeralPublicKey.getW().getAffineX());
                    Base64URL ecY = ECKey.encodeCoordinate(ephemeralPublicKey.getParams().getCurve().getField().getFieldSize(), ephemeralPublicKey.getW().getAffineY());
                    if (headerCurve == null) {
                        throw new IllegalArgumentException("The curve must not be null");
                    }
                    ECKey ephemeralPublicKeyJWK;
                    try {
                        ephemeralPublicKeyJWK = new ECKey(headerCurve, ecX, ecY, null, null, null, null, null, null, null, null, null);
                    } catch (IllegalArgumentException e) {
                        throw new IllegalStateException(e.getMessage(), e);
                    }
                    Algorithm headerAlg = JWEAlgorithm.ECDH_ES;
                    EncryptionMethod headerEnc = EncryptionMethod.A128CBC_HS256;
                    if (headerAlg.getName().equals(Algorithm.NONE.getName())) {
                        throw new IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"");
                    }
                    if (headerEnc == null) {
                        throw new IllegalArgumentException("The encryption method \"enc\" parameter must not be null");
                    }
                    // apv is the ephemeral public JWK after a JSON round trip. It is passed to the
                    // header constructor so that the serialized header carries the sender's
                    // ephemeral public key for ECDH-ES.
                    ECKey apv = ECKey.parse(JSONObjectUtils.parse(ephemeralPublicKeyJWK.toJSONString()));
                    JWEHeader jweHeader = new JWEHeader(headerAlg, headerEnc, null, null, null, null, null, null, null, null, null, null, apv, null, null, null, null, 0, null, null, null, null, null);
                    JWEObject jweObject = new JWEObject(jweHeader, new Payload(payload));
                    // With direct encryption no key is wrapped, so the encrypted-key part of the
                    // compact output is empty.
                    jweObject.encrypt(new DirectEncrypter(encryptionKey));
                    return jweObject.serialize();
                } catch (Exception e) {
                    e.toString();
                    throw new RuntimeException("JWE encryption failed.", e);
                }
            } catch (Throwable th) {
                throw th;
            }
        } else {
            SdkLogger.log((Activity) context,sdkConfig2,"ECDH_check","publicKey_getAlgorithm_Under_RSA_Condition : "+publicKey.getAlgorithm());
            try {
                // The parsed claims become the EncryptedJWT payload, so the plaintext is the
                // claims set re-serialized rather than the original string.
                JWTClaimsSet signedJWT = JWTClaimsSet.parse(payload);
                Algorithm alg1 = JWEAlgorithm.RSA_OAEP_256;
                EncryptionMethod enc1 = EncryptionMethod.A128GCM;
                if (alg1.getName().equals(Algorithm.NONE.getName())) {
                    throw new IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"");
                }
                if (enc1 == null) {
                    throw new IllegalArgumentException("The encryption method \"enc\" parameter must not be null");
                }

                // The key ID argument gets the fixed string only when alg equals "A000000004",
                // ignoring case; otherwise it is null. In this branch alg matters only for this
                // choice.
                JWEHeader header = new JWEHeader(alg1, enc1, null, null, null, null, null, null, null, null, null, alg.equalsIgnoreCase("A000000004") ? "7c4debe3f4af7f9d1569a2ffea4343c2566826ee" : null, null, null, null, null, null, 0, null, null, null, null, null);
                JWEObject j = new EncryptedJWT(header, signedJWT);
                // RSAEncrypter makes a random content key and wraps it with RSA-OAEP-256. If the
                // key's algorithm was not "EC" but the key is not an RSA key, the cast fails here
                // and the error is wrapped below.
                j.encrypt(new RSAEncrypter((RSAPublicKey) publicKey));

                return j.serialize();
            } catch (Exception e) {
                try {
                    e.toString();
                    throw new RuntimeException("JWE encryption failed.", e);
                } catch (Exception e2) {
                    e2.toString();
                    throw new RuntimeException("JWE encryption failed.", e2);
                }
            }
        }
    }

    /**
     * Serializes cReq with Gson and encrypts it with jose4j in "dir" mode, using cres itself as
     * the A128CBC-HS256 content key, so cres must be 256 bits. The header kid is the ACS
     * transaction ID taken from cReq. Any failure is rethrown as RuntimeException.
     */
    public static String encryptChallengeRequest(CReq cReq, SecretKey cres, Activity activity,SdkConfig2 sdkConfig2) throws Exception {
        try {
            String payload = JsonSerializer.gson.toJson(cReq);
            SdkLogger.log(activity,sdkConfig2,"challenge_api_request","CReqDetails: "+payload);
            Objects.toString(cres);
            org.jose4j.jwe.JsonWebEncryption senderJwe = new org.jose4j.jwe.JsonWebEncryption();
            senderJwe.setKey(cres);
            senderJwe.setHeader("kid", cReq.getAcsTransID());
            senderJwe.setAlgorithmHeaderValue("dir");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            senderJwe.setHeader("enc", "A128CBC-HS256");
            // A128CBC-HS256 uses a 16-byte IV, which matches the 16 seed bytes requested here.
            senderJwe.setIv(random.generateSeed(16));
            senderJwe.setPlaintext(payload);
            String jweToken = senderJwe.getCompactSerialization();
            digestBase64(jweToken);
            return jweToken;
        } catch (Exception e) {
            e.toString();
            throw new RuntimeException("JWE encryption failed.", e);
        }
    }

    /**
     * Parses the token with Nimbus only to read its enc header and choose the key, then decrypts
     * it with jose4j. Any failure, including a wrong part count, is rethrown as
     * JsonParseException.
     */
    public static String decryptChallengeResponse(String jweToken, SecretKey cres, Activity activity,SdkConfig2 sdkConfig2) throws Exception {
        JWEObject j ;
        try {

            Objects.toString(cres);
            digestBase64(jweToken);
            Base64URL[] parts = JOSEObject.split(jweToken);
            // A JWE compact token has five dot-separated parts (header, encrypted key, IV,
            // ciphertext, tag), so a three-part JWS is rejected here.
            if (parts.length != 5) {
                throw new ParseException("Unexpected number of Base64URL parts, must be five", 0);
            }
            j = new JWEObject(parts[0], parts[1], parts[2], parts[3], parts[4]);
            org.jose4j.jwe.JsonWebEncryption receiverJwe = new org.jose4j.jwe.JsonWebEncryption();
            if (j.getHeader().getEncryptionMethod() == EncryptionMethod.A128GCM) {
                // For this encryption method only the last 16 bytes of the key are used
                byte[] cresByte  = cres.getEncoded();
                // For a 32-byte cres this copies indices 16 to 31, giving an AES-128 key; a key
                // shorter than 16 bytes makes the start index negative, and copyOfRange throws.
                byte[] cekBytes = Arrays.copyOfRange(cresByte, cresByte.length - 16, cresByte.length);
                receiverJwe.setKey(new org.jose4j.keys.AesKey(cekBytes));
            } else {
                // For A128CBC-HS256 the whole key is used: its first half is the MAC key and its
                // second half the AES key.
                receiverJwe.setKey(cres);
            }

            org.jose4j.jwa.AlgorithmConstraints.ConstraintType whitelist = org.jose4j.jwa.AlgorithmConstraints.ConstraintType.WHITELIST;
            // These whitelists reject any token whose alg or enc header names another algorithm
            // before decryption is attempted.
            receiverJwe.setAlgorithmConstraints(new org.jose4j.jwa.AlgorithmConstraints(whitelist, "dir"));
            receiverJwe.setContentEncryptionAlgorithmConstraints(new org.jose4j.jwa.AlgorithmConstraints(whitelist, "A128CBC-HS256", "A128GCM"));

            receiverJwe.setCompactSerialization(jweToken);
            // getPayload runs the decryption and the integrity check, so a wrong key or an altered
            // token throws here.
            String payload = receiverJwe.getPayload();
            SdkLogger.log(activity,sdkConfig2,"challenge_api_response","CResDetails: "+payload);
            // The payload is returned only when the incoming token equals, ignoring case, the
            // string receiverJwe.getCompactSerialization() gives after parsing. Any mismatch ends in a
            // JsonParseException.
            if (jweToken.equalsIgnoreCase(receiverJwe.getCompactSerialization())) {
                return payload;
            }
            throw new JsonParseException("JWE encryption failed.");
        } catch (Exception e) {
            e.toString();
            throw new JsonParseException("JWE encryption failed.", e);
        }
    }

    /**
     * Returns the base64 text of the SHA-256 digest (32 bytes) of the UTF-8 bytes of s. Any
     * exception, including a null s or a null sha256Digest, makes it return null.
     */
    public static String digestBase64(String s) {
        try {
            return new String(Base64Util.encode(sha256Digest.digest(s.getBytes("utf-8"))));
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    /**
     * Makes a P-256 pair through a new BouncyCastle provider instance on each call. encryptPayload
     * feeds the private half to deriveSharedSecret and puts the public half in the JWE header.
     */
    public static KeyPair generateEcKeyPair() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        org.bouncycastle.jce.provider.BouncyCastleProvider bcProvider = new org.bouncycastle.jce.provider.BouncyCastleProvider();
        ECGenParameterSpec ecGenSpec = new ECGenParameterSpec("P-256");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("ECDH", bcProvider);
        generator.initialize(ecGenSpec, new SecureRandom());
        return generator.generateKeyPair();
    }

    /**
     * Expects "<base64 X.509 SubjectPublicKeyInfo>.<type>": a type of "RSA" in any case builds an
     * RSA key, and any other type builds an EC key. Input with no dot throws
     * ArrayIndexOutOfBoundsException at the [1] lookup. The key's getAlgorithm() is what
     * encryptPayload checks to choose its branch.
     */
    public static PublicKey loadMerchantPublicKey(Context context,SdkConfig2 sdkConfig2,String publicKeyWithKeyId) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, InvalidKeySpecException {
        // Input is "<encoded key>.<key type>"
        String pubKeyBase64 = publicKeyWithKeyId.split("\\.")[0];

        if (publicKeyWithKeyId.split("\\.")[1].equalsIgnoreCase("RSA")){
            SdkLogger.log((Activity) context,sdkConfig2,"ECDH_check","pubKey_Under_RSA_Condition");
            byte[] publicKeyByteArray = Base64Util.decode(pubKeyBase64.toCharArray());

            // Generate public key based on byte array
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyByteArray);
            merchantPublicKey = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec);
            SdkLogger.log((Activity) context,sdkConfig2,"ECDH_check","merchantPublicKey_getAlgorithm_Under_RSA_Condition : "+merchantPublicKey.getAlgorithm());

        }else {
            SdkLogger.log((Activity) context,sdkConfig2,"ECDH_check","pubKey_Under_EC_Condition");
            byte[] publicKeyByteArray = Base64Util.decode(pubKeyBase64.toCharArray());

            // Generate public key based on byte array
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyByteArray);
            merchantPublicKey = KeyFactory.getInstance("EC").generatePublic(publicKeySpec);
            SdkLogger.log((Activity) context,sdkConfig2,"ECDH_check","merchantPublicKey_getAlgorithm_Under_EC_Condition : "+merchantPublicKey.getAlgorithm());

        }
        return merchantPublicKey;
    }

    /**
     * Gets sharedSecret from the call on the two keys, then derives the result with ConcatKdf over
     * SHA-256. The other fields built here are two from null, the base64url form of alg, the value
     * 256 from IntegerUtils.toBytes and an empty array. Any exception becomes a RuntimeException
     * with no message or cause.
     */
    public static SecretKey deriveSharedSecret(ECPublicKey epublicKey, ECPrivateKey eprivatekey,String alg) {
        try {
            SecretKey sharedSecret = ch.qos.logback.core.net.ssl.f.d(epublicKey, eprivatekey);
            ConcatKdf kdf = new ConcatKdf("SHA-256");
            return kdf.deriveKey(sharedSecret, ConcatKdf.encodeStringData(null), ConcatKdf.encodeDataWithLength(null), ConcatKdf.encodeDataWithLength(Base64URL.encode(alg)), IntegerUtils.toBytes(256), new byte[0]);
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }

    /**
     * Returns true only when three checks pass: verifyCertificateChain accepts the token's x5c
     * chain against the bundled certificate, the signature verifies with that certificate's public
     * key, and the payload's "issuer" field equals the expected host. Otherwise it returns false.
     * A payload without "issuer" throws JSONException.
     */
    public static boolean verifyLicense(Context context, String token) throws NoSuchAlgorithmException, InvalidKeySpecException, JOSEException, ParseException, org.jose4j.lang.JoseException, java.security.cert.CertificateException, InvalidKeyException, NoSuchProviderException, SignatureException, JSONException {


        InputStream inStream = context.getResources().openRawResource(RawResources.elvevio_staging_sdk_license);

        // The certificate read from the raw resource is the reference for both the signature key
        // and the chain comparison.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inStream);

        PublicKey publicKey = cert.getPublicKey();

        JWSObject jwsObject = JWSObject.parse(token);
        org.jose4j.jws.JsonWebSignature jws = new org.jose4j.jws.JsonWebSignature();

        jws.setAlgorithmHeaderValue("PS256");
        // setCompactSerialization parses the token's own header, and at verification its alg must
        // be PS256 or ES256 or the whitelist rejects it.
        jws.setAlgorithmConstraints(new org.jose4j.jwa.AlgorithmConstraints(org.jose4j.jwa.AlgorithmConstraints.ConstraintType.WHITELIST, "PS256", "ES256"));
        jws.setCompactSerialization(token);
        jws.setKey(publicKey);
        // verifySignature reports a bad signature by returning false rather than by throwing.
        boolean verified = jws.verifySignature();
        String payload = jws.getPayload();
        // getX509CertChain returns the x5c entries; a token without x5c yields null, and
        // verifyCertificateChain then throws on certs.size().
        boolean isCertChainSignedCorrectly = verifyCertificateChain(cert, jwsObject.getHeader().getX509CertChain());

        if (isCertChainSignedCorrectly) {
            if (verified) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String strDate = dateFormat.format(Calendar.getInstance().getTime());
                dateFormat.parse(strDate);

                JSONObject jsonObject = new JSONObject(payload);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                if (jsonObject.getString("issuer").equals("www.sdk-vendor.example")) {
                    return true;
                } else {
                    return false;

                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Decodes each x5c entry, rejects any certificate outside its validity period through
     * checkValidity, and checks that each one is signed by the next one's key; a failure throws
     * rather than returning false. It then returns true only when the first chain entry has the
     * same signature bytes as firstCert, compared as ASCII text.
     */
    public static boolean verifyCertificateChain(X509Certificate firstCert, List<Base64> certs) throws CertificateException, NoSuchProviderException, NoSuchAlgorithmException, InvalidKeyException, SignatureException {

        List<X509Certificate> certificateChain = new ArrayList<X509Certificate>(certs.size());
        for (int i = 0; i < certs.size(); i++) {
            X509Certificate x509Certificate = X509CertUtils.parse(certs.get(i).decode());
            certificateChain.add(x509Certificate);
            x509Certificate.checkValidity();
        }

        for (int i = 0; i < certificateChain.size(); i++) {
            // The last certificate has no successor, so it is not verified here; with three
            // entries, entry 0 is checked with entry 1's key and entry 1 with entry 2's key.
            if (i < certificateChain.size() - 1) {
                certificateChain.get(i).verify(certificateChain.get(i + 1).getPublicKey());
            }
        }
        // An empty certs list throws IndexOutOfBoundsException here.
        byte[] signature = certificateChain.get(0).getSignature();

        String certChainSignature = "";
        try {
            certChainSignature = new String(ByteCodec.encode(signature, 0), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support US-ASCII, so this path is not expected to run.
            throw new AssertionError(e);
        }
        // First cert
        signature = firstCert.getSignature();
        String cert1Signature = "";
        try {
            cert1Signature = new String(ByteCodec.encode(signature, 0), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        return cert1Signature.equals(certChainSignature);
    }


}

/*
 * Registers a JCA provider named AndroidKeyStore that offers two services: an AES key generator
 * and a key store. Both work on one static map keyed by alias. The generator must be initialised
 * with a KeyGenParameterSpec, so that it knows the alias. Each key it makes goes into the map,
 * where the store then finds it. The store holds secret keys only, no certificates, and storing or
 * loading does nothing, so keys last only as long as the map.
 */
package com.obvevel.commerce.testing;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Robolectric has no "AndroidKeyStore": this provider stands in for it, keeping the AES keys that
 * the app's encrypted preferences make in memory (HostEnvironment installs it).
 */
public final class FakeKeyStore extends Provider {
    /**
     * Shared by every Generator and Store instance and kept across tests in the same JVM;
     * ConcurrentHashMap rejects null, so a null alias fails when putting.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public FakeKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory key store for tests");
        // JCA builds these classes by name through reflection, so they must stay public with
        // no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other parameter spec fails here with a ClassCastException.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes make a 256-bit AES key.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Stored under the alias from engineInit, so Store.engineGetKey finds it; generating
            // again for the same alias replaces the earlier key.
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends java.security.KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives the time of this call, as the map records no creation time.
            return new Date();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Password and chain are ignored; only the key is kept under the alias.
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates the map's live key set.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Writes nothing, so saving a store keeps no state outside the map.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * KeyStore.load must run before use; doing nothing here lets load(null) succeed and leaves
         * the map as it is.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}

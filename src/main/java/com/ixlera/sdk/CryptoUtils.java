/*
 * Static helpers. encrypt and decrypt delegate to the cipher of the shared CryptoProvider, and
 * sha256Hex hashes a string's UTF-8 bytes.
 */
package com.ixlera.sdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

    public static String encrypt(String string) {
        CryptoProvider cryptoProvider = CryptoProvider.getInstance();
        return cryptoProvider.getCipher().encrypt(string);
    }

    public static String decrypt(String string) {
        CryptoProvider cryptoProvider = CryptoProvider.getInstance();
        return cryptoProvider.getCipher().decrypt(string);
    }

    public static String sha256Hex(String value) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(value.getBytes(StandardCharsets.UTF_8));
        byte[] digest = md.digest();
        // Signum 1 makes the digest non-negative, and %064x zero-pads, so a digest whose first
        // byte is zero still yields 64 hex characters starting with "00".
        return String.format("%064x", new BigInteger(1, digest));
    }
}

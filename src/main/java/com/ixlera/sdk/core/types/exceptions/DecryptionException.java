package com.ixlera.sdk.core.types.exceptions;

/**
 * Thrown when an encrypted push payload cannot be decrypted.
 */
public class DecryptionException extends Exception {

    public DecryptionException(String message) {
        super(message);
    }
}

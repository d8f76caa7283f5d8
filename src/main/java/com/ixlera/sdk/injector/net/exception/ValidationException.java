/*
 * Checked exception for a parsed payload that fails validation.
 */
package com.ixlera.sdk.injector.net.exception;

/**
 * A parsed payload lacks a required field.
 */
public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }

    /**
     * Example: createEmptyFieldException("title") gives the message "Field title may not be
     * empty".
     */
    public static ValidationException createEmptyFieldException(String fieldName) {
        return new ValidationException("Field " + fieldName + " may not be empty");
    }
}

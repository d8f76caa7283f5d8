package com.ixlera.sdk.injector.net.exception;

/**
 * A model parsed from a push or API payload that checks its own required fields.
 */
public interface Validable {

    void validate() throws ValidationException;
}

package com.ixlera.sdk.error;

/**
 * One cause in an API error body: the rejected field (e.g. "list[3].action") and why.
 */
public class ApiErrorCause {

    private String field;
    private String code;
    private String message;

    public String getField() {
        return field;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ApiErrorCause{field='" + field + "', code='" + code + "', message='" + message + "'}";
    }
}

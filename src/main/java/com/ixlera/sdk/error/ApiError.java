/*
 * Wraps a failed Retrofit call, built either from its error Response or from the Throwable the
 * call raised. It keeps the HTTP code and decodes the error body once, at construction.
 * getHttpErrorCategory maps the code, or the throwable's type when the code is 0, to a coarse
 * category.
 */
package com.ixlera.sdk.error;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * An error of an SDK API call: the HTTP status (0 when no response arrived), its category and the
 * parsed error body, if any.
 */
public class ApiError {

    public enum HttpErrorCategory {
        NETWORK_ERROR,
        BAD_REQUEST,
        UNAUTHORIZED,
        FORBIDDEN,
        NOT_FOUND,
        CONFLICT,
        SERVER_ERROR,
        UNKNOWN
    }

    /**
     * One shared Gson serves every instance, which works because Gson is thread-safe.
     */
    private static final Gson gson = new Gson();

    private final int httpCode;
    private final ApiErrorBody errorBody;
    private final Throwable throwable;

    public ApiError(Response<?> response) {
        this.httpCode = response.code();
        // The body is parsed right away because reading an OkHttp error body consumes it, so a
        // second read would find nothing.
        this.errorBody = parseBody(response);
        this.throwable = null;
    }

    public ApiError(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            this.httpCode = ((HttpException) throwable).code();
            this.errorBody = response != null ? parseBody(response) : null;
        } else {
            this.httpCode = 0;
            this.errorBody = null;
        }
    }

    private static ApiErrorBody parseBody(Response<?> response) {
        try {
            if (response.errorBody() == null) {
                return null;
            }
            // A read failure or malformed JSON (Gson's JsonSyntaxException is a RuntimeException)
            // yields null instead of an exception, so building an ApiError never fails.
            return gson.fromJson(response.errorBody().string(), ApiErrorBody.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public int getHttpCode() {
        return httpCode;
    }

    public ApiErrorBody getErrorBody() {
        return errorBody;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public HttpErrorCategory getHttpErrorCategory() {
        if (httpCode == 0) {
            // Example: a SocketTimeoutException is an IOException and gives NETWORK_ERROR. A
            // non-IO throwable gives UNKNOWN.
            return throwable instanceof IOException ? HttpErrorCategory.NETWORK_ERROR : HttpErrorCategory.UNKNOWN;
        }
        switch (httpCode) {
            case 400:
                return HttpErrorCategory.BAD_REQUEST;
            case 401:
                return HttpErrorCategory.UNAUTHORIZED;
            case 403:
                return HttpErrorCategory.FORBIDDEN;
            case 404:
                return HttpErrorCategory.NOT_FOUND;
            case 409:
                return HttpErrorCategory.CONFLICT;
            default:
                // Example: 503 gives SERVER_ERROR, while 422 or any 3xx code gives UNKNOWN.
                return httpCode >= 500 ? HttpErrorCategory.SERVER_ERROR : HttpErrorCategory.UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return "ApiError{httpCode=" + httpCode + ", errorBody=" + errorBody + ", throwable=" + throwable + "}";
    }
}

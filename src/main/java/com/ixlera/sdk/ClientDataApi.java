package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ApiResponse;

public interface ClientDataApi {

    /**
     * One parameterless call that returns a generic ApiResponse.
     */
    io.reactivex.rxjava3.core.Observable<ApiResponse> getClientData();
}

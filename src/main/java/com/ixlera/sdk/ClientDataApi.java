package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ApiResponse;

/**
 * One call that fetches client data as a generic ApiResponse.
 */
public interface ClientDataApi {

    mf.j_2<ApiResponse> getClientData();
}

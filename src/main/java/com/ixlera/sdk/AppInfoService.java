/*
 * Lazily created singleton that exposes ClientDataApi over an AppSettingsApi proxy.
 * fetchAppSettings calls refresher.refresh() and passes .o a function typed over
 * ClientSessionStore that ignores its argument and requests the settings. The result is an mf.j_2
 * of AppSettingsResponse.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.AppSettingsResponse;
import com.ixlera.sdk.core.net.service.BaseService;

public class AppInfoService extends BaseService<AppSettingsApi> implements ClientDataApi {

    private static ClientDataApi instance = null;

    private AppInfoService() {
        super(DefaultApiConfig.getInstance(), null, AppSettingsApi.class);
    }

    public static ClientDataApi getInstance() {
        if (instance == null) {
            instance = new AppInfoService();
        }
        return instance;
    }

    @Override
    public mf.j_2<AppSettingsResponse> fetchAppSettings() {
        return refresher.refresh().o(new pf.d_2<ClientSessionStore, mf.k_2<AppSettingsResponse>>() {
            @Override
            public mf.k_2<AppSettingsResponse> apply(ClientSessionStore apiCredentials) {
                return api.getSettings();
            }
        });
    }
}

/*
 * Singleton ClientInfo on top of DefaultApiConfig. It reads the superclass base URL once, in the
 * constructor, so later getBaseUrl calls return that stored value instead of asking the superclass
 * again.
 */
package com.ixlera.sdk;

public class DefaultClientInfo extends DefaultApiConfig implements ClientInfo {
    private static DefaultClientInfo clientInfo = null;
    private String baseUrl;

    private DefaultClientInfo() {
        baseUrl = super.getBaseUrl();
    }

    public static ClientInfo getInstance() {
        if (clientInfo == null) {
            clientInfo = new DefaultClientInfo();
        }
        return clientInfo;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

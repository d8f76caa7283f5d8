package com.ixlera.sdk;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the offset between this device's clock and the SDK server's (from the Date header of a
 * HEAD request to the base URL). Until a sync succeeds the offset is 0.
 */
public final class ServerTimeProvider {

    private static final ServerTimeProvider instance = new ServerTimeProvider();

    private volatile boolean synced = false;
    private volatile long offsetMillis = 0;

    private ServerTimeProvider() {
    }

    public static ServerTimeProvider getInstance() {
        return instance;
    }

    public boolean isTimeSynchronized() {
        return synced;
    }

    public boolean isSynced() {
        return isTimeSynchronized();
    }

    /**
     * Blocks for the request; a failure leaves the provider unsynced.
     */
    public void synchronizeTime() {
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            long sentAt = System.currentTimeMillis();
            Request request = new Request.Builder().url(DefaultApiConfig.getInstance().getBaseUrl()).head().build();
            Response response = client.newCall(request).execute();
            try {
                Date serverDate = response.headers().getDate("Date");
                if (serverDate != null) {
                    long receivedAt = System.currentTimeMillis();
                    offsetMillis = serverDate.getTime() - (sentAt + receivedAt) / 2;
                    synced = true;
                }
            } finally {
                response.close();
            }
        } catch (Exception e) {
            IxleraLogger.warn("Server time synchronization failed: " + e.getMessage());
        }
    }

    public void synchronize() {
        synchronizeTime();
    }

    public Date toServerTime(Date deviceTime) {
        if (deviceTime == null) {
            return null;
        }
        return new Date(deviceTime.getTime() + offsetMillis);
    }
}

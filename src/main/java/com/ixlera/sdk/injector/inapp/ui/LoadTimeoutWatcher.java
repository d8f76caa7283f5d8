/*
 * Background runnable started by RenderWebViewClient.onPageStarted. It sleeps for the configured
 * rendering timeout; if the page has not finished by then, it clears the campaignShown gate, sends
 * inApp.renderFail and posts StopWebViewTask to destroy the web view. It shares the one-element
 * timeoutFlag array with the client, and onPageFinished sets that flag to false.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.fireRenderFail;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.setCampaignShown;

import android.os.Handler;
import android.os.Looper;

import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.core.Ixlera;

class LoadTimeoutWatcher implements Runnable {
    final RenderWebViewClient renderWebViewClient;
    public LoadTimeoutWatcher(RenderWebViewClient renderWebViewClient) {
        this.renderWebViewClient = renderWebViewClient;
        // Re-arms the shared flag on each page start, so a later load that never finishes is still
        // caught.
        renderWebViewClient.timeoutFlag[0] = true;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(Ixlera.settings.inAppMessaging.renderingTimeout);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, and the flag is then checked at once.
            e.printStackTrace();
        }

        if(renderWebViewClient.timeoutFlag[0]) {
            IxleraLogger.debug("On webview loading timeout");
            setCampaignShown(renderWebViewClient.showTask.renderingManager, false);
            fireRenderFail(renderWebViewClient.showTask.renderingManager, renderWebViewClient.showTask.testMessage, renderWebViewClient.showTask.variant, renderWebViewClient.showTask.messageId, renderWebViewClient.showTask.options.getAdditionalParameters());
            // Destroying the web view is posted to the main looper because the watcher runs on its
            // own thread.
            new Handler(Looper.getMainLooper()).postDelayed(new StopWebViewTask(this), 0);
        }
    }
}

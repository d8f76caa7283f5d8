/*
 * Main-thread task that LoadTimeoutWatcher posts after a render timeout. It destroys the web view
 * on the UI thread, where WebView calls belong, and logs the cause of any failure.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.IxleraLogger;

class StopWebViewTask implements Runnable {
    final LoadTimeoutWatcher loadTimeoutWatcher;
    public StopWebViewTask(LoadTimeoutWatcher loadTimeoutWatcher) {
        this.loadTimeoutWatcher = loadTimeoutWatcher;
    }

    @Override
    public void run() {
        try {
            IxleraLogger.debug("On webview stop loading");
            loadTimeoutWatcher.renderWebViewClient.webView.destroy();
        } catch (Exception e) {
            IxleraLogger.error("Exception while stopping webview: " + e.getCause());
        }
    }
}

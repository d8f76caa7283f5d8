/*
 * WebViewClient that links page loading to rendering. onPageStarted starts a LoadTimeoutWatcher
 * thread; onPageFinished clears the shared timeoutFlag and posts RenderPopupTask to show the
 * popup. Links followed inside the page are taken over: the url gets the UTM parameters, is opened
 * through an intent, tracked as a click and passed to the in-app listener. The fields carry the
 * ShowTask, the flag shared with the watcher, and the web view, template and decor view that the
 * later tasks read.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.fireClick;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.injector.inapp.InAppMessageData;

import java.util.Map;

class RenderWebViewClient extends WebViewClient {
    final ShowTask showTask;
    /**
     * One-element array, so the watcher thread and this client share a single mutable flag. True
     * means the page has not finished loading.
     */
    final boolean[] timeoutFlag;
    final IxleraInAppWebView webView;
    final InAppTemplate template;
    final View decorView;

    public RenderWebViewClient(ShowTask showTask, boolean[] timeoutFlag, IxleraInAppWebView webView, InAppTemplate template, View decorView) {
        this.showTask = showTask;
        this.timeoutFlag = timeoutFlag;
        this.webView = webView;
        this.template = template;
        this.decorView = decorView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        IxleraLogger.debug("On webview loading finished");
        // Cleared before the render is posted, so a watcher that wakes later sees the page as
        // loaded.
        timeoutFlag[0] = false;
        new Handler(Looper.getMainLooper()).postDelayed(new RenderPopupTask(this), 0);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        IxleraLogger.debug("On webview started loading");
        // A new watcher thread starts for each page start.
        new Thread(new LoadTimeoutWatcher(this)).start();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder uriBuilder = uri.buildUpon();

            for (Map.Entry<String, String> entry : showTask.options.getUtm().entrySet())
            {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            uri = uriBuilder.build();
            String uriString = uri.toString();
            Intent intent = SystemUtils.createOpenUrlIntent(uriString);
            fireClick(showTask.renderingManager, showTask.testMessage, uriString, "url", showTask.variant, showTask.messageId, showTask.options.getAdditionalParameters());
            Ixlera.getApplicationContext().startActivity(intent);
            InAppMessageData inAppMessageData = new InAppMessageData(showTask.messageId, showTask.variant.getId(), showTask.options.getAdditionalParameters(), showTask.testMessage);
            inAppMessageData.setUrl(uriString);
            InAppRenderingManager.getInAppListener(showTask.renderingManager).onHandledOpenUrl(inAppMessageData);
            // Returning true keeps the web view from loading the url itself. After an exception,
            // false lets the web view load it.
            return true;
        } catch(Exception e) {
            IxleraLogger.error("Error inside openUrl callback: " + e.getMessage());
            return false;
        }
    }
}

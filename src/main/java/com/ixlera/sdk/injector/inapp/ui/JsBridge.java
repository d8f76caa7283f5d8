/*
 * Java object exposed to the message's JavaScript as IxleraAndroidSdk, which the injected SRInApp
 * script calls. Its methods run on the WebView's JavaScript thread. Popup dismissal is therefore
 * handed to the activity's UI thread, while tracking, gate updates and listener calls run
 * directly. close, hide and closeAndTrigger clear the campaignShown gate; the open, track and
 * custom-action methods leave the message up. Params arrive as JSON strings, and Gson parses them
 * into HashMap<String, Object> through the token classes. Each method catches and logs its own
 * exceptions.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.fireClick;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.fireCustomEvent;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.fireCustomHook;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.fireDiscard;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.fireHide;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getInAppListener;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.setCampaignShown;

import android.app.Activity;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

class JsBridge implements InAppJavascript {
    final ShowTask showTask;
    final Activity activity;

    public JsBridge(ShowTask showTask, Activity activity) {
        this.showTask = showTask;
        this.activity = activity;
    }

    @Override
    @JavascriptInterface
    public void close() {
        try {
            // Dismissal is queued for the UI thread, so the discard event and the gate reset below
            // can run before the popup actually closes. DismissListener clears the gate again when
            // it does.
            activity.runOnUiThread(new DismissOnClose(this));
            fireDiscard(showTask.renderingManager, showTask.testMessage, showTask.variant, showTask.messageId, showTask.options.getAdditionalParameters());
            setCampaignShown(showTask.renderingManager, false);
        } catch(Exception e) {
            // The gate is cleared on failure too, so an error here cannot block later messages.
            setCampaignShown(showTask.renderingManager, false);
            IxleraLogger.error("Error inside close callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void hide() {
        try {
            // Same order as close, but the event sent is inApp.hide instead of inApp.discard.
            activity.runOnUiThread(new DismissOnHide(this));
            fireHide(showTask.renderingManager, showTask.testMessage, showTask.variant, showTask.messageId, showTask.options.getAdditionalParameters());
            setCampaignShown(showTask.renderingManager, false);
        } catch (Exception e) {
            setCampaignShown(showTask.renderingManager, false);
            IxleraLogger.error("Error inside close callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void openUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder uriBuilder = uri.buildUpon();

            // Each UTM option is appended as a query parameter. For example, a url with no query
            // plus the pair utm_source=app ends with ?utm_source=app.
            for (Map.Entry<String, String> entry : showTask.options.getUtm().entrySet())
            {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            uri = uriBuilder.build();
            String uriString = uri.toString();
            // The app's action handler gets the first chance. The SDK opens the url itself only
            // when the handler returns false.
            if(!InjectorActionHandler.processOpenUrl(InjectorSource.IN_APP_MESSAGE, uriString)) {
                SystemUtils.openURL(Ixlera.getApplicationContext(), uriString);
            }
            // Whoever opened the url, the click is tracked and the listener is told. The popup
            // stays open.
            fireClick(showTask.renderingManager, showTask.testMessage, uriString, "url", showTask.variant, showTask.messageId, showTask.options.getAdditionalParameters());
            InAppMessageData inAppMessageData = new InAppMessageData(showTask.messageId, showTask.variant.getId(), showTask.options.getAdditionalParameters(), showTask.testMessage);
            inAppMessageData.setUrl(uriString);
            InAppRenderingManager.getInAppListener(showTask.renderingManager).onHandledOpenUrl(inAppMessageData);
        } catch(Exception e) {
            IxleraLogger.error("Error inside openUrl callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void openDeepLink(String deepLink) {
        try {
            // Unlike urls, deep links get no UTM parameters. They go to the app's handler first
            // and are opened by the SDK only if the handler returns false.
            if(!InjectorActionHandler.processDeepLink(InjectorSource.IN_APP_MESSAGE, deepLink)) {
                SystemUtils.openDeepLink(Ixlera.getApplicationContext(), deepLink);
            }
            fireClick(showTask.renderingManager, showTask.testMessage, deepLink, "deepLink", showTask.variant, showTask.messageId, showTask.options.getAdditionalParameters());
            InAppMessageData inAppMessageData = new InAppMessageData(showTask.messageId, showTask.variant.getId(), showTask.options.getAdditionalParameters(), showTask.testMessage);
            inAppMessageData.setDeepLink(deepLink);
            InAppRenderingManager.getInAppListener(showTask.renderingManager).onHandledOpenDeepLink(inAppMessageData);
        } catch(Exception e) {
            IxleraLogger.error("Error inside openDeepLink callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void trackCustomEvent(String action, String params, String label) {
        try {
            Gson gson = new Gson();

            Type typesMap = new CustomEventParamsToken(this).getType();

            // Malformed params make Gson throw; the catch only logs, so no event is sent.
            HashMap<String, Object> paramsMap = gson.fromJson(params, typesMap);

            fireCustomEvent(showTask.renderingManager, showTask.testMessage, action, label, paramsMap, showTask.options.getAdditionalParameters());
        } catch(Exception e) {
            IxleraLogger.error("Error inside trackCustomEvent callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void closeAndTrigger(String action, String params, String label) {
        try {
            Gson gson = new Gson();

            Type typesMap = new CloseAndTriggerParamsToken(this).getType();

            // Parsing comes before the dismiss. Malformed params therefore skip the dismiss and
            // both events, and only the catch clears the gate.
            HashMap<String, Object> paramsMap = gson.fromJson(params, typesMap);

            activity.runOnUiThread(new DismissOnCloseAndTrigger(this));
            setCampaignShown(showTask.renderingManager, false);
            // Two events are sent: the discard for the message, then the custom event named by
            // action.
            fireDiscard(showTask.renderingManager, showTask.testMessage, showTask.variant, showTask.messageId, showTask.options.getAdditionalParameters());
            fireCustomEvent(showTask.renderingManager, showTask.testMessage, action, label, paramsMap, showTask.options.getAdditionalParameters());
        } catch (Exception e) {
            setCampaignShown(showTask.renderingManager, false);
            IxleraLogger.error("Error inside close callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void handleCustomAction(String name, String params) {
        try {
            Gson gson = new Gson();

            Type typesMap = new HandleActionParamsToken(this).getType();

            HashMap<String, Object> paramsMap = gson.fromJson(params, typesMap);

            // The parsed params go only to the listener. The inApp.customHook event carries
            // neither the action name nor the params.
            fireCustomHook(showTask.renderingManager, showTask.testMessage, showTask.variant, showTask.messageId, showTask.options.getAdditionalParameters());
            getInAppListener(showTask.renderingManager).onCustomAction(name, paramsMap, showTask.messageData);
        } catch(Exception e) {
            IxleraLogger.error("Error inside handleCustomAction callback: " + e.getMessage());
        }
    }
}

/*
 * Singleton that decides whether an in-app message may be shown, schedules its rendering and sends
 * its analytics events. show() asks the in-app listener, checks and sets the campaignShown gate,
 * then posts a ShowTask to the main looper after the options delay. ShowTask and its helper tasks
 * build the popup and web view, and they reach this manager's private state through the static
 * get/set helpers. The campaignShown flag is the shared state: it is set before rendering and
 * cleared by the dismiss listener, the JsBridge close paths, the load timeout and the error paths.
 * The fire* statics forward to private track methods that build CustomEvents for Tracker.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

import com.ixlera.sdk.ActivityTracker;
import com.ixlera.sdk.ServiceLocator;
import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.UiStateListener;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.inapp.IInAppListener;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;
import com.ixlera.sdk.injector.inapp.persistence.IInAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager;

import java.lang.reflect.Method;
import java.util.HashMap;

public class InAppRenderingManager implements IInAppRenderingManager {

    private static IInAppRenderingManager instance;

    /**
     * Creates the single instance on the first call; every later call returns that same object.
     */
    public static IInAppRenderingManager getInstance() {
        if (instance == null) instance = new InAppRenderingManager();
        return instance;
    }

    /**
     * Gate against overlapping messages. It is true from the moment show() accepts a message until
     * a dismiss, close, hide, timeout or error path sets it back to false.
     */
    private boolean campaignShown = false;

    /**
     * Placed before the variant html so the message body has no default margin or padding inside
     * the web view.
     */
    final String injectedStyle = "<style>body { margin: 0; padding: 0; }</style>";

    /**
     * Appended after the variant html. It defines the SRInApp object that the message calls, which
     * forwards to the JsBridge registered as IxleraAndroidSdk. Params objects are passed as JSON
     * strings because the bridge takes only strings.
     */
    final String injectedScript =
            "<script>\n" +
                    "const SRInApp = {\n" +
                    "\n" +
                    "    close() {\n\n      console.log(\"close\")\n      IxleraAndroidSdk.close()\n        return false;\n" +
                    "\n" +
                    "    },\n" +
                    "\n" +
                    "\n" +
                    "    hide() {\n\n      console.log(\"hide\")\n      IxleraAndroidSdk.hide()\n        return false;\n" +
                    "\n" +
                    "    },\n" +
                    "\n" +
                    "    openUrl(url) { \n      IxleraAndroidSdk.openUrl(url)\n      console.log(\"url\")\n        return false; \n\n" +
                    "    }, \n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "    openDeeplink(deeplink) { \n\n      IxleraAndroidSdk.openDeepLink(deeplink)\n      console.log(\"deep link\")\n" +
                    "      \n" +
                    "\n        return false; \n\n" +
                    "    }, \n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "    trackCustomEvent(action, params, label) { \n" +
                    "\n" +
                    "      const hashMapAsString = JSON.stringify(params)\n" +
                    "      IxleraAndroidSdk.trackCustomEvent(action, hashMapAsString, label)\n" +
                    "      console.log(\"track custom event\")\n        \n        return false; \n" +
                    "\n" +
                    "    },\n" +
                    "    closeAndTrigger(action, params, label) { \n" +
                    "\n" +
                    "      const hashMapAsString = JSON.stringify(params)\n" +
                    "      IxleraAndroidSdk.closeAndTrigger(action, hashMapAsString, label)\n" +
                    "      console.log(\"close and trigger\")\n        \n        return false; \n" +
                    "\n" +
                    "    },\n" +
                    "\n" +
                    "\n" +
                    "    handleCustomAction(name, params) { \n" +
                    "\n" +
                    "      const hashMapAsString = JSON.stringify(params)\n" +
                    "      IxleraAndroidSdk.handleCustomAction(name, hashMapAsString)\n" +
                    "      console.log(\"handle custom action\")\n    \n" +
                    "\n        return false;\n" +
                    "\n" +
                    "    }\n" +
                    "\n" +
                    "}; </script>\n";

    /**
     * Starts as the OnInAppListener.NULL object, so show() and the callbacks can call the listener
     * before an app sets its own.
     */
    private IInAppListener inAppListener = OnInAppListener.NULL;
    /**
     * The popup of the current or most recent message. Each ShowTask run replaces it, and the
     * helper tasks reach it through getPopupWindow. It stays null until the first ShowTask runs.
     */
    private PopupWindow popupWindow;
    /**
     * Supplies the current activity that ShowTask draws the popup over.
     */
    private final ActivityTracker activityTracker = ServiceLocator.getActivityTracker();
    private final IInAppStorageManager storageManager = InAppStorageManager.getInstance();

    /**
     * These static accessors let the task and listener classes in this package read and write the
     * manager's private fields without reaching into them directly.
     */
    public static ActivityTracker getUiStateManager(InAppRenderingManager renderingManager) {
        return renderingManager.activityTracker;
    }

    public static IInAppStorageManager getStorageManager(InAppRenderingManager renderingManager) {
        return renderingManager.storageManager;
    }

    public static IInAppListener getInAppListener(InAppRenderingManager renderingManager) {
        return renderingManager.inAppListener;
    }

    public static PopupWindow getPopupWindow(InAppRenderingManager renderingManager) {
        return renderingManager.popupWindow;
    }

    public static void setCampaignShown(InAppRenderingManager renderingManager, boolean isShown) {
        renderingManager.campaignShown = isShown;
    }

    public static void setPopupWindow(InAppRenderingManager renderingManager, PopupWindow popupWindow) {
        renderingManager.popupWindow = popupWindow;
    }

    @Override
    public boolean isCampaignCurrentlyShown() {
        return campaignShown;
    }

    @Override
    public void registerUiStateListener(UiStateListener listener) {
        activityTracker.registerUiStateListener(listener);
    }

    @Override
    public void setInAppListener(IInAppListener listener) {
        inAppListener = listener;
    }

    @Override
    public void setIsCampaignCurrentlyShown(boolean isShown) {
        this.campaignShown = isShown;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void show(Variant variant, String html, Options options, Boolean testMessage) {
        // The html string is passed where the message id goes. ShowTask later uses the same string
        // as messageId for the "id" event field and the displayed record.
        final InAppMessageData data = new InAppMessageData(html,
                variant.getId(),
                options.getAdditionalParameters(),
                testMessage);

        // The listener can veto the message. A veto returns before the gate is read or set, so
        // campaignShown keeps its value.
        if(!inAppListener.shouldShow(data)) {
            return;
        } else {
            IxleraLogger.debug("Showing InApp started. Should show passed");
        }

        // Only one message at a time: while the gate is set, a new message is dropped, not queued.
        if(campaignShown) {
            return;
        }

        // Set before posting, so a second show() that arrives during the delay is also refused.
        campaignShown = true;

        IxleraLogger.debug("Starting rendering inapp");

        // The delay is in seconds and is converted to milliseconds, e.g. 2 becomes 2000. ShowTask
        // runs on the main looper because it creates views.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowTask(this, variant, data, options, testMessage, html), (int) (options.getDelay() * 1000));


    }

    @Override
    public void showTestingInApp(Variant variant, String html) {

        // If a message is up with a popup, that popup is dismissed on the main thread so the test
        // message can take its place.
        if(campaignShown && this.popupWindow != null) {

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @SuppressLint("ResourceType")
                @Override
                public void run() {
                    // Dismissing fires the popup's DismissListener, which clears the gate.
                    getPopupWindow(InAppRenderingManager.this).dismiss();
                }
            },0);

        }

        // Test messages get fixed options: no delay, priority 1, and empty UTM and
        // additional-parameter maps. JsBridge and the track methods iterate these maps.
        Options options = new Options();
        options.setPriority(1);
        options.setDelay(0);
        options.setUtm(new HashMap<>());
        options.setAdditionalParameters(new HashMap<>());

        if(campaignShown && this.popupWindow != null) {
            // Posted after the dismiss, whose listener clears the gate, so show() does not return early.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(variant, html, options, true);
                }
            });
        } else {
            // With no popup stored, show() is called at once. It still returns early if the gate
            // is set, for example while an earlier message is waiting out its delay.
            show(variant, html, options, true);
        }

    }

    //event's tracking section
    public static void fireClick(InAppRenderingManager renderingManager, Boolean testMessage, String url, String type, Variant variant, String html, HashMap customParams) {
        // Each fire* method passes its arguments unchanged to the matching private track method,
        // so package classes can send events.
        renderingManager.trackClick(testMessage, url, type, variant, html, customParams);
    }

    public static void fireShow(InAppRenderingManager renderingManager, Boolean testMessage, Variant variant, String html, HashMap customParams) {
        renderingManager.trackShow(testMessage, variant, html, customParams);
    }

    public static void fireDiscard(InAppRenderingManager renderingManager, Boolean testMessage, Variant variant, String html, HashMap customParams) {
        renderingManager.trackDiscard(testMessage, variant, html, customParams);
    }

    public static void fireHide(InAppRenderingManager renderingManager, Boolean testMessage, Variant variant, String html, HashMap customParams) {
        renderingManager.trackHide(testMessage, variant, html, customParams);
    }

    public static void fireCustomHook(InAppRenderingManager renderingManager, Boolean testMessage, Variant variant, String html, HashMap customParams) {
        renderingManager.trackCustomHook(testMessage, variant, html, customParams);
    }

    public static void fireCustomEvent(InAppRenderingManager renderingManager, Boolean testMessage, String action, String label, HashMap params, HashMap customParams) {
        renderingManager.trackCustomEvent2(testMessage, action, label, params, customParams);
    }

    public static void fireRenderFail(InAppRenderingManager renderingManager, Boolean testMessage, Variant variant, String html, HashMap customParams) {
        renderingManager.trackRenderFail(testMessage, variant, html, customParams);
    }

    /**
     * Each inApp.* event carries the html under "id", the variant id and the client uuid, then the
     * message's additional parameters added last. A test message also gets test_message=true; for
     * other messages the add call receives a null key and value.
     */
    private void trackDiscard(Boolean testMessage, Variant variant, String html, HashMap<String, Object> customParams) {
        Tracker.send(new CustomEvent("inApp.discard", "In-app message was discarded",
                new TrackerParams.Builder()
                        .add("id", html)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add(testMessage ? "test_message" : null, testMessage ? Boolean.TRUE : null)
                        .addAll(customParams)
                        .build()));
    }

    /**
     * Sent when the page runs a custom action. The action name and its params are not part of this
     * event; only the common fields are sent.
     */
    private void trackCustomHook(Boolean testMessage, Variant variant, String html, HashMap<String, Object> customParams) {
        Tracker.send(new CustomEvent("inApp.customHook", "Custom action was executed from in-app message",
                new TrackerParams.Builder()
                        .add("id", html)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add(testMessage ? "test_message" : null, testMessage ? Boolean.TRUE : null)
                        .addAll(customParams)
                        .build()));
    }

    /**
     * Same fields as the discard event, named inApp.hide. JsBridge.hide sends it when the message
     * is hidden instead of closed.
     */
    private void trackHide(Boolean testMessage, Variant variant, String html, HashMap<String, Object> customParams) {
        Tracker.send(new CustomEvent("inApp.hide", "In-app message was hidden",
                new TrackerParams.Builder()
                        .add("id", html)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add(testMessage ? "test_message" : null, testMessage ? Boolean.TRUE : null)
                        .addAll(customParams)
                        .build()));
    }

    /**
     * Sent only by LoadTimeoutWatcher, so the error text names the render timeout.
     */
    private void trackRenderFail(Boolean testMessage, Variant variant, String html, HashMap<String, Object> customParams) {
        Tracker.send(new CustomEvent("inApp.renderFail", "In-app message render failed",
                new TrackerParams.Builder()
                        .add("id", html)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add("error", "Html render timeout")
                        .add(testMessage ? "test_message" : null, testMessage ? Boolean.TRUE : null)
                        .addAll(customParams)
                        .build()));
    }

    private void trackShow(Boolean testMessage, Variant variant, String html, HashMap<String, Object> customParams) {
        Tracker.send(new CustomEvent("inApp.show", "In-app message was displayed in mobile app",
                new TrackerParams.Builder()
                        .add("id", html)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add(testMessage ? "test_message" : null, testMessage ? Boolean.TRUE : null)
                        .addAll(customParams)
                        .build()));
    }

    /**
     * The callers shown pass type "url" or "deepLink". For urls, the value is the final string
     * after the UTM parameters were appended.
     */
    private void trackClick(Boolean testMessage, String url, String type, Variant variant, String html, HashMap<String, Object> customParams) {
        Tracker.send(new CustomEvent("inApp.click", "Profile interacted with in-app message",
                new TrackerParams.Builder()
                        .add("id", html)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .add("type", type)
                        .add("url", url)
                        .add(testMessage ? "test_message" : null, testMessage ? Boolean.TRUE : null)
                        .addAll(customParams)
                        .build()));
    }

    /**
     * Unlike the inApp.* events, the event name and label come from the message's JavaScript. Only
     * the parsed params and the additional parameters are sent, with no id, variant or uuid
     * fields.
     */
    private void trackCustomEvent2(Boolean testMessage, String action, String label, HashMap<String, Object> params, HashMap<String, Object> customParams) {
        Tracker.send(new CustomEvent(action, label,
                new TrackerParams.Builder()
                        .addAll(params)
                        .addAll(customParams)
                        .build()));
    }

    /**
     * Calls PopupWindow's non-public setTouchModal through reflection; ShowTask passes false. Any
     * failure, such as the method not being found, is printed and ignored, and the popup is left
     * as it was.
     */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        // A null popup is ignored.
        if(null==popupWindow) {
            return;
        }
        Method method = null;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

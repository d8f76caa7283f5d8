/*
 * Main-thread runnable, posted by InAppRenderingManager.show after the message delay, that
 * prepares a message and starts loading it. It takes the current activity and inflates the popup
 * layout, then sizes the web view and popup by template and stores a new PopupWindow in the
 * manager. It attaches the detach, dismiss and web view client listeners plus the JsBridge, then
 * loads the style, the variant html and the script. RenderPopupTask shows the popup only after the
 * page finishes. The fields are the per-message context that JsBridge, the listeners and the
 * render tasks read back.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getPopupWindow;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getUiStateManager;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.setCampaignShown;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.setPopupWindow;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.setPopupWindowTouchModal;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ixlera.sdk.R;
import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

class ShowTask implements Runnable {

    final InAppRenderingManager renderingManager;
    final Variant variant;
    final InAppMessageData messageData;
    final Options options;
    final Boolean testMessage;
    /**
     * Holds the html string that show() passes. It is used as the event "id" and as the key saved
     * as displayed.
     */
    final String messageId;

    public ShowTask(InAppRenderingManager renderingManager, Variant variant, InAppMessageData messageData, Options options, Boolean testMessage, String messageId) {
        this.renderingManager = renderingManager;
        this.variant = variant;
        this.messageData = messageData;
        this.options = options;
        this.testMessage = testMessage;
        this.messageId = messageId;
    }

    @SuppressLint("ResourceType")
    @Override
    public void run() {

        try {
            IxleraLogger.debug("Process started");
            Activity activity = getUiStateManager(renderingManager).getCurrentActivity();
            // If getCurrentActivity returns null, this call throws, and the catch clears the gate.
            IxleraLogger.debug("Activity that is showing inapp: " + activity.toString());
            View decorView = activity.getWindow().getDecorView();

            LayoutInflater layoutInflater
                    = (LayoutInflater) decorView.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the custom layout/view
            View customView = layoutInflater.inflate(R.layout.ixlera_popup, null);

            Animation inAppAnimation = AnimationUtils.loadAnimation(activity, R.animator.inapp_anim);
            customView.setAnimation(inAppAnimation);

            // The template string sets the sizes here and the screen position in RenderPopupTask.
            final InAppTemplate template = InAppTemplate.getInAppTemplateByString(variant.getValue().getTemplate());

            final IxleraInAppWebView webView = customView.findViewById(R.id.webview);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();

            // Full-screen and modal messages fill the popup in both directions.
            if(template.equals(InAppTemplate.FULLSCREEN) || template.equals(InAppTemplate.MODAL)) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // The popup is full height unless a bar template changes it below.
            int height = ActionBar.LayoutParams.MATCH_PARENT;

            // Bars take the full width and wrap their height, so a bar popup is MATCH_PARENT wide
            // and WRAP_CONTENT tall.
            if(template.equals(InAppTemplate.TOP_BAR) || template.equals(InAppTemplate.BOTTOM_BAR)) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                height = ActionBar.LayoutParams.WRAP_CONTENT;
            }

            // The manager holds this popup, replacing any earlier one, so the dismiss tasks and
            // RenderPopupTask act on it. The last argument makes it focusable.
            setPopupWindow(renderingManager, new PopupWindow(
                    customView,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    height,
                    true));

            setPopupWindowTouchModal(getPopupWindow(renderingManager), false);
            getPopupWindow(renderingManager).setFocusable(true);

            // Starts true. The client and each watcher it creates share this array.
            final boolean[] timeoutFlag = {true};

            webView.setOnWindowDetachListener(new DetachListener(this));

            // The dismiss listener is what clears the gate when the popup closes by any path.
            getPopupWindow(renderingManager).setOnDismissListener(new DismissListener(this));

            webView.setWebViewClient(new RenderWebViewClient(this, timeoutFlag, webView, template, decorView));
            webView.setLayoutParams(layoutParams);
            webView.setBackgroundColor(Color.TRANSPARENT);
            // JavaScript must be enabled for the injected SRInApp script to call the bridge
            // registered under IxleraAndroidSdk, the name the script uses.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new JsBridge(this, activity), "IxleraAndroidSdk");
            // The page is the style, then the variant html, then the script, so SRInApp is defined
            // after the message markup.
            webView.loadDataWithBaseURL("", renderingManager.injectedStyle + variant.getValue().getHtml() + renderingManager.injectedScript, "text/html", "UTF-8",  "");
        } catch (Exception e) {
            IxleraLogger.error("Error while whole showing process: " + e.getMessage());
            // A failure here means no popup was shown, so no dismiss will clear the gate and it is
            // cleared now.
            setCampaignShown(renderingManager, false);
        }
    }
}

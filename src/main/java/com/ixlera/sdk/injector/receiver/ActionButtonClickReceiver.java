/*
 * Handles the broadcast sent when the user taps an action button on a push notification. It reads
 * the action type, campaign and data map from the intent's bundle, and the item and button title
 * from string extras. It then picks the activity to start. With callbacks registered, it starts
 * the app's launch intent and passes deep links or URLs to the registered listener. Without them,
 * it builds a link intent itself. A callback-mode click that arrives before the SDK is initialized
 * only launches the app and stores the action as pending. Otherwise, a click with a campaign is
 * tracked, and it is also reported when a data map was sent.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixlera.sdk.SdkInitializationHelper;
import com.ixlera.sdk.PushIntentDispatcher;
import com.ixlera.sdk.PushEventReporter;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import java.util.HashMap;

public class ActionButtonClickReceiver extends BroadcastReceiver {
    /**
     * Shared singleton, used here only to store a pending action when a callback-mode click
     * arrives before initialization.
     */
    private static final SdkInitializationHelper sdkHelper = SdkInitializationHelper.getInstance();

    /**
     * Every failure, including a bad cast of a bundle value, is caught and printed at the bottom,
     * so a malformed intent drops the click without the exception leaving onReceive.
     */
    private void handleClick(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();

            String actionItem = intent.getStringExtra("actionButtonItem");

            String actionButtonTitle = intent.getStringExtra("actionButtonTitle");

            Campaign campaign = null;

            boolean injectorCallbacksRegistered = intent.getBooleanExtra("injectorCallbacksRegistered", false);

            ActionType actionType = null;
            HashMap<String, String> data = null;
            // With no extras, actionType, campaign and data stay null, and the callback flag reads
            // false. That leads to the plain launch intent below and no tracking.
            if(bundle != null) {
                actionType = (ActionType) bundle.getSerializable("actionType");
                campaign = (Campaign) bundle.getSerializable("campaign");
                data = (HashMap<String, String>) bundle.getSerializable("data");
            }
            Intent clickIntent = new Intent();
            // The flag comes from whoever built the intent, not from the listener state at click
            // time.
            if (injectorCallbacksRegistered) {
                // On this path the click is not passed to the listener; the app is opened and the
                // action saved instead. The early return skips tracking and the second
                // startActivity.
                if(!PushIntentDispatcher.isSdkInitialized()) {
                    PackageManager packageManager = context.getPackageManager();
                    Intent i = packageManager.getLaunchIntentForPackage(context.getPackageName());
                    i.setPackage(null);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    final Intent receiverIntent = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                    try {
                        context.sendBroadcast(receiverIntent);
                    } catch (SecurityException ignored) {
                        // Not permitted on newer platform versions; the activity still starts.
                    }
                    context.startActivity(i);

                    // Only the action type and item are kept; the campaign, button title and data
                    // are not passed on.
                    sdkHelper.storePendingAction(context, actionType, actionItem);
                    return;

                } else {
                    PackageManager packageManager = context.getPackageManager();
                    // In callback mode the app itself is what opens, and a link is handed to the
                    // listener rather than started as an intent.
                    clickIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                    clickIntent.setPackage(null);
                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                    // Any other action type, or a null item, makes no listener call and only opens
                    // the app.
                    if (ActionType.DEEP_LINK == actionType && actionItem != null) {
                        InjectorActionHandler.getOnInjectorListener().onDeepLink(InjectorSource.SIMPLE_PUSH, actionItem);
                    } else if (ActionType.OPEN_URL == actionType && actionItem != null) {
                        InjectorActionHandler.getOnInjectorListener().onOpenUrl(InjectorSource.SIMPLE_PUSH, actionItem);
                    }
                }
            } else {
                // Without callbacks, a DEEP_LINK or OPEN_URL action with a non-null item opens the
                // link. Any other combination starts the app's launch intent.
                if (ActionType.DEEP_LINK == actionType && actionItem != null) {
                    clickIntent = SystemUtils.createDeepLinkIntent(actionItem);
                } else if (ActionType.OPEN_URL == actionType && actionItem != null) {
                    clickIntent = SystemUtils.createOpenUrlIntent(actionItem);
                } else {
                    clickIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    clickIntent.setPackage(null);
                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
            }


            // Tracking runs after the intent is chosen but before it starts. A campaign without a
            // data map is still sent to the Tracker but not reported.
            if (campaign != null) {
                TrackerParams trackerParams = new TrackerParams.Builder().add("id", campaign.getHashId())
                        .add("variantId", campaign.getVariantId())
                        .add("campaignType", campaign.getType())
                        .add("campaignTitle", campaign.getTitle())
                        .add("actionButtonTitle", actionButtonTitle)
                        .build();

                Tracker.send(new CustomEvent("push.button.click", campaign.getTitle(), trackerParams));

                if(data != null) {
                    PushEventReporter.getInstance().reportButtonClick(actionButtonTitle, campaign, data);
                }
            }

            // Asks the system to collapse the notification shade before the chosen activity
            // appears.
            final Intent receiverIntent = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            try {
                context.sendBroadcast(receiverIntent);
            } catch (SecurityException ignored) {
                // Not permitted on newer platform versions; the activity still starts.
            }

            // clickIntent is never the empty Intent created near the top, because every branch
            // that reaches this line replaces it.
            context.startActivity(clickIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // All handling runs synchronously inside onReceive.
        handleClick(context, intent);
    }
}

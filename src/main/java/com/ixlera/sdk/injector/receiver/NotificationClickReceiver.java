/*
 * Handles a tap on the body of a push notification. It reads the action type and campaign from the
 * bundle, and the item, callback flag and data map from extras. It chooses the activity the same
 * way as for action buttons: in callback mode it starts the app's launch intent and hands deep
 * links or URLs to the registered listener; otherwise it builds a link intent directly. Push data
 * entries that pass a key filter are copied into the chosen intent as extras. The click is tracked
 * when a campaign is present, and a failed start of an intent that has an action is tracked as an
 * error event.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.ActivityNotFoundException;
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
import com.ixlera.sdk.injector.IxleraPushKeys;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import java.util.HashMap;

public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * Used only to store a pending action when a callback-mode click arrives before
     * initialization.
     */
    private static final SdkInitializationHelper sdkHelper = SdkInitializationHelper.getInstance();


    /**
     * Only the tracking step and the final start are wrapped in try blocks here.
     */
    private void handleClick(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The key here is actionItem, while the action-button receiver reads actionButtonItem.
        String actionItem = intent.getStringExtra("actionItem");

        Campaign campaign = null;

        boolean injectorCallbacksRegistered = intent.getBooleanExtra("injectorCallbacksRegistered", false);

        ActionType actionType = null;


        if(bundle != null) {
            actionType = (ActionType) bundle.getSerializable("actionType");
            campaign = (Campaign) bundle.getSerializable("campaign");
        }

        // Read whatever the bundle check found; it is null when the intent has no such extra.
        HashMap<String, String> data = (HashMap<String, String>) intent.getSerializableExtra("data");

        Intent clickIntent = new Intent();

        if (injectorCallbacksRegistered) {
            // Before initialization, the app is opened and the action saved, and the method
            // returns without copying data, tracking, or starting a second activity.
            if(!PushIntentDispatcher.isSdkInitialized()) {
                PackageManager packageManager = context.getPackageManager();
                Intent i = packageManager.getLaunchIntentForPackage(context.getPackageName());
                i.setPackage(null);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(i);

                sdkHelper.storePendingAction(context, actionType, actionItem);
                return;
            } else {
                PackageManager packageManager = context.getPackageManager();
                clickIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                clickIntent.setPackage(null);
                clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                if (ActionType.DEEP_LINK == actionType && actionItem != null) {
                    InjectorActionHandler.getOnInjectorListener().onDeepLink(InjectorSource.SIMPLE_PUSH, actionItem);
                } else if (ActionType.OPEN_URL == actionType && actionItem != null) {
                    InjectorActionHandler.getOnInjectorListener().onOpenUrl(InjectorSource.SIMPLE_PUSH, actionItem);
                } else if (ActionType.OPEN_IN_APP == actionType) {
                    // Re-creates the launch intent already built above, so the result is the same
                    // as when no branch matches.
                    clickIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                    clickIntent.setPackage(null);
                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
            }
        } else {
            // Without callbacks, a DEEP_LINK or OPEN_URL type with a non-null item starts a link
            // intent; anything else starts the app.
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

        //copy the issuer and all non-Ixlera push data into the intent extras
        if(data != null) {
            // Values are added to whichever intent was chosen, including a link intent, so the
            // started activity receives them as string extras.
            for (String key : data.keySet()) {
                // Example: data holding the issuer key, one other IxleraPushKeys key and a
                // custom key gives extras for the issuer and the custom key only.
                if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key)){
                    clickIntent.putExtra(key, data.get(key));
                }
            }
        }

        // Tracking failures are caught here, so they cannot stop the activity below from starting.
        if(campaign!=null) {
            try {
                // The event params come from the campaign itself, rather than being assembled here
                // as the button receiver does.
                Tracker.send(new CustomEvent("push.click", campaign.getTitle(), campaign.buildParams()));
                if (data != null) {
                    PushEventReporter.getInstance().reportEvent("push.click", campaign, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // ActivityNotFoundException is the only exception caught around the start.
            context.startActivity(clickIntent);
        } catch (ActivityNotFoundException exception) {
            // A failed start is tracked only when the intent has an action, which is sent as the
            // intentAction param; otherwise nothing is recorded.
            if (clickIntent.getAction() != null) {
                TrackerParams trackerParams = new TrackerParams.Builder()
                        .add("intentAction", clickIntent.getAction())
                        .build();
                Tracker.send(new CustomEvent("click.errorReceiver", "click.errorReceiver", trackerParams));
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleClick(context, intent);
    }
}

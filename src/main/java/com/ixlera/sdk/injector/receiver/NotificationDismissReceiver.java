/*
 * Records that a push notification was dismissed. When the intent's extras carry a campaign, it
 * sends a push.dismiss event to the Tracker with the campaign's own params. It also reports the
 * event with the data map when one is present. Any failure, such as a bad cast, is caught and
 * printed.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlera.sdk.PushEventReporter;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;

public class NotificationDismissReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Campaign campaign = null;
            // Read even when no campaign is found, but used only together with one.
            HashMap<String, String> data = (HashMap<String, String>) intent.getSerializableExtra("data");

            if(bundle!=null) {
                campaign = (Campaign) bundle.getSerializable("campaign");
            }

            if(campaign!=null) {
                Tracker.send(new CustomEvent("push.dismiss", campaign.getTitle(), campaign.buildParams()));
                if(data != null) {
                    PushEventReporter.getInstance().reportEvent("push.dismiss", campaign, data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

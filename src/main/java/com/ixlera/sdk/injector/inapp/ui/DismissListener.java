/*
 * Dismiss listener that ShowTask attaches to each popup. When the popup closes, it clears the
 * manager's campaignShown gate so a later show() is not refused. It then passes the message's data
 * to the in-app listener's onDismissed.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getInAppListener;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.setCampaignShown;

import android.widget.PopupWindow;

import com.ixlera.sdk.IxleraLogger;

class DismissListener implements PopupWindow.OnDismissListener {
    final ShowTask showTask;

    public DismissListener(ShowTask showTask) {
        this.showTask = showTask;
    }

    @Override
    public void onDismiss() {
        IxleraLogger.debug("On inApp Dismissed");
        setCampaignShown(showTask.renderingManager, false);
        getInAppListener(showTask.renderingManager).onDismissed(showTask.messageData);
    }
}

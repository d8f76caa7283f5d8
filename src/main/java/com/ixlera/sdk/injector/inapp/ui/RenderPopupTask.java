/*
 * Main-thread task that RenderWebViewClient posts once the page finishes loading. It shows the
 * popup that ShowTask stored in the manager, over the activity's decor view, placed according to
 * the variant's template. It then saves the display, tells the listener and sends inApp.show. On
 * an UNKNOWN template or any failure it clears the campaignShown gate so later messages are not
 * blocked.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.fireShow;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getInAppListener;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getPopupWindow;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getStorageManager;
import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.setCampaignShown;

import android.annotation.SuppressLint;
import android.view.Gravity;

import com.ixlera.sdk.IxleraLogger;

class RenderPopupTask implements Runnable {
        final RenderWebViewClient renderWebViewClient;

        public RenderPopupTask(RenderWebViewClient renderWebViewClient) {
            this.renderWebViewClient = renderWebViewClient;
        }

        @SuppressLint("ResourceType")
        @Override
        public void run() {
                    try {
                        IxleraLogger.debug("Rendering popup started");
                        // FULLSCREEN and MODAL center the popup. The bar templates pin it to the
                        // top or bottom edge. All use zero offsets.
                        switch (renderWebViewClient.template) {
                            case FULLSCREEN:
                            case MODAL:
                                getPopupWindow(renderWebViewClient.showTask.renderingManager).showAtLocation(renderWebViewClient.decorView, Gravity.CENTER, 0, 0);
                                break;
                            case TOP_BAR:
                                getPopupWindow(renderWebViewClient.showTask.renderingManager).showAtLocation(renderWebViewClient.decorView, Gravity.TOP, 0, 0);
                                break;
                            case BOTTOM_BAR:
                                getPopupWindow(renderWebViewClient.showTask.renderingManager).showAtLocation(renderWebViewClient.decorView, Gravity.BOTTOM, 0, 0);
                                break;
                            // An unknown template never shows the popup, so DismissListener cannot
                            // clear the gate. It is cleared here, and the return skips storage,
                            // listener and tracking.
                            case UNKNOWN:
                                setCampaignShown(renderWebViewClient.showTask.renderingManager, false);
                                return;
                        }

                        // Only non-test messages are saved as displayed. The key is messageId,
                        // which holds the html string.
                        if(!renderWebViewClient.showTask.testMessage) {
                            getStorageManager(renderWebViewClient.showTask.renderingManager).saveInAppDisplayed(renderWebViewClient.showTask.messageId);
                        }

                        // The listener is told first, then inApp.show is sent. Both run only after
                        // showAtLocation returned without throwing.
                        getInAppListener(renderWebViewClient.showTask.renderingManager).onShown(renderWebViewClient.showTask.messageData);
                        fireShow(renderWebViewClient.showTask.renderingManager, renderWebViewClient.showTask.testMessage, renderWebViewClient.showTask.variant, renderWebViewClient.showTask.messageId, renderWebViewClient.showTask.options.getAdditionalParameters());
                    } catch (Exception e) {
                        IxleraLogger.error("Error while rendering inApp: " + e.getMessage());
                        // If the failure comes after the popup appeared, the popup stays on screen
                        // while the gate is cleared.
                        setCampaignShown(renderWebViewClient.showTask.renderingManager, false);
                        e.printStackTrace();
                    }
        }
}

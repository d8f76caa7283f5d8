/*
 * Task that JsBridge.closeAndTrigger runs on the activity's UI thread to dismiss the popup window
 * the manager currently holds.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getPopupWindow;

class DismissOnCloseAndTrigger implements Runnable {
    final JsBridge jsBridge;

    public DismissOnCloseAndTrigger(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        getPopupWindow(jsBridge.showTask.renderingManager).dismiss();
    }
}

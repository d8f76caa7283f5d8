/*
 * Task posted to the UI thread by JsBridge.hide that dismisses the popup window currently stored
 * in the rendering manager.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getPopupWindow;

class DismissOnHide implements Runnable {
    final JsBridge jsBridge;

    public DismissOnHide(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        getPopupWindow(jsBridge.showTask.renderingManager).dismiss();
    }
}

/*
 * Task that JsBridge.close hands to the activity's UI thread, because JavaScript interface calls
 * arrive on a WebView background thread. It dismisses the manager's current popup.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getPopupWindow;

class DismissOnClose implements Runnable {
        final JsBridge jsBridge;

        public DismissOnClose(JsBridge jsBridge) {
            this.jsBridge = jsBridge;
        }

        @Override
        public void run() {

            getPopupWindow(jsBridge.showTask.renderingManager).dismiss();
        }
}

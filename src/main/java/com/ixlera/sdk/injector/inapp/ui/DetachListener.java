/*
 * Listener that ShowTask sets on the in-app web view. When the view is detached from its window,
 * it dismisses the popup window the rendering manager currently holds.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager.getPopupWindow;

class DetachListener implements IWebViewListener {
    final ShowTask showTask;

    public DetachListener(ShowTask showTask) {
        this.showTask = showTask;
    }

    @Override
    public void onWindowDetached() {
        getPopupWindow(showTask.renderingManager).dismiss();
    }
}

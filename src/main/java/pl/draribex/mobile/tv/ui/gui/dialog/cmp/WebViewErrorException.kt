/*
 * Message-less Throwable passed to CrashlyticsAnalytics.logMap along with the WebView error
 * details.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.cmp

class WebViewErrorException : Throwable()

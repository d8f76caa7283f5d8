/*
 * Shows a consent page in a full-size WebView inside a dialog and turns its outcome into subclass
 * callbacks. onCreateView builds the WebView, onViewCreated configures it and loads the URL, and
 * onDestroyView destroys it. A redirect carrying tcstring calls onConsentGiven, a load error is
 * logged and calls onConsentDenied, and both paths then dismiss.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.cmp

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.ui.common.ViewConfigDialogFragment
import pl.draribex.mobile.domain.analytics.crashlytics.CrashlyticsAnalytics
import app.res.ColorResources

abstract class BaseCmpDialogFragment(private val url: String) : ViewConfigDialogFragment<CMPDialogFragmentViewConfig>() {
    private var webView: WebView? = null

    /**
     * Returns null and does nothing when no WebView exists, that is, before onCreateView or after
     * onDestroyView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView() = webView?.apply {
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            userAgentString = System.getProperty("http.agent")
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        clearCache(true)
        webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // A failed load is treated as a refusal: the error is logged, the subclass is told
                // that consent was denied, and the dialog closes.
                logWebError(request, error)
                onConsentDenied()
                dismiss()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // isOpaque is checked first because android.net.Uri throws on query access for
                // opaque URIs such as mailto: links.
                val uri = request.url

                // The consent page finishes by redirecting to a URL carrying the TC string
                if (!uri.isOpaque && uri.queryParameterNames.contains("tcstring")) {
                    // For example, ...?tcstring=ABC&vlver=12 yields onConsentGiven("ABC", "12"),
                    // and a missing vlver becomes an empty string.
                    val tcString = uri.getQueryParameter("tcstring").orEmpty()
                    val vendorVersion = uri.getQueryParameter("vlver").orEmpty()

                    onConsentGiven(tcString, vendorVersion)
                    dismiss()
                    // Returning true stops the WebView from loading the redirect, while false lets
                    // other URLs load normally.
                    return true
                }

                return false
            }
        }
    }

    private fun logWebError(request: WebResourceRequest?, error: WebResourceError?) {
        // A null request or error becomes the text "null" through toString, so all three keys are
        // always present.
        val paramsMap = mapOf(
            "url" to request?.url.toString(),
            "errorDescription" to error?.description.toString(),
            "errorCode" to error?.errorCode.toString()
        )
        CrashlyticsAnalytics.logMap(paramsMap, WebViewErrorException())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val webView = WebView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ContextCompat.getColor(requireContext(), ColorResources.backgroundColor))
        }

        this.webView = webView

        return webView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // Back either finishes the host activity or only closes the dialog, depending on
                // the config, and neither path calls a consent callback.
                if (viewConfig.finishActivityOnDismiss) {
                    activity?.finish()
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed and the field cleared before super, so a later createWebView
        // call finds null and does nothing.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    abstract fun onConsentGiven(tcString: String, vendorVersion: String)
    abstract fun onConsentDenied()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createWebView()?.loadUrl(url)
    }
}

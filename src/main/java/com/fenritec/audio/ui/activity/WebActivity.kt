/*
 * Hosts a WebView that shows a URL passed in the starting intent, with an optional title for the
 * title bar. initView installs clients that log page starts, finishes, link loads and errors, and
 * sets WebView options. initData and onNewIntent both pass the intent to handleIntent, so a new
 * intent reloads the same activity with another page. IntentLauncher builds that intent with the
 * "title" and "url" extras that handleIntent reads.
 */
package com.fenritec.audio.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import binding.WebBinding
import com.yscoco.lib.util.LogUtil
import androidx.viewbinding.ViewBinding as FragmentBinding
import app.resource.IdResources
import app.resource.LayoutResources
import common.IncludeTitleBinding
import app.view.ViewUtils

class WebActivity : BaseActivity<WebBinding>() {

    override fun initView() {
        binding().webView.webChromeClient = WebChromeClient()
        
        binding().webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtil.info(TAG, "onPageStarted url=$url")
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                LogUtil.info(TAG, "onPageFinished url=$url")
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                LogUtil.info(TAG, "shouldOverrideUrlLoading url=${request.url}")
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                LogUtil.error(TAG, "onReceivedSslError url=${error.url} primaryError=${error.primaryError}")
                // cancel() stops the load on any SSL error, so such pages never display.
                handler.cancel()
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                // The super call keeps the default handling, and the error is then only logged.
                super.onReceivedHttpError(view, request, errorResponse)
                LogUtil.error(TAG, "onReceivedHttpError url=${request.url} status=${errorResponse.statusCode} reason=${errorResponse.reasonPhrase}")
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                LogUtil.error(TAG, "onReceivedError url=${request.url} code=${error.errorCode} desc=${error.description}")
            }
        }

        // JavaScript and DOM storage are on, and file URLs may not read other file or web origins.
        // Compatibility mode lets the WebView decide which insecure subresources load on secure
        // pages.
        binding().webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun initData() {
        handleIntent(intent)
    }

    /**
     * A null intent does nothing, a missing or empty title keeps the current title, and a missing
     * or empty url leaves the current page loaded.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val title = intent.getStringExtra("title")
        if (!title.isNullOrEmpty()) {
            (binding().includeTitle.tvTitle).text = title
        }
        val url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            val current = binding().webView.url
            LogUtil.info(TAG, "handleIntent title=$title url=$url currentUrl=$current")
            // The current load is stopped and the disk cache cleared (the true flag). Loading
            // about:blank before clearHistory leaves only that blank entry in the back list. The
            // real load is posted, so it runs after the queued work.
            binding().webView.stopLoading()
            binding().webView.clearCache(true)
            binding().webView.loadUrl("about:blank")
            binding().webView.clearHistory()
            binding().webView.post {
                binding().webView.loadUrl(url)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return the new one, not the one that started the
        // activity.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Action code 5 in ClickActionHandler casts the target to WebActivity and finishes it.
     */
    override fun initListeners() {
        (binding().includeTitle.ivBack).setOnClickListener(ClickActionHandler(this, 5))
    }

    override fun createBinding(): WebBinding {
        val root = layoutInflater.inflate(LayoutResources.activity_web, null, false)
        var id = IdResources.include_title
        var child = ViewUtils.findViewByIdRecursive(id, root)
        // Same manual binding pattern as the video screen: id is reassigned so the exception names
        // the missing view, and the root must be a ConstraintLayout.
        if (child != null) {
            val titleBinding = IncludeTitleBinding.bind(child)
            id = IdResources.webView
            child = ViewUtils.findViewByIdRecursive(id, root) as WebView?
            if (child != null) {
                return WebBinding(root as ConstraintLayout, titleBinding, child as WebView)
            }
        }
        val resName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resName)
    }

    class IntentLauncher {
        companion object {
            @JvmStatic
            fun launch(context: Context, title: String?, url: String) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
        }
    }
}

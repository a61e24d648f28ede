/*
 * Shows a URL in the layout's WebView with JavaScript and DOM storage turned on, and puts the
 * title in the title bar. The default initData takes both values from bundle slots, while
 * subclasses override initData and call show directly. Back presses step through the WebView
 * history before the screen closes, and onDestroy destroys the WebView before the activity's own
 * teardown.
 */
package cn.torretia.newmymvpkotlin.activity

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityWebViewBinding

/**
 * 网页：参数 0 为地址，参数 1 为标题
 */
open class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    override fun initData() {
        show(getBundleData(0)?.toString() ?: "", getBundleData(1)?.toString() ?: "")
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun show(url: String, title: String) {
        binding.llTitle.getTitleView().text = title
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // 页面内的跳转仍在本页打开
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}

package cn.torretia.newmymvpkotlin.activity

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAgreementBinding
import cn.torretia.newmymvpkotlin.tool.AppConst

/**
 * 协议页：参数 0 为 true 显示用户协议，false 显示隐私政策
 */
class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        val isUser = getBundleData(0) as? Boolean ?: false
        binding.llTitle.getTitleView().text = if (isUser) "用户协议" else "隐私政策"
        binding.webView.apply {
            settings.javaScriptEnabled = true
            // 页面内的跳转仍在本页打开
            webViewClient = WebViewClient()
            loadUrl(if (isUser) AppConst.userUrl else AppConst.privateUrl)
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

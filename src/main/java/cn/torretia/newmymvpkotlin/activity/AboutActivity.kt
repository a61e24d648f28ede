/*
 * Shows a fixed version string and, when the app settings held in AppConst carry a filing code, a
 * tappable filing line that opens its URL in WebViewActivity. The two agreement links both open
 * AgreementActivity. Screens are started from the application context, so each intent adds
 * FLAG_ACTIVITY_NEW_TASK.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.view.View
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAboutBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.MyBundleData

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun initData() {
        // 初始化UI等数据。
        binding.tvServerCode.text = "版本号:4.5.9"
        AppConst.dataAdvertAppSet?.let {
            val beianCode = it.f_BeianCode
            // The code must be non-null, not the literal text "null", and non-empty before the
            // line is filled in and made clickable; otherwise the layout's own text stays.
            if (beianCode != null && !"null".equals(beianCode) && beianCode.isNotEmpty()) {
                binding.tvBeiAnCode.text = "ICP备案号:" + beianCode + " >"
                binding.tvBeiAnCode.setOnClickListener {
                    // The URL is read again from AppConst at tap time rather than captured here; a
                    // null URL makes the tap do nothing.
                    if (AppConst.dataAdvertAppSet?.f_BeianUrl != null) {
                        Intent(AppClient.appContext, WebViewActivity::class.java)
                            .putExtras(
                                MyBundleData.setKeyData(
                                    AppConst.dataAdvertAppSet!!.f_BeianUrl,
                                    "ICP备案号查询"
                                )
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                AppClient.appContext.startActivity(this)
                            }
                    }
                }
            }
        }
        setOnClickListener(binding.tvPrivateUrl, binding.tvUserUrl)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        // The boolean extra is true only when tvUserUrl was tapped, so tvPrivateUrl passes false.
        Intent(AppClient.appContext, AgreementActivity::class.java)
            .putExtras(MyBundleData.setKeyData(v.id == binding.tvUserUrl.id))
            .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppClient.appContext.startActivity(this)
            }
    }
}

/*
 * Shows a consent dialog whose body text is the seeAgreement format string with the app name
 * filled in twice. SpannableStringTool makes the listed phrases and policy addresses in that text
 * clickable, and each click opens AgreementActivity or WebViewActivity as a new task. Two panels,
 * llOne and llTwo, swap on button clicks, and intType counts those swaps. The outcome goes to
 * numberInterface: 2 on agreeing, and -1 on exiting or on refusing from the second panel.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.AgreementActivity
import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.databinding.DialogAgreementBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.SpannableStringTool

/** 提示弹窗 */
class AgreementDialog(context: Context) : BaseDialog<DialogAgreementBinding>(context){
    //弹窗类型
    private var intType=1
    override fun initListener() {
        // All four buttons share one listener, so onMyClick tells them apart by view id.
        val views= arrayOf(binding.tvNo,binding.tvYes,binding.tvSee,binding.tvExit)
        setOnClickListener(*views)
    }

    override fun initData( ) {
        var str=context.getString(R.string.seeAgreement)
        // Both placeholders get the same app name, and String.format ignores any extra arguments.
        str=String.format(str,context.getString(R.string.app_name),context.getString(R.string.app_name))

        val spanTool = SpannableStringTool {
            // This callback matches the exact text of the tapped span. A span registered below
            // with no branch here does nothing. The two resource strings are matched only when
            // their text equals the literal phrases in these branches.
            when (it) {
                "《用户协议》" -> {
                    // Only the Boolean extra differs between the two agreement phrases.
                    mystartActivity(AgreementActivity::class.java, true)
                }

                "《隐私政策》" -> {
                    mystartActivity(AgreementActivity::class.java, false)
                }

                "《第三方共享个人信息清单》" -> {
                    mystartActivity(WebViewActivity::class.java, AppConst.userManifestShareUrl, "第三方共享个人信息清单")
                }

                "《个人信息清单》" -> {
                    mystartActivity(WebViewActivity::class.java, AppConst.userManifestUrl, "个人信息清单")
                }
                //友盟
                "https://www.umeng.com/policy" -> {
                    // The tapped address itself is passed on as the page to load.
                    mystartActivity(WebViewActivity::class.java, it.toString(), "友盟SDK隐私政策")
                }
                //穿山甲
                "https://www.pangle.cn/privacy" -> {
                    mystartActivity(WebViewActivity::class.java, it.toString(), "穿山甲SDK隐私政策")
                }
                //MOB
                "www.mob.com/about/policy" -> {
                    mystartActivity(WebViewActivity::class.java, it.toString(), "MobTech隐私政策")
                }
                //支付宝
                "https://render.alipay.com/p/c/k2cx0tg8" -> {
                    mystartActivity(WebViewActivity::class.java, it.toString(), "支付宝隐私政策")
                }
                //QQ(QQConnect)
                "https://privacy.qq.com/" -> {
                    mystartActivity(WebViewActivity::class.java, it.toString(), "QQ隐私政策")
                }
                //微信
                "https://weixin.qq.com/cgibin/readtemplate?lang=zh_CN&t=weixin_agreement&s=privacy" -> {
                    mystartActivity(WebViewActivity::class.java, it.toString(), "微信隐私政策")
                }
            }
        }
        spanTool.setText(str)
            .setTextStringSpan(context.getString(R.string.userText2))
            .setTextStringSpan(context.getString(R.string.privateText2))
            .setTextStringSpan("《个人信息清单》")
            .setTextStringSpan("《第三方共享个人信息清单》")
            //友盟
            .setTextStringSpan("https://www.umeng.com/policy")
            //穿山甲
            .setTextStringSpan("https://www.pangle.cn/privacy")
            //MOB
            .setTextStringSpan("www.mob.com/about/policy")
            //支付宝
            .setTextStringSpan("https://render.alipay.com/p/c/k2cx0tg8")
            //QQ(QQConnect)
            .setTextStringSpan("https://privacy.qq.com/")
            //微信
            .setTextStringSpan("https://weixin.qq.com/cgibin/readtemplate?lang=zh_CN&t=weixin_agreement&s=privacy")
            .setMovementMethod(binding.tvAgreementContent)
        // LinkMovementMethod is what lets the TextView deliver taps to the clickable spans.
        binding.tvAgreementContent.movementMethod=LinkMovementMethod.getInstance()

        //初始化弹窗状态
        if(intType==1){
            // On first show intType is 1, so the refusal panel stays hidden.
            binding.llTwo.visibility=View.GONE
        }
    }

    //以新任务方式打开页面，并携带参数
    private fun mystartActivity(clazz: Class<*>, vararg data: Any) {
        // The application context is used here, not the dialog's, so FLAG_ACTIVITY_NEW_TASK is
        // required; Android throws when a non-Activity context starts an activity without it.
        Intent(AppClient.appContext, clazz).putExtras(MyBundleData.setKeyData(*data)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppClient.appContext.startActivity(this)
        }
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id==binding.tvNo.id){
            // Worked trace: the first No moves intType from 1 to 2, and tvSee then moves it to 3.
            // Any later No therefore takes the else branch: it reports -1 and closes the dialog
            // instead of showing the refusal panel again.
            if(intType==1){
                //如果弹窗状态等于1，则显示不同意面板
                binding.llOne.visibility=View.GONE
                binding.llTwo.visibility=View.VISIBLE
                //弹窗类型增加
                intType ++
            }else{
                // If no numberInterface is set, the dialog only closes.
                numberInterface?.numberEvent(-1)
                dismiss()
            }
        }else if (v.id==binding.tvYes.id){
            // Agreeing reports 2 from whichever panel is showing.
            numberInterface?.numberEvent(2 )
            dismiss()
        }else if (v.id==binding.tvSee.id){
            binding.llTwo.visibility=View.GONE
            binding.llOne.visibility=View.VISIBLE
            //弹窗类型增加
            intType ++
        }else if (v.id==binding.tvExit.id){
            numberInterface?.numberEvent(-1)
            dismiss()
        }
    }


}

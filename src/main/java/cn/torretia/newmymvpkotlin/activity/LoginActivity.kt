/*
 * Runs the login screen: the two agreement links open AgreementActivity, while the QQ and WeChat
 * buttons, once the agreement box is ticked, show a loading dialog and ask LoginPresenter to log
 * in. The presenter answers through getMessage or getSuccessful, and both close that dialog first.
 * On success the login is announced over EventBus to MyFragment and VipActivity, and the screen
 * closes. Results from the Tencent screens come back through onActivityResult and are handed to
 * the presenter's listener.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityLoginBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.presenter.LoginPresenter
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import com.tencent.tauth.Tencent

/**

 * 介绍:
 * 登录界面
 */
class LoginActivity : BaseMVPActivity<ActivityLoginBinding,String,LoginPresenter>() {

    override fun initData() {
        setOnClickListener(views = arrayOf(binding.tvQQLogin,binding.tvWxLogin,binding.tvLoginUser, binding.tvLoginPrivate))
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        when(v.id){
            // The extra is true for the user agreement and false for the privacy link below. The
            // activity is started from the application context rather than this activity, which is
            // why FLAG_ACTIVITY_NEW_TASK is set.
            binding.tvLoginUser.id -> Intent(AppClient.appContext, AgreementActivity::class.java)
                .putExtras(MyBundleData.setKeyData(true)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppClient.appContext.startActivity(this)
                }
            binding.tvLoginPrivate.id -> Intent(AppClient.appContext, AgreementActivity::class.java)
                .putExtras(MyBundleData.setKeyData(false)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppClient.appContext.startActivity(this)
                }
            else ->{
                // Any other clicked view lands here. The boolean passed on is true only for the
                // WeChat button, so the QQ button passes false.
                if (binding.isAgreement.isChecked){
                    DialogManagerTool.openLoadingDialog(this, getString(R.string.dialogLoginToast))
                    //微信或QQ登录
                    presenter.startGetData(v.id == binding.tvWxLogin.id)
                }else showToast(getString(R.string.pleaseAg))
            }
        }
    }

    override fun getMessage(message: String) {
        DialogManagerTool.dismissLoadingDialog()
        showToast(message)
    }

    override fun getSuccessful(data: String) {
        DialogManagerTool.dismissLoadingDialog()
        //通知登录成功
        EventBus.postData(EventBusData(true,MyFragment::class.java.name,true))
        EventBus.postData(EventBusData(true,VipActivity::class.java.name,true))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            // Only these two request codes are forwarded to Tencent with presenter.iUiListener;
            // every code still reaches the superclass.
            10102, 11101 ->
                Tencent.onActivityResultData(requestCode,resultCode,data,presenter.iUiListener)

        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}

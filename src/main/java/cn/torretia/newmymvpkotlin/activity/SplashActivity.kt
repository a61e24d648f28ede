/*
 * Decides how the app starts: first it gets privacy-agreement consent, then it sets up analytics,
 * requests advert data and opens MainActivity. initData runs first. If consent was stored earlier
 * it calls agreement() at once; otherwise AgreementDialog's callback decides. agreement() saves
 * the consent, configures the analytics SDK and asks the presenter for data. The presenter answers
 * through getSuccessful(Any) on success or getMessage on failure. Each of these paths opens
 * MainActivity and finishes this screen, either directly or after the opening advert.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.advermanager.AdvertOpen
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.databinding.ActivitySplashBinding
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.presenter.SplashPresenter
import cn.torretia.newmymvpkotlin.tool.CheckFreeSpace
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class SplashActivity : BaseMVPActivity<ActivitySplashBinding, Any, SplashPresenter>() {




    /**
     * 获得数据成功的回调
     */
     fun getSuccessful(data: List<AdvertData>) {
        // A result that arrives while the activity is already finishing starts nothing.
        if (isFinish()) return
        // The list is stored in shared state before the status check, so it is kept on both paths.
        AdvertDataType.advertList = data
        // Users whose status is "2" skip the opening advert and go straight to MainActivity.
        if(AppClient.userData.status == "2"){
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK
            // because that context is not an Activity.
            AppClient.appContext.startActivity(
                Intent(AppClient.appContext, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
            finish()
            return
        }
        // The "open" advert is drawn over binding.root. Its callback ignores the boolean it
        // receives, so MainActivity opens however the advert ends.
        AdvertOpen(TFInterfaceCustom {
            AppClient.appContext.startActivity(
                Intent(AppClient.appContext, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
            finish()
        }, this, binding.root)
            .showAdvertOpen("open")
    }


    /**
     * Forwards the presenter's untyped result to the List<AdvertData> overload above.
     */
    override fun getSuccessful(any: Any) {
        getSuccessful(any as List<AdvertData>)
    }

    override fun initData() {
        if (AppClient.userData.isAgreement) {
            agreement()
        } else {
            // The !! throws if getActivity() returns null.
            AgreementDialog(getActivity()!!).apply {
                // -1 关闭，2 同意，其余打开协议页（0 为用户协议）
                setMyCall(NumberInterfaceCustom { index ->
                    when (index) {
                        -1 -> {
                            // Declining closes the splash without saving consent or starting
                            // anything.
                            finish()
                        }
                        2 -> {
                            agreement()
                        }
                        else -> {
                            AppClient.appContext.startActivity(
                                Intent(
                                    AppClient.appContext,
                                    AgreementActivity::class.java
                                ).apply {
                                    // The flag is true only for index 0 (the user agreement). Any
                                    // other index, such as 1, passes false.
                                    putExtras(MyBundleData.setKeyData(index == 0))
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            )
                        }
                    }
                })
            }.show()
        }
    }

    /**
     * Runs only after consent. The flag is saved in memory and in shared preferences, so the
     * dialog is skipped on the next start.
     */
    private fun agreement() {
        AppClient.userData.isAgreement = true
        AppClient.sharedPf.setDataBoolean( "isAgreement",true)
        // preInit comes before the configuration calls, and init at the end completes the SDK
        // setup.
        UMConfigure.preInit(AppClient.appContext, null, null)
        UMConfigure.setLogEnabled(false)
        // 间隔40s启动为新session
        MobclickAgent.setSessionContinueMillis(40 * 1000L)
        MobclickAgent.setScenarioType(
            this,
            MobclickAgent.EScenarioType.E_UM_NORMAL
        )
        MobclickAgent.setCatchUncaughtExceptions(true)
        UMConfigure.init(this, 1, null)

        // The result returns asynchronously through getSuccessful or getMessage.
        presenter.startGetData(1)
        // A low free-space check only shows a toast and does not stop startup.
        if (CheckFreeSpace().checkFreeSpace()){
            showToast(getString(R.string.sdToast))
        }
    }


    /**
     * The failure path still opens MainActivity, then logs the message.
     */
    override fun getMessage(message: String) {
        AppClient.appContext.startActivity(
            Intent(AppClient.appContext, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        showLog(message)
        finish()
    }
}

/*
 * Loads the saved login data into shared companion fields at startup and decides, on each return
 * to the foreground, whether to show an advert popup. The lifecycle callback works as a small
 * state machine. isAd gates the advert, going to the background starts a 5-second timer that sets
 * isAd again, and cancel() clears both the timer and the gate.
 */
package cn.torretia.newmymvpkotlin.base

import android.app.Activity
import android.app.Application
import androidx.multidex.MultiDex
import cn.torretia.newmymvpkotlin.activity.SplashActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque
import cn.torretia.newmymvpkotlin.tool.AppLifeListenerCustom
import cn.torretia.newmymvpkotlin.tool.AppLifeObserver
import cn.torretia.newmymvpkotlin.user.SharedPf
import cn.torretia.newmymvpkotlin.user.UserData
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

class AppClient : Application() {
    private var timer: Timer?=null
    /**
     * Starts true, so the first foreground arrival can show an advert; cancel() clears it and only
     * the timer task sets it again.
     */
    private var isAd = true
    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        appContext = this
        sharedPf = SharedPf()
        //当前登录帐号的数据
        var   token = sharedPf.getDataString("token")
        var  userId = sharedPf.getDataString("userid")
        // A stored value equal to the string "null" counts as absent and becomes "0"; userId below
        // gets the same treatment.
        if(token == "null"){
            token =  "0"
        }
        if( userId == "null"){
            userId =  "0"
        }
        userData =   UserData(token, userId ,
            sharedPf.getDataString("userName"),
            sharedPf.getDataString("avatar"),
            "",
            sharedPf.getDataString("status"),
            sharedPf.getDataBoolean("isAgreement"),
            sharedPf.getDataBoolean("isLogin"),
            sharedPf.getDataString("my_device_id"),
            sharedPf.getDataString("userType"),
            sharedPf.getDataString("userVipTime"))

        // A random UUID is made only when none is stored, and it is saved so later launches reuse
        // it.
        if(userData.my_device_id == "null"){
            userData.my_device_id =   UUID.randomUUID().toString()
            sharedPf.setDataString("my_device_id",userData.my_device_id )
        }

        //注册前后台切换监听
        registerActivityLifecycleCallbacks(AppLifeObserver(AppLifeListenerCustom { activity, isBackground, isConfigChange ->
            //切换到后台,开始计时
            if(isBackground) {
                if(!isAd){
                    setAdvertPlaqueTimer()
                }
            }
            //从后台回到前台
            if(!isBackground){
                // Example: leave at 0 s and return at 3 s, the timer has not fired, isAd is false
                // and cancel() drops the timer; return at 6 s and isAd is true.
                if(isAd){
                    setAdvertPlaque(activity)
                } else{
                    cancel()
                }
            }
        }))
    }

    //取消定时器
    private fun cancel(){
        timer?.cancel()
        timer = null
        isAd = false
    }

    /**
     * 设置广告定时器
     */
    private fun setAdvertPlaqueTimer(){
        // Clearing first keeps at most one timer pending; this also sets isAd false.
        cancel()
        timer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread, not the main thread.
                isAd = true
            }
        }
        timer?.schedule(timerTask, 5000) //5秒后允许再次显示广告
    }

    //显示广告弹窗
    private fun setAdvertPlaque(activity: Activity){
        // With status "2" nothing happens and isAd stays true, so going to the background starts
        // no timer.
        if(userData.status != "2"){
            cancel()
            // The gate is consumed even on the splash screen, but no advert is shown there.
            if(activity.javaClass.name != SplashActivity::class.java.name){
                AdvertPlaque().advertPlaqueShow(activity,"activemulti")
            }
        }

    }


    companion object {
        lateinit var appContext:Application
        lateinit var sharedPf:SharedPf
        lateinit var userData:UserData
        val activityList: List<Activity> = ArrayList()

    }
}

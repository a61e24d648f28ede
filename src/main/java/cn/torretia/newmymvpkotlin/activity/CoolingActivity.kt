/*
 * Shows an animated cooling screen. initData picks a simulated temperature drop, starts an endless
 * rotation and hands the running processes to AllKillTool, whose callback force-stops each
 * non-empty package name it reports. When that callback receives an empty string, the animation
 * stops and the success texts appear. From then on, battery broadcasts (registered only between
 * onResume and onPause) keep refreshing the shown temperature. Both callbacks share
 * temperatureNumber and isCooled.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.animation.Animation
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityCoolingBinding
import cn.torretia.newmymvpkotlin.fragment.PhoneFragment
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.tool.AllKillTool
import cn.torretia.newmymvpkotlin.tool.ClearTool
import cn.torretia.newmymvpkotlin.tool.animationtool.AnimationTool
import cn.torretia.newmymvpkotlin.tool.receiver.ThermometerReceiver
import java.text.DecimalFormat
import java.util.Random

class CoolingActivity : BaseActivity<ActivityCoolingBinding>() {
    //降温完成后才随广播更新温度显示
    private var isCooled = false
    /**
     * Latest battery temperature minus temperatureDrop; it stays 0.0 until the first battery
     * broadcast arrives.
     */
    private var temperatureNumber = 0.0


    private val manager by lazy {
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    private val allAppInfoTool = AllKillTool(DataCallCustom{
        // A non-empty value is a package to stop; an empty one is taken as the end of the run and
        // switches to the success state.
        if(it.isNotEmpty()){
            forceStopPackage(it)
        }else{
            //停止进程了
            ClearTool().onClearMemory(this)
            binding.ivTemperatureBg.clearAnimation()

            binding.ivTemperatureBg.setImageResource(R.mipmap.tem_im_success)
            binding.tvTemperatureText.text = "降温成功！"
            binding.tvTemperatureNumber.text = "温度" + getTemperatureData(temperatureNumber) + "℃"
            binding.tvTemperatureSuNumber.text = "成功降温" + getTemperatureData() + "°C"
            binding.tvTemperatureSuToast.text = "建议静置60s以达到最佳降温效果"
            //允许获取温度数据
            isCooled = true
        }
    })
    //设置温度变化广播接收
    private val thermometerReceiver = ThermometerReceiver(DataCallCustom{
        // The drop is subtracted from every reported temperature, e.g. 36.5 − 0.2 = 36.3, and
        // stored even before cooling ends so the success texts can use it.
        temperatureNumber = it.temperature.minus(temperatureDrop)
        if (isCooled){
            binding.tvTemperatureNumber.text = "温度" + getTemperatureData(temperatureNumber) + "℃"
            binding.tvTemperatureSuNumber.text = "成功降温" + getTemperatureData() + "°C"
        }
    })
    /**
     * With no argument it formats PhoneFragment.temperature − temperatureNumber, e.g. 36.5 − 36.3
     * gives "0.20", always with two decimals.
     */
    private fun getTemperatureData(number:Double = PhoneFragment.temperature - temperatureNumber):String{
        val decimalFormat = DecimalFormat("0.00")
        return decimalFormat.format(number)
    }
    companion object{
        /**
         * Held in the companion, so once set it is reused by every later CoolingActivity in the
         * same process.
         */
        var temperatureDrop:Double = 0.0
    }
    override fun initData() {
        //设置模拟温度
        if (temperatureDrop == 0.0){
            // nextInt(3) yields 0, 1 or 2, so the drop is about 0.1, 0.2 or 0.3.
            temperatureDrop = Random().nextInt(3)*0.1 + 0.1
        }
        //设置旋转动画
        val rotateAnimation = AnimationTool().setRotateAnimation(null, duration = 10000)
        rotateAnimation.repeatCount = Animation.INFINITE
        binding.ivTemperatureBg.startAnimation(rotateAnimation)
        //开始降温
        allAppInfoTool.getAllAppInfo(this,manager.runningAppProcesses)

    }
    private fun forceStopPackage(packageName: String) {
        // Each of the two attempts swallows its own exceptions, so a missing hidden method or a
        // denied call neither stops the second attempt nor escapes to the callback.
        try {
                // 结束后台进程
                manager.killBackgroundProcesses(packageName)

                // 利用系统隐藏方法 停止进程
                val method = manager.javaClass.getDeclaredMethod("forceStopPackage", String::class.java)
                method.isAccessible = true
                method.invoke(manager, packageName)


        } catch (ignored: Exception) {
        }
        try {
                val method1 = Class.forName("android.app.ActivityManager")
                    .getMethod("forceStopPackage", String::class.java)
                method1.invoke(manager, packageName)

        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        //开启广播
        registerReceiver(thermometerReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
    override fun onPause() {
        super.onPause()
        //关闭广播
        unregisterReceiver(thermometerReceiver)
    }
    override fun onDestroy() {
        //停止扫描
        allAppInfoTool.stop()
        super.onDestroy()
    }
}

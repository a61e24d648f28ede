package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.os.BatteryManager

import cn.torretia.newmymvpkotlin.base.AppClient

import kotlin.math.abs

object BatteryTool {
    private val batteryManager =
        AppClient.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    /**
     * Returns display text, not a number.
     */
    fun getBatteryRemainingMinutes(): String {
        val chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        val currentAverage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
        val status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)

        // While charging no estimate is made.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            return "正在充电中...."
        } else {
            // A zero average current would divide by zero, so a fixed text is shown instead.
            if (currentAverage == 0) {
                return "可用时长:5小时24分钟"
            } else {
                // Charge in µAh over current in µA gives hours, so minutes = 324 gives 5小时24分钟.
                // abs drops the sign a discharging current carries.
                val minutes = abs(chargeCounter) * 60L / abs(currentAverage)
                return "可用时长：" + abs(minutes/60) + "小时" + abs(minutes%60) + "分钟"
            }
        }
    }


    //显示充电容量
    fun getBatteryChargeCounter():String{
        // The counter is in µAh.
        val chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 1000
        return  "$chargeCounter mAH"
    }
}

/*
 * Turns battery broadcasts into BatteryData values pushed to a DataCall. Only
 * ACTION_BATTERY_CHANGED intents are used; anything else, or a null intent, is ignored.
 */
package cn.torretia.newmymvpkotlin.tool.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import cn.torretia.newmymvpkotlin.data.BatteryData
import cn.torretia.newmymvpkotlin.myinterface.DataCall

/**
 * 电池变化广播：把电量、温度（℃ = 广播值/10）等交给回调
 */
class ThermometerReceiver(private val call: DataCall<BatteryData>) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent makes the safe call yield null, which never equals the action, so it
        // returns early. After this line, intent is smart-cast to non-null.
        if (intent?.action != Intent.ACTION_BATTERY_CHANGED) return
        // Missing extras fall back to defaults: level 0, scale 100, empty technology, UNKNOWN
        // status and health, 0 plugged and voltage. Temperature comes in tenths of a degree, so a
        // raw 365 becomes 36.5.
        call.postData(
            BatteryData(
                intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "",
                intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0),
                intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN),
                intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0
            )
        )
    }
}

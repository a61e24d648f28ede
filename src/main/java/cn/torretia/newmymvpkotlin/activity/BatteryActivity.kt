/*
 * Shows the live battery level, health, charging status, temperature and voltage from
 * ACTION_BATTERY_CHANGED broadcasts. The charge counter and remaining time are read once from
 * BatteryTool. The receiver is registered in onResume and unregistered in onPause, so updates
 * arrive only while the screen is in the foreground, and each registration is paired with exactly
 * one removal.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.BatteryData
import cn.torretia.newmymvpkotlin.databinding.ActivityBatteryBinding
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.tool.BatteryTool
import cn.torretia.newmymvpkotlin.tool.receiver.ThermometerReceiver

class BatteryActivity : BaseActivity<ActivityBatteryBinding>() {
    private var thermometerReceiver: ThermometerReceiver =
        ThermometerReceiver(DataCallCustom<BatteryData> {
            binding.tvBaiFen.text = "${it.level}%"
            binding.viewBaiFen.setShowData(it.level)
            // Any health value not matched below shows 未知.
            binding.tvHealth.text = when (it.health) {
                BatteryManager.BATTERY_HEALTH_GOOD -> "正常"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> "电池温度过高"
                BatteryManager.BATTERY_HEALTH_COLD -> "电池温度过低"
                BatteryManager.BATTERY_HEALTH_DEAD -> "电池低电"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "电池过压保护"
                8 -> "电池温度低"
                else -> "未知"
            }
            binding.tvStatus.text = when (it.status) {
                BatteryManager.BATTERY_STATUS_CHARGING -> "充电状态"
                BatteryManager.BATTERY_STATUS_DISCHARGING -> "放电中"
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "插着充电器没充"
                BatteryManager.BATTERY_STATUS_FULL -> "充电充满了"
                else -> "未知"
            }
            binding.tvTemperature.text = "${it.temperature}℃"
            // 毫伏转伏，小数部分补足三位
            binding.tvVoltage.text =
                "${it.voltage / 1000}.${(it.voltage % 1000).toString().padStart(3, '0')}V"
        })

    override fun initData() {
        // These two values are read once here and are not refreshed by the broadcasts.
        binding.tvCapacity.text = BatteryTool.getBatteryChargeCounter()
        binding.tvHaveTime.text = BatteryTool.getBatteryRemainingMinutes()
        binding.clTips.setOnClickListener {
            Intent(AppClient.appContext, TipsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppClient.appContext.startActivity(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the latest battery state reaches the
        // receiver right after registration, without waiting for a change.
        registerReceiver(thermometerReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(thermometerReceiver)
    }
}

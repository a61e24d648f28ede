/*
 * Shows the live battery level and opens several tool screens. A ThermometerReceiver wraps a
 * callback that writes each BatteryData level into a text view and a gauge view. It receives
 * battery broadcasts only between onResume and onPause, where it is registered and unregistered.
 * initData sets a second gauge to a fixed value, wires click listeners that start other activities
 * from the application context, and fills the remaining-time text once.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.content.Intent
import android.content.IntentFilter
import android.view.View
import cn.torretia.newmymvpkotlin.activity.ApkActivity
import cn.torretia.newmymvpkotlin.activity.BMIActivity
import cn.torretia.newmymvpkotlin.activity.BatteryCacheActivity
import cn.torretia.newmymvpkotlin.activity.PassWordActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.BatteryData
import cn.torretia.newmymvpkotlin.databinding.FragmentToolBinding
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.tool.BatteryTool
import cn.torretia.newmymvpkotlin.tool.receiver.ThermometerReceiver

class ToolFragment : BaseFragment<FragmentToolBinding>() {
    /**
     * The callback writes into binding, so it relies on the receiver being registered only while
     * the fragment is resumed.
     */
    private var thermometerReceiver = ThermometerReceiver(DataCallCustom({ it: BatteryData ->
        binding.tvBaiFen.text = "${it.level}%"
        binding.viewBaiFen.setShowData(it.level)
    }))

    override fun initData() {
        // setColor returns something that takes setShowData, so the calls chain; this gauge is
        // fixed at 50 rather than following the live level.
        binding.viewBaiFen1.setColor("#FFD9F7E9", "#FF5ECC9A").setShowData(50F)
        binding.llApk.setOnClickListener {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context; without it startActivity throws.
            AppClient.appContext.startActivity(
                Intent(
                    AppClient.appContext, ApkActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.conetView.visibility = View.VISIBLE
        // GONE views receive no touches, so of the two password entries only llPassWord can be
        // clicked after this; both open PassWordActivity.
        binding.llPassWord1.visibility = View.GONE
        binding.llPassWord.setOnClickListener {
            AppClient.appContext.startActivity(
                Intent(
                    AppClient.appContext, PassWordActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.llPassWord1.setOnClickListener {
            AppClient.appContext.startActivity(
                Intent(
                    AppClient.appContext, PassWordActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.llBMI.setOnClickListener {
            AppClient.appContext.startActivity(
                Intent(
                    AppClient.appContext, BMIActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.clBattery.setOnClickListener {
            AppClient.appContext.startActivity(
                Intent(
                    AppClient.appContext, BatteryCacheActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Read once here and not refreshed by the receiver, so it can lag behind the live level.
        binding.tvHaveTime.text = BatteryTool.getBatteryRemainingMinutes()
    }

    override fun onResume() {
        super.onResume()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the latest battery
        // state at once and the level shows without waiting for a change.
        requireActivity().registerReceiver(
            thermometerReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    override fun onPause() {
        super.onPause()
        // Must stay paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(thermometerReceiver)
    }

}

/*
 * Displays the battery temperature minus the offset CoolingActivity stores in temperatureDrop. A
 * battery-changed receiver updates the value; it is registered in onResume and unregistered in
 * onPause, so updates arrive only while the screen is in the foreground. On resume and on any
 * event-bus event, a timer is restarted that zeroes the offset 20 seconds later, so a shown drop
 * is only temporary.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.content.IntentFilter
import android.content.Intent

import cn.torretia.newmymvpkotlin.activity.CoolingActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.BatteryData
import cn.torretia.newmymvpkotlin.databinding.FragmentPhoneBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.tool.MyTimerTaskTool
import cn.torretia.newmymvpkotlin.tool.receiver.ThermometerReceiver

import java.text.DecimalFormat
import java.util.Timer

class PhoneFragment : BaseFragment<FragmentPhoneBinding>() {

    companion object {
        /**
         * Shared by all instances and holds the last computed value. It stays 0.0 until the first
         * broadcast arrives.
         */
        var temperature = 0.0
    }

    /**
     * Holds at most one pending reset. Each restart cancels the previous timer first.
     */
    private var timer: Timer? = null
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        startTimer()
    }

    override fun initData() {
        binding.llCooling.setOnClickListener {
            AppClient.sharedPf.getDataBoolean("isCoolingFirst")
            AppClient.appContext.startActivity(
                Intent(
                    AppClient.appContext,
                    CoolingActivity::class.java
                )
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            )
            AppClient.sharedPf.setDataBoolean("isCoolingFirst", true)
        }
    }

    /**
     * The value is formatted to two decimals. For example, a reading of 36.5 with a drop of 3.0
     * gives 33.5, which is shown as "33.50℃".
     */
    private var thermometerReceiver = ThermometerReceiver(
        DataCallCustom<BatteryData> { batteryData ->
            temperature = batteryData.temperature - CoolingActivity.temperatureDrop
            val f = DecimalFormat("0.00").format(temperature)
            binding.tvTemperatureNumber.run {
                text = "${f}℃"
            }
        }
    )

    // Resets the cooling offset after 20 seconds.
    private fun startTimer() {
        cancel()
        timer = Timer()
        // The task runs on the Timer's own thread after 20 × 1000 = 20000 ms and only writes the
        // shared offset.
        timer?.schedule(MyTimerTaskTool {
            CoolingActivity.temperatureDrop = 0.0
        }, 20 * 1000L)
    }

    private fun cancel() {
        timer?.run { cancel() }
        timer = null
    }

    override fun onResume() {
        super.onResume()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state right away and fills the label on each resume.
        requireActivity().registerReceiver(
            thermometerReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(thermometerReceiver)
    }

    override fun onDestroyView() {
        // Cancels a pending reset when the view goes away; otherwise the timer remains scheduled.
        cancel()
        super.onDestroyView()
    }

}

/*
 * Computes a BMI from the sex, height in centimetres and weight read by position from the bundle,
 * and shows it on a gauge with a body-type label and a reference weight. It also posts the value
 * over EventBus, addressed to BMIActivity.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityOutcomeBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**

 * 介绍:
 * 测量结果
 */
class OutcomeActivity : BaseActivity<ActivityOutcomeBinding>() {
    private var sex = "男"
    private var height = 0f
    private var weight = 0f
    private var standard = "中国标准"

    override fun initData() {
        sex = getBundleData(0).toString()
        height = getBundleData(1).toString().toFloat()
        weight = getBundleData(2).toString().toFloat()
        standard = getBundleData(3).toString()
        // Locale.US keeps the decimal separator a dot, so toFloat can parse the formatted text.
        // Example: 170 and 65 give 65 / 2.89 = 22.49, and 22.29 for "女".
        val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        val bmi = df.format(weight / (height / 100 * height / 100)).toFloat()

        val computeBMI = bmi - if (sex=="女") 0.2f else 0f
        binding.viewState.setMaxData(28f)
        binding.viewState.setColor("#FFBFEFD9","#FF09D291").setShowData(computeBMI)
        binding.tvComputeNUmber.text = "$computeBMI"

        computeBMI.also {
            // Boundaries: up to 18.4 is 偏轻, strictly between 18.4 and 23.9 is 标准, 23.9 to 27.9
            // inclusive is 偏重, and anything else is 肥胖.
            val bodyType = when {
                it <= 18.4f -> "偏轻"
                it > 18.4f && it < 23.9f ->"标准"
                it in 23.9f..27.9f ->"偏重"
                else -> "肥胖"
            }
            binding.tvComputeType.text = "体形:$bodyType"
            binding.tvState.text = bodyType
        }
        // For a height of 170 this gives 170 × 21.2 × 170 / 10000 = 61.268.
        binding.tvSandard.text = "${(height * 21.2 * height / 10000).toFloat()}"

        binding.tvOff.setOnClickListener {
            finish()
        }

        EventBus.postData(EventBusData(computeBMI,BMIActivity::class.java.name,true))
    }
}

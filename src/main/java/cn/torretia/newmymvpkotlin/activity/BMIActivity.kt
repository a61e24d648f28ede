/*
 * Collects height, weight, sex and standard, saves the entered height and weight in
 * AppClient.sharedPf, and passes all four to OutcomeActivity. A BMI value arrives later through
 * eventData. It is rounded to two places, shown on the gauge and stored, so the next initData
 * restores it along with the last height and weight. One BmiChooseDialog serves both the sex
 * choice and the standard choice.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityBmiactivityBinding
import cn.torretia.newmymvpkotlin.dialog.BmiChooseDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class BMIActivity : BaseActivity<ActivityBmiactivityBinding>() {
    /**
     * These defaults show until the dialog returns a choice; height and weight stay strings
     * because they are passed on exactly as typed.
     */
    private var sex = "男"
    private var height = "0"
    private var weight = "0"
    private var bmi = 0.0
    private var standard = "中国标准"
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        val bmiText = df.format((data.data as Float))
        bmi = bmiText.toDouble()
        binding.tvBaiFen.text = bmi.toString()
        binding.viewBaiFen.setShowData(bmi.toFloat())
        AppClient.sharedPf.setDataFloat("bmi", bmi.toFloat())
    }

    private lateinit var bmiChooseDialog: BmiChooseDialog
    override fun initData() {
        //初始化UI等数据。

        bmiChooseDialog = BmiChooseDialog(this)
        bmiChooseDialog.setMyCall(DataCallCustom<Any> {
            with(it.toString()) {
                // Results are told apart by length: one-character answers are sexes, and longer
                // ones such as "中国标准" are standards.
                if (length > 1) {
                    standard = this
                } else {
                    sex = this
                }
                binding.tvChooseSex.text = sex
                binding.tvChooseStandard.text = standard
            }
        })

        val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        val bmiText = df.format(AppClient.sharedPf.getDataFloat("bmi"))
        bmi = bmiText.toDouble()
        binding.tvBaiFen.text = "${bmi}"
        val height = AppClient.sharedPf.getDataString("edHeight")
        // A stored value equal to "null" counts as never saved and leaves the field unchanged.
        if (height != "null") {
            binding.edHeight.setText(height)
        }
        val weight = AppClient.sharedPf.getDataString("edWeight")
        if (weight != "null") {
            binding.edWeight.setText(weight)
        }
        // The gauge gets its maximum of 28 before the restored BMI is shown on it.
        binding.viewBaiFen.setMaxData(28f)
        binding.viewBaiFen.setShowData(this.bmi.toFloat())
    }

    override fun initOnclick() {
        binding.tvChooseSex.setOnClickListener {
            bmiChooseDialog.setData("性别选择", "男", "女").show()
        }
        binding.tvChooseStandard.setOnClickListener {
            bmiChooseDialog.setData("标准选择", "中国标准", "国际标准")
                .show()
        }
        binding.tvStart.setOnClickListener {

            height = binding.edHeight.text.toString()
            weight = binding.edWeight.text.toString()
            // Only emptiness is checked; non-numeric or zero input is saved and passed on
            // unchanged.
            if (height.isEmpty()) {
                showToast("请输入身高")
                return@setOnClickListener
            }
            if (weight.isEmpty()) {
                showToast("请输入体重")
                return@setOnClickListener
            }
            AppClient.sharedPf.setDataString("edHeight", height)
            AppClient.sharedPf.setDataString("edWeight", weight)
            Intent(AppClient.appContext, OutcomeActivity::class.java)
                .putExtras(
                    MyBundleData.setKeyData(
                        this.sex,
                        this.height,
                        this.weight,
                        this.standard
                    )
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppClient.appContext.startActivity(this)
                }
        }
    }
}

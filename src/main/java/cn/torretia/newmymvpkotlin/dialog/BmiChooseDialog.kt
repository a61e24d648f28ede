/*
 * Bottom dialog offering two text options with one highlighted; OK sends the highlighted option's
 * text through dataCall, and OK or the other button closes it. Texts come from setData and are
 * applied in onStart, which also reselects the first option on every show.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogChooseBmiBinding

class BmiChooseDialog(context: Context) : BaseDialog<DialogChooseBmiBinding>(context, R.style.Dialog_Fullscreen) {

    private var title: String = ""
    private var choose1: String = "男"
    private var choose2: String = "女"
    /**
     * Overwritten by setData and again in onStart, so OK reports the first option unless the user
     * taps the second.
     */
    private var choose: String = "女"
    private var chooseTextView: TextView? = null

    fun setData(title: String, choose1: String, choose2: String): BmiChooseDialog {
        this.title = title
        this.choose1 = choose1
        this.choose2 = choose2
        this.choose = choose1
        return this
    }

    override fun initData() {
        setOnClickListener(
            binding.tvChoose1, binding.tvChoose2, binding.tvOk, binding.tvBreak
        )
        setWindowSize(Gravity.BOTTOM, 1000)
    }

    override fun onStart() {
        super.onStart()
        binding.tvDialogTitle.text = title
        binding.tvChoose1.text = choose1
        binding.tvChoose2.text = choose2
        setChooseTextView(binding.tvChoose1)
    }

    override fun onMyClick(v: View) {
        when (v.id) {
            // Only tvOk posts a result; tvBreak just dismisses.
            binding.tvOk.id, binding.tvBreak.id -> {
                if (binding.tvOk.id == v.id) {
                    dataCall?.postData(choose)
                }
                dismiss()
            }
            else -> {
                // The only other registered views are the two option labels, so the cast holds.
                v as TextView
                setChooseTextView(v)
            }
        }
    }


    /**
     * Restores grey text and no background on the previous label, then records the new view and
     * its text and highlights it.
     */
    private fun setChooseTextView(view: TextView) {
        chooseTextView?.setTextColor(Color.parseColor("#FF999999"))
        chooseTextView?.setBackgroundResource(0)
        this.chooseTextView = view
        choose = view.text.toString()
        chooseTextView?.setTextColor(Color.parseColor("#FF333333"))
        chooseTextView?.setBackgroundResource(R.drawable.shape_luse_8)
    }

}

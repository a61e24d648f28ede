package cn.torretia.newmymvpkotlin.activity

import android.text.TextUtils
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityOpinionBinding
import cn.torretia.newmymvpkotlin.dialog.OpinionDialog
import cn.torretia.newmymvpkotlin.presenter.OpinionPresenter
import cn.torretia.newmymvpkotlin.tool.showToast

/**

 * 介绍:
 * 意见反馈
 */
class OpinionActivity : BaseMVPActivity<ActivityOpinionBinding,String,OpinionPresenter>() {
    private var content = ""

    override fun initData() {
        setOnClickListener(views = arrayOf(binding.tvPostOk))
        binding.tvPostOk.setOnClickListener {
            //提交
            val suggestion = binding.tvOpinionContent.text.toString()
            val phone = binding.tvOpinionPhone.text.toString()
            // Both the suggestion and the phone field must be non-empty.
            if(!TextUtils.isEmpty(suggestion) && !TextUtils.isEmpty(phone)){
                // content holds the last text sent. It is updated before the request and cleared
                // when that request fails, so only a failed text may be sent again.
                if(suggestion == content){
                    showToast("请输入不同的建议哦！")
                    return@setOnClickListener
                }else{
                    content = suggestion
                    presenter.startGetData(content, phone)
                }
            }else showToast("请输入完整信息！")
        }
    }

    /**
     * Failure shows the message; the text may be sent again.
     */
    override fun getMessage(message: String) {
        content = ""
        showToast(message)
    }

    override fun getSuccessful(data: String) {
        val opinionDialog = OpinionDialog(this)
        opinionDialog.show()
    }
}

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
            val myEditText = binding.tvOpinionContent.text.toString()
            val myEditText2 = binding.tvOpinionPhone.text.toString()
            // Both the suggestion and the phone field must be non-empty.
            if(!TextUtils.isEmpty(myEditText) && !TextUtils.isEmpty(myEditText2)){
                // content holds the last text sent. It is updated before the request and cleared
                // when that request fails, so only a failed text may be sent again.
                if(myEditText == content){
                    showToast("请输入不同的建议哦！")
                    return@setOnClickListener
                }else{
                    content = myEditText
                    presenter.startGetData(content, myEditText2)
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

/*
 * Shows and hides dialogs for callers, keeps a single shared loading dialog and gates VIP-only
 * actions.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.VipDialog

/**
 * 多弹窗管理工具类
 */
object DialogManagerTool {
    private  var loadingDialog: AlertDialog? = null

    //打开弹窗
    fun  openDialog(dialog: Dialog?){
        // A null dialog is ignored, and showing only when hidden avoids a second show call on a
        // dialog that is already visible.
        if(dialog!=null){
            if (!dialog.isShowing)  dialog.show()
        }

    }

    //关闭弹窗
    fun   dismissDialog(dialog: Dialog?){
        if(dialog!=null){
            if (dialog.isShowing)  dialog.dismiss()
        }
    }

    //打开加载中弹窗
    fun openLoadingDialog(activity: Context, message: String,isCancelable: Boolean=false){
        // Any earlier loading dialog is closed first, so at most one is tracked and none is left
        // open and unreachable.
        dismissLoadingDialog()
        loadingDialog = AlertDialog.Builder(activity).create()
        loadingDialog?.setMessage(if(message.isEmpty())"正在处理中，请稍后。。。" else message)
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelable)
        loadingDialog?.show();
    }


    //关闭加载中弹窗
    fun dismissLoadingDialog(){
        loadingDialog?.dismiss()
        // Dropped once closed, so the dialog and its activity are not kept.
        loadingDialog = null
    }



    /**
     * 是否需要去开通会员
     * return true  不需要
     * return false 需要
     */
    fun isNeedOpenVip(context:Context):Boolean{
        if(AppClient.userData.status=="2"){
            return true
        }else{
            // Any status other than "2" shows the VIP dialog as a side effect before false is
            // returned.
            VipDialog(context).show()
            return false
        }
    }

}

/*
 * Top-level helpers that work through the application context held by AppClient. Toasts are always
 * shown with the long duration. The activity launchers build an Intent for the reified type, add
 * the NEW_TASK flag, start it and return the Intent.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Intent
import android.widget.Toast
import cn.torretia.newmymvpkotlin.base.AppClient

/**
 * Description:这里存放顶层方法
 */

/**
 * 显示土司
 */
fun String.showToast() {
    Toast.makeText(AppClient.appContext, toString(), Toast.LENGTH_LONG).show()
}

/**
 * 显示到控制台
 */
fun String.showLog(logLocation: String = "") {

}


/**
 * 启动activity
 * */
inline fun <reified A> myStartActivity(): Intent {
    val intent = Intent(AppClient.appContext, A::class.java)
    // NEW_TASK is required because the activity is started from an application context rather than
    // from an Activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    AppClient.appContext.startActivity(intent)
    return intent
}

/**
 * 启动activity
 * @param datas 传值数据
 */
inline fun <reified A> myStartActivity(vararg datas: Any): Intent {
    val intent = Intent(AppClient.appContext, A::class.java)
        .putExtras(MyBundleData.setKeyData(*datas))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    AppClient.appContext.startActivity(intent)
    return intent
}

/**
 * 显示土司（普通函数形式）
 */
@JvmName("showToastText")
fun showToast(text: String) {
    text.showToast()
}

/**
 * 显示到控制台（普通函数形式）
 */
fun showLog(text: String) {
    text.showLog()
}

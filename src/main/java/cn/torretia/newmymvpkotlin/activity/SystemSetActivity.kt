/*
 * Settings screen whose rows follow the list built by getList. When the user is logged in there
 * are six rows, ending with the account item; otherwise there are five. A tap is dispatched by row
 * position to the agreement page, a web page or a dialog. The log-out button posts EventBusData
 * addressed by class name to this activity and to MyFragment. eventData re-reads
 * AppClient.userData.isLogin, rebuilds the rows and updates the button's visibility, so the screen
 * reflects a change in login state. The withdraw-consent dialog shows a non-cancelable progress
 * dialog and runs ClearDoneAction after a delay.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.adapter.SetAdapter
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRefreshUserData
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivitySystemSetBinding
import cn.torretia.newmymvpkotlin.dialog.CancelExitDialog
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.MyTimerTaskTool
import cn.torretia.newmymvpkotlin.tool.showToast

import java.util.Timer

class SystemSetActivity : BaseActivity<ActivitySystemSetBinding>() {

    /**
     * Clears and refills the same list instance that was handed to SetAdapter, then calls
     * notifyDataSetChanged. After a log-out, for example, the six rows become five.
     */
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        binding.tvLogOut.visibility = if (AppClient.userData.isLogin) View.VISIBLE else View.GONE
        dataList.clear()
        dataList.addAll(getList())
        binding.rvSetList.adapter?.notifyDataSetChanged()
    }

    /**
     * Not private and created in initData; it is shown before the delayed ClearDoneAction runs.
     */
    lateinit var progressDialog: AlertDialog
    private lateinit var withdrawDialog: WithdrawDialog
    private lateinit var cancelExitDialog: CancelExitDialog
    /**
     * Indices in this list are the positions that the click handler below switches on.
     */
    private val dataList: MutableList<String> = mutableListOf()
    override fun initData() {
        dataList.clear()
        dataList.addAll(getList())
        // Cannot be cancelled or dismissed by an outside touch, so it stays up while the clearing
        // runs.
        progressDialog = AlertDialog.Builder(this).create().apply {
            setMessage("清除中，请稍后。。。")
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        withdrawDialog = WithdrawDialog(this)
        // Only a confirmed withdrawal (ok == true) starts the progress dialog and the timer; a
        // false value does nothing.
        withdrawDialog.setMyCall(TFInterfaceCustom { ok ->
            if (ok) {
                DialogManagerTool.openDialog(progressDialog)
                // ClearDoneAction runs 1000 ms later on a newly created Timer, which then ends.
                val timer = Timer()
                // java.util.Timer runs the task on its own background thread, not the main thread.
                // Calling cancel inside the task stops that Timer after its single run.
                timer.schedule(MyTimerTaskTool { ClearDoneAction(this)(); timer.cancel() }, 1000)
            }
        })
        cancelExitDialog = CancelExitDialog(this)
        // Positions match getList's order. For example, position 2 is the withdraw-consent row and
        // opens withdrawDialog.
        binding.rvSetList.adapter = SetAdapter(dataList,
            ItemDataOnClickCustom { view, pos, data ->
                when (pos) {
                    0 -> {
                        AppClient.appContext.startActivity(
                            Intent(
                                AppClient.appContext,
                                AgreementActivity::class.java
                            ).apply {
                                // true opens the user agreement and false (position 1) opens the
                                // privacy agreement, the same flag meaning as on the splash
                                // screen.
                                putExtras(MyBundleData.setKeyData(true))
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                    }
                    1 -> {
                        AppClient.appContext.startActivity(
                            Intent(
                                AppClient.appContext,
                                AgreementActivity::class.java
                            ).apply {
                                putExtras(MyBundleData.setKeyData(false))
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    }
                    2 -> {
                        withdrawDialog.show()
                    }
                    3 -> {
                        AppClient.appContext.startActivity(
                            Intent(
                                AppClient.appContext, WebViewActivity::class.java
                            ).apply {
                                // The clicked row's title (data) is passed along with the URL.
                                putExtras(
                                    MyBundleData.setKeyData(
                                        AppConst.userManifestUrl,
                                        data
                                    )
                                )
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    }
                    4 -> {
                        AppClient.appContext.startActivity(
                            Intent(
                                AppClient.appContext, WebViewActivity::class.java
                            ).apply {
                                putExtras(
                                    MyBundleData.setKeyData(
                                        AppConst.userManifestShareUrl,
                                        data
                                    )
                                )
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    }
                    // Position 5 exists only when logged in, because getList adds the sixth row
                    // only then.
                    5 -> {
                        cancelExitDialog.show()
                    }
                }
            })
        // A one-column grid, so the rows are laid out as a vertical list.
        binding.rvSetList.layoutManager = GridLayoutManager(this, 1)
        binding.rvSetList.addItemDecoration(MyItemDecoration(0, 80, 0, 80))
        binding.tvLogOut.visibility = if (AppClient.userData.isLogin) View.VISIBLE else View.GONE
        binding.tvLogOut.setOnClickListener {
            // On success, two events are posted: one for this screen and one for MyFragment. On
            // failure, only a toast is shown and the screen is unchanged.
            LiyaoRefreshUserData.loginOut(TFInterfaceCustom { bool ->
                if (bool) {
                    EventBus.postData(
                        EventBusData(
                            true,
                            SystemSetActivity::class.java.name,
                            true
                        )
                    )
                    EventBus.postData(
                        EventBusData(
                            true,
                            MyFragment::class.java.name,
                            true
                        )
                    )
                } else {
                    showToast("退出登录失败")
                }
            })
        }
    }

    /**
     * The row texts double as the data passed to the click handler, and the two lists differ only
     * by the final logged-in row.
     */
    private fun getList(): List<String> {
        return if (AppClient.userData.isLogin) {
            listOf("用户协议", "隐私协议", "撤回同意隐私协议", "个人信息收集清单", "第三方信息共享清单", "注销登录")
        } else {
            listOf("用户协议", "隐私协议", "撤回同意隐私协议", "个人信息收集清单", "第三方信息共享清单")
        }
    }
}

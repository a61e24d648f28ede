/*
 * Builds the profile screen: a header with avatar, user name and VIP status read from
 * AppClient.userData, and a one-column list of five menu entries. setUserData runs in initData and
 * again whenever an event-bus event arrives, so the header follows login or membership changes
 * without recreating the view. Menu taps are turned into 1-based positions and dispatched by
 * startPosition to two dialogs or three activities. The login area and the two VIP views are
 * routed through onMyClick, which tells them apart by view id.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.AboutActivity
import cn.torretia.newmymvpkotlin.activity.LoginActivity
import cn.torretia.newmymvpkotlin.activity.OpinionActivity
import cn.torretia.newmymvpkotlin.activity.SystemSetActivity
import cn.torretia.newmymvpkotlin.activity.VipActivity
import cn.torretia.newmymvpkotlin.adapter.MyAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.databinding.FragmentMyBinding
import cn.torretia.newmymvpkotlin.dialog.ServiceDialog
import cn.torretia.newmymvpkotlin.dialog.UpdateDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool

class MyFragment : BaseFragment<FragmentMyBinding>() {

    /**
     * Every event triggers a refresh; the event's contents are not inspected.
     */
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        setUserData()
    }

    override fun initData() {
        binding.rvMyList.also { rv ->
            setUserData()
            // icons and titles are parallel lists matched by index, so both must keep five entries
            // in the same order.
            val icons = listOf(
                R.mipmap.set_ic_service,
                R.mipmap.set_ic_update,
                R.mipmap.set_ic_advice,
                R.mipmap.set_ic_about,
                R.mipmap.set_ic_set
            )
            val titles = listOf("联系客服", "检查更新", "意见反馈", "关于我们", "系统设置")
            // The callback shifts the zero-based position by one before dispatching. For example,
            // tapping the second entry gives position 1, which becomes 2 and opens UpdateDialog.
            rv.adapter = MyAdapter(
                icons,
                titles,
                ItemDataOnClickCustom<String> { _, position, _ ->
                    startPosition(position + 1)
                }
            )
            // A span count of 1 makes the grid behave as a single vertical column.
            rv.layoutManager = GridLayoutManager(rv.context, 1)
            rv.addItemDecoration(MyItemDecoration(0, 60, 0, 60))
        }
        // These three views share onMyClick as their click handler.
        setOnClickListener(
            binding.ivGotoVip,
            binding.tvGotoVip,
            binding.clLogin
        )
    }

    private fun setUserData() {
        val userData = AppClient.userData
        GlideLoadingTool.glideLoad(
            binding.ivUserHead,
            if (userData.isLogin) userData.avatar else R.mipmap.me_ic_account,
            1000
        )
        // The name and avatar fall back to placeholders whenever isLogin is false.
        binding.tvUserName.text = if (userData.isLogin) userData.userName else "点击登录"
        // Only status "2" shows the VIP expiry. Any other value, including that of a logged-out
        // user, shows the not-a-member text.
        binding.tvVipTime.text =
            if (userData.status == "2") userData.userVipTime else "暂未开通会员"
    }

    override fun onMyClick(v: View) {
        when (v.id) {
            // A tap on the login area while already logged in does nothing.
            binding.clLogin.id -> {
                if (!AppClient.userData.isLogin) {
                    AppClient.appContext.startActivity(
                        Intent(AppClient.appContext, LoginActivity::class.java)
                            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                    )
                }
            }

            else -> {
                // This branch covers the other two registered views, ivGotoVip and tvGotoVip, and
                // opens the VIP screen whether or not the user is logged in.
                AppClient.appContext.startActivity(
                    Intent(AppClient.appContext, VipActivity::class.java)
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }
        }
    }

    /**
     * Expects positions 1 to 5; any other value is ignored by the empty else branch.
     */
    private fun startPosition(position: Int) {
        when (position) {
            // Dialogs are built with the fragment's context, which is tied to the hosting
            // activity, while the activity launches below use the application context with
            // NEW_TASK.
            1 -> ServiceDialog(requireContext()).show()
            2 -> {
                UpdateDialog(requireContext()).show()
            }

            3 -> AppClient.appContext.startActivity(
                Intent(AppClient.appContext, OpinionActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            )

            4 -> AppClient.appContext.startActivity(
                Intent(AppClient.appContext, AboutActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            )

            5 -> AppClient.appContext.startActivity(
                Intent(AppClient.appContext, SystemSetActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            )

            else -> {}
        }
    }

}

/*
 * Builds the four-tab home screen and, unless the user's status is "2", shows an interstitial and
 * a banner ad. initData fills four parallel lists (fragments, titles, unselected icons and
 * selected icons) whose positions must line up. It then hands them to ViewPageFrTabTool, which
 * inflates one tab view per page and calls back to draw it. Back presses are taken over to show an
 * exit dialog instead of leaving. The tab tool is told to stop in onDestroy.
 */
package cn.torretia.newmymvpkotlin.activity

import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertBanner
import cn.torretia.newmymvpkotlin.advermanager.AdvertClose
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityMainBinding
import cn.torretia.newmymvpkotlin.databinding.ItemMainTabBinding
import cn.torretia.newmymvpkotlin.fragment.DataClearFragment
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.fragment.PhoneFragment
import cn.torretia.newmymvpkotlin.fragment.ToolFragment
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.viewpager2.ViewPageFrTabTool

/**

 * 介绍:
 * 首页
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val fragments = mutableListOf<Fragment>()
    private var tool: ViewPageFrTabTool<ItemMainTabBinding>?=null
    private val tabText = mutableListOf<String>()
    /**
     * Icons are held as Any and passed straight to GlideLoadingTool.getUriBitmap; here they are
     * mipmap resource ids.
     */
    private val normalIcon = mutableListOf<Any>()
    private val selectIcon = mutableListOf<Any>()
    private var advertClose : AdvertClose?=null

    override fun initOnclick() {
        //判断状态
        if (AppClient.userData.status != "2"){
            AdvertPlaque().advertPlaqueShow(this, "mainadmulti")
            AdvertBanner(binding.llBanner, -1).showAdvertBanner("neirong5")
        }
        // This callback is enabled, so back never reaches the default handling. advertClose is
        // never cleared in this class, so only the first press creates it; each press shows the exit dialog.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                //显示退出弹窗
                if (advertClose == null){
                    advertClose = AdvertClose()
                }
                advertClose!!.showAdvertClose(this@MainActivity, "quitmulti")
            }

        })
    }
    override fun initData() {
        //内容
        fragments.addAll(listOf(PhoneFragment(),DataClearFragment(),ToolFragment(),MyFragment()))
        //文字标题
        tabText.addAll(listOf("手机降温","数据清理","常用工具","设置中心"))
        //未选中图标
        normalIcon.addAll(listOf(R.mipmap.tab_ic_temperature,R.mipmap.tab_ic_clear,R.mipmap.tab_ic_tool, R.mipmap.tab_ic_set))
        //已选中图标
        selectIcon.addAll(listOf(R.mipmap.tab_ic_temperature_active,R.mipmap.tab_ic_clear_active,R.mipmap.tab_ic_tool_active, R.mipmap.tab_ic_set_active))
        // The first lambda inflates a fresh tab view, and the second redraws it for index i and a
        // selected flag. Example: i = 1 while selected loads tab_ic_clear_active, sets "数据清理" and
        // uses colour #FF111111; unselected, it loads tab_ic_clear with #FF999999. The bitmap is
        // set inside a callback, so the icon appears only once loading finishes.
        tool = ViewPageFrTabTool(this, binding.tabLayout,binding.viewPager,{
            ItemMainTabBinding.inflate(layoutInflater)
        },{view, state, i ->
            val binding = ItemMainTabBinding.bind(view)
            GlideLoadingTool.getUriBitmap(view.context, if (state) {
                selectIcon[i]
            }else{
                normalIcon[i]
            }, DataCallCustom<Bitmap> {
                binding.itemHomeImage.setImageBitmap(it)
            })
            binding.itemHomeText.text = tabText[i] //显示标题
            binding.itemHomeText.setTextColor(Color.parseColor(if (state) "#FF111111" else "#FF999999"))
        })
        tool!!.setContent(fragments,tabText)
    }

    override fun onDestroy() {
        // The ?. skips this when tool was never built; stopping happens before the superclass
        // tears the activity down.
        tool?.setStop()
        super.onDestroy()
    }
}

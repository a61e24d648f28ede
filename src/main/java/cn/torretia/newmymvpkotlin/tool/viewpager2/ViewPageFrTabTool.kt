/*
 * Links a ViewPager2 of fragments to a TabLayout whose tabs are custom views made by createTab and
 * restyled by bindTab. setContent first calls setStop to remove the selection listener and detach
 * any earlier mediator. It then installs a FragmentStateAdapter over the list, re-adds the
 * listener, and attaches a new TabLayoutMediator that builds one tab view per page. setStop can
 * also be called alone to unbind before the screen goes away.
 */
package cn.torretia.newmymvpkotlin.tool.viewpager2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * ViewPager2 + Fragment + TabLayout（自定义标签视图）
 * @param createTab 生成一个标签视图
 * @param bindTab 绑定标签：视图、是否选中、位置
 */
class ViewPageFrTabTool<V : ViewBinding>(
    private val activity: FragmentActivity,
    private val tabLayout: TabLayout,
    private val viewPager2: ViewPager2,
    private val createTab: () -> V,
    private val bindTab: (View, Boolean, Int) -> Unit
) {
    /**
     * Holds the attached mediator. It is null before the first setContent and after setStop.
     */
    private var mediator: TabLayoutMediator? = null

    /**
     * A single listener instance, so setStop can remove exactly what setContent added.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tabs whose custom view is missing are skipped.
            tab.customView?.let { bindTab(it, true, tab.position) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.let { bindTab(it, false, tab.position) }
        }

        // Reselecting a tab leaves its view as it is.
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * 设置内容，fragments 与 titles 按位置对应
     */
    fun setContent(fragments: List<Fragment>, titles: List<String>) {
        // Without this, each setContent would add another listener and leave the old mediator
        // attached to the same TabLayout.
        setStop()
        viewPager2.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = fragments.size
            // Returns the caller's own fragment instances by position, so fragments must have at
            // least as many entries as there are pages.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        tabLayout.addOnTabSelectedListener(tabListener)
        // The mediator's attach builds the tabs at once and again when the adapter changes, so
        // createTab runs once per tab on each rebuild.
        mediator = TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            val view = createTab().root
            tab.setCustomView(view)
            // A titles list shorter than fragments leaves the extra tabs without a content
            // description, instead of throwing.
            tab.contentDescription = titles.getOrNull(position)
            // The first selected state is set here, because the listener only sees later selection
            // changes.
            bindTab(view, position == viewPager2.currentItem, position)
        }.also { it.attach() }
    }

    /**
     * 解除关联
     */
    fun setStop() {
        tabLayout.removeOnTabSelectedListener(tabListener)
        mediator?.detach()
        mediator = null
    }
}

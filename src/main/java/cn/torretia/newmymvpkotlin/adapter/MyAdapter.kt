/*
 * Binds settings rows in which icons[position] goes with the title at the same position, so icons
 * needs at least as many entries as titles or binding throws; a row tap reports position and title
 * through sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemMyBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

/**
 * 设置中心列表：图标与标题按位置对应，点击传回位置和标题
 */
class MyAdapter(private val icons: List<Int>, titles: List<String>, click: ItemDataOnClick<String>) :
    BaseAdapter<String, ItemMyBinding>(titles, click) {

    override fun setDataView(binding: ItemMyBinding, data: String, position: Int) {
        binding.ivMyHead.setImageResource(icons[position])
        binding.tvItemTitle.text = data
        binding.root.setOnClickListener {
            sendOnClick(it, position, data)
        }
    }
}

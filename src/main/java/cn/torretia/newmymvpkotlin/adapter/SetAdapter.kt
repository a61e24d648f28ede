/*
 * Binds title-only rows for the system settings list; tapping a row's root view passes its
 * position and title through sendOnClick to the listener given in the constructor.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemSetBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

/**
 * 系统设置列表：点击传回位置和标题
 */
class SetAdapter(titles: List<String>, click: ItemDataOnClick<String>) :
    BaseAdapter<String, ItemSetBinding>(titles, click) {

    override fun setDataView(binding: ItemSetBinding, data: String, position: Int) {
        binding.tvItemTitle.text = data
        binding.root.setOnClickListener {
            sendOnClick(it, position, data)
        }
    }
}

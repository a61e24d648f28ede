/*
 * Shows each string of the list as the text of one row; rows report no clicks.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemPasswBinding

class PassWordAdapter(dataList: List<String>):BaseAdapter<String,ItemPasswBinding>(dataList,null){
    override fun setDataView(binding: ItemPasswBinding, data: String, position: Int) {
        binding.tvNumber.text = data
    }
}

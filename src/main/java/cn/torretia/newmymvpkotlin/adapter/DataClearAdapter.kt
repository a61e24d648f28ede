/*
 * Fills each row with a name and image from DataClearData and sends a tap anywhere on the row to
 * the item callback with its position.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.DataClearData
import cn.torretia.newmymvpkotlin.databinding.ItemDataclearBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class DataClearAdapter(dataList: List<DataClearData>,itemDataOnClick: ItemDataOnClick<DataClearData>)
    : BaseAdapter<DataClearData, ItemDataclearBinding>(dataList, itemDataOnClick) {

    override fun setDataView(binding: ItemDataclearBinding, data: DataClearData, position: Int) {
        binding.tvTextName.text = data.dataItemName
        binding.ivItemImage.setImageResource(data.dataImageId)
        binding.root.setOnClickListener {
            sendOnClick(it, position, data)
        }
    }
}

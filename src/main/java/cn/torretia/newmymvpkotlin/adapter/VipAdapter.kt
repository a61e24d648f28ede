/*
 * Binds each VIP plan row with its price, title and optional subtitle, and keeps one row
 * highlighted as selected. The selected row's root view and type label are held in two fields.
 * Every bind paints its row as unselected and then repaints the held row as selected. A click
 * moves the highlight to the clicked row before passing the click on.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.liyaodata.VipData
import cn.torretia.newmymvpkotlin.databinding.ItemVipBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class VipAdapter(dataList: List<VipData>, itemDataOnClick: ItemDataOnClick<VipData>) :
    BaseAdapter<VipData, ItemVipBinding>(dataList, itemDataOnClick) {

    /**
     * Root view and type label of the row currently shown as selected; they stay null until the
     * row at position 0 is first bound.
     */
    private var bgView: View? = null
    private var bgTextView: TextView? = null

    override fun setDataView(binding: ItemVipBinding, data: VipData, position: Int) {
        if (position == 0 && bgView == null) {
            bgView = binding.root
            bgTextView = binding.vipType
        }
        binding.run {
            // Reset this row to unselected first, so that only the held row gets the selected look
            // on the next two lines.
            root.setBackgroundResource(R.mipmap.vip_im_unselected)
            vipType.setTextColor(Color.parseColor("#FF57BE75"))
            bgView?.setBackgroundResource(R.mipmap.vip_im_selected)
            bgTextView?.setTextColor(Color.parseColor("#FFFFFFFF"))
            tvVipMoney.text = "￥${data.price}"
            tvVipTitle.text = data.title
            data.sub_title?.let {
                vipType.text = it
            }
            // Unhighlight the previously held row, hold and highlight this one, then pass the
            // click on through sendOnClick with its position and data.
            root.setOnClickListener {
                bgView?.setBackgroundResource(R.mipmap.vip_im_unselected)
                bgTextView?.setTextColor(Color.parseColor("#FF57BE75"))
                bgView = root
                bgTextView = vipType
                bgView?.setBackgroundResource(R.mipmap.vip_im_selected)
                bgTextView?.setTextColor(Color.parseColor("#FFFFFFFF"))
                sendOnClick(it, position, data)
            }
        }

    }

}

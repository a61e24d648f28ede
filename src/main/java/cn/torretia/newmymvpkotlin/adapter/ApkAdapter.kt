/*
 * Fills a row for each app with its icon, name, size in MB and an uninstall button. isChoose marks
 * an app as already uninstalled. Such a row shows a grey label and background, and its button no
 * longer reports clicks to the item callback.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.graphics.Color
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.AppInfoData
import cn.torretia.newmymvpkotlin.databinding.ItemApkBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class ApkAdapter(dataList: List<AppInfoData>, itemDataOnClick: ItemDataOnClick<AppInfoData>) :
    BaseAdapter<AppInfoData, ItemApkBinding>(dataList, itemDataOnClick) {

    override fun setDataView(binding: ItemApkBinding, data: AppInfoData, position: Int) {
        binding.apply {
            ivSoftwareHead.setImageDrawable(data.icon)

            tvSoftwareTitle.text = "${data.label}\n${data.size}M"
            tvUninstall.text = if (data.isChoose) "已卸载" else "卸载"
            tvUninstall.setTextColor(Color.parseColor(if (data.isChoose) "#FFA9A9A9" else "#FFFFFFFF"))
            tvUninstall.setBackgroundResource(if (data.isChoose) R.drawable.shape_huise30 else R.drawable.shape_luse)

            tvUninstall.setOnClickListener {
                if (!data.isChoose) {
                    // Only rows not yet marked are reported; the callback is expected to do the
                    // uninstall and set isChoose.
                    sendOnClick(it, position, data)
                }
            }
        }
    }
}

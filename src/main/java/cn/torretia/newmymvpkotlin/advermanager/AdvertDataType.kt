/*
 * Holds the advert list and the location keys used to pick adverts from it. Both lookups return
 * nothing when the list is unset or empty, or when the user's status is "2".
 */
package cn.torretia.newmymvpkotlin.advermanager

import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData

object AdvertDataType {
    /**
     * Public and writable. While it is null, every lookup returns null or an empty list.
     */
    var advertList: List<AdvertData>? = null
    const val TypeOpen = "open"         //开屏
    const val TypeVideo = "Lock"        //插屏

    const val TypeBanner1 = "banner"    //会员页 广告入口
    const val TypeBanner2 = "cancel"    //取消订单 页
    const val TypeBanner3 = "payed"     //支付成功 页

    const val TypeMainadMulti = "mainadmulti"   //主页 复选框
    const val TypeActivemulti = "activemulti"   //活动页 复选框
    const val TypeQuitmulti = "quitmulti"       //数据恢复页 复选框

    const val TypeTabBanner ="neirong5"//首页tab下面的入口 宝典库
    const val TypeNeirong1 ="neirong1"//档案管理文件列表入口
    const val TypeNeirong2 ="neirong2"//台历程序文件列表入口
    const val TypeNeirong3 ="neirong3"//监考文件列表入口
    const val TypeNeirong4 ="neirong4"//校历文件列表入口
    const val TypeNeirong5 ="neirong6"//校级所需文件列表入口


    /**
     * Scans the whole list without stopping, so when several entries share a location the last one
     * wins. No match gives null.
     */
    fun getAdvertData(advertDataType: String): AdvertData? {
        var model: AdvertData? = null
        if (advertList.isNullOrEmpty() || AppClient.userData.status == "2") return model
        advertList?.forEach {
            if (it.advert_location == advertDataType) {
                model = it
            }
        }
        return model
    }

    /**
     * Returns a new list of the entries whose advert_type is 0, in list order.
     */
    fun getHtmlAdvertData(): MutableList<AdvertData> {
        val list = mutableListOf<AdvertData>()
        if (advertList.isNullOrEmpty() || AppClient.userData.status == "2") return list
        advertList?.forEach {
            if (it.advert_type == 0) {
                list.add(it)
            }
        }
        return list
    }
}

package cn.torretia.newmymvpkotlin.data.publicdata

/**
 * Every property is mutable and non-null, so no field can hold null.
 */
data class PublicVipData(
    var id:Long, //会员商品ID
    var goodsType:Int, //会员商品类型
    var title:String, //会员商品标题
    var subTitle:String, //子标题
    var orgPrice:Double, //原价
    var disPrice:Double, //折扣价
    var recommend:Int, //是否推荐
    var sort:Int, //排序
    var expDateStr:String, //到期时间
    var expTimes:Int, //过期次数
    var signalMark:String, //角标文字
    var adType:Int, //角标样式
    var createTime:String, //创建时间
)

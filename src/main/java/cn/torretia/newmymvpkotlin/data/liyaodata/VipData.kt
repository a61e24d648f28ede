package cn.torretia.newmymvpkotlin.data.liyaodata

/**
 * 会员套餐
 */
data class VipData(
    val config_id: String,
    val price: String,
    val title: String,
    val sub_title: String?,
)

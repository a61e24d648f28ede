package cn.torretia.newmymvpkotlin.data.davertdata

/**
 * 应用配置：备案号、支付通道、支付确认、客服
 */
data class AdvertAppSet(
    val f_BeianCode: String?,
    val f_BeianUrl: String?,
    val f_PayChannel: String?,
    val f_PayConfirm: String?,
    val custom_url: String?,
    val custom_id: String?,
    val custom_nickname: String?,
    val custom_avatar: String?,
)

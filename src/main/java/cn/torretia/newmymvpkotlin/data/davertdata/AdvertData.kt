package cn.torretia.newmymvpkotlin.data.davertdata

/**
 * 广告位：advert_param_0 广告应用id，advert_param_1 广告位id
 */
data class AdvertData(
    val aid: String?,
    val advert_location: String,
    val advert_type: Int,
    val advert_param_0: String,
    val advert_param_1: String,
    val width: Float,
    val height: Float,
)
